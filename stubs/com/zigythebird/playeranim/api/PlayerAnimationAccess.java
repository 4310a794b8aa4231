package com.zigythebird.playeranim.api;

import com.zigythebird.playeranimcore.animation.layered.IAnimation;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.class_11890;
import net.minecraft.class_2960;

/** Stand-in for the player animation library's access to a player's layers, made on first use. */
public final class PlayerAnimationAccess {

    private static final Map<class_11890, Map<class_2960, IAnimation>> LAYERS = new WeakHashMap<>();

    private PlayerAnimationAccess() {}

    public static Map<class_2960, IAnimation> layers(class_11890 avatar) {
        return LAYERS.computeIfAbsent(avatar, PlayerAnimationFactory.ANIMATION_DATA_FACTORY::createLayers);
    }

    public static IAnimation getPlayerAnimationLayer(class_11890 avatar, class_2960 layerId) {
        return layers(avatar).get(layerId);
    }
}
