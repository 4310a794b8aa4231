package com.zigythebird.playeranim.api;

import com.zigythebird.playeranimcore.animation.layered.IAnimation;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.class_11890;
import net.minecraft.class_2960;

/** Stand-in for the player animation library's layer factories: each player gets its own layers from them. */
public final class PlayerAnimationFactory {

    public static final PlayerAnimationFactory ANIMATION_DATA_FACTORY = new PlayerAnimationFactory();

    private final Map<class_2960, Function<class_11890, IAnimation>> factories = new LinkedHashMap<>();

    private PlayerAnimationFactory() {}

    /** The priority orders how layers blend when drawn; nothing is drawn here. */
    public void registerFactory(class_2960 layerId, int priority, Function<class_11890, IAnimation> factory) {
        factories.put(layerId, factory);
    }

    Map<class_2960, IAnimation> createLayers(class_11890 avatar) {
        Map<class_2960, IAnimation> layers = new LinkedHashMap<>();
        factories.forEach((id, factory) -> layers.put(id, factory.apply(avatar)));
        return layers;
    }
}
