package com.zigythebird.playeranimcore.animation;

import com.google.gson.JsonParser;
import com.zigythebird.playeranimcore.animation.layered.IAnimation;
import com.zigythebird.playeranimcore.animation.layered.modifier.AbstractModifier;
import com.zigythebird.playeranimcore.animation.layered.modifier.MirrorModifier;
import com.zigythebird.playeranimcore.enums.PlayState;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_2960;

/**
 * Stand-in for the player animation library's controller: each tick its handler picks the looping
 * animation, a triggered animation plays once over it, and its modifiers say how it is shown. An
 * id ns:path is read from assets/ns/player_animations/path.json ("length" in ticks); a missing one
 * is reported and nothing plays. Nothing is drawn.
 */
public abstract class AnimationController implements IAnimation {

    private static final Map<class_2960, Integer> LENGTHS = new HashMap<>();

    private final AnimationStateHandler handler;
    private final List<AbstractModifier> modifiers = new ArrayList<>();
    private RawAnimation current;
    private int tick;
    private class_2960 triggered;
    private int triggeredTick;

    protected AnimationController(AnimationStateHandler handler) {
        this.handler = handler;
    }

    public void addModifierLast(AbstractModifier modifier) {
        modifiers.add(modifier);
    }

    public int getModifierCount() {
        return modifiers.size();
    }

    public AbstractModifier getModifier(int index) {
        return modifiers.get(index);
    }

    /** Restarts the current animation from its first tick. */
    public void forceAnimationReset() {
        tick = 0;
    }

    /** Plays the animation once, over the current one. */
    public void triggerAnimation(class_2960 id) {
        if (length(id) > 0) {
            triggered = id;
            triggeredTick = 0;
        }
    }

    @Override
    public void tick() {
        if (triggered != null && ++triggeredTick >= length(triggered)) triggered = null;
        if (handler.handle(this, new AnimationData(), this::setAnimation) == PlayState.STOP) current = null;
    }

    private PlayState setAnimation(RawAnimation animation) {
        if (animation.equals(current)) {
            tick = (tick + 1) % length(animation.id());
        } else {
            current = length(animation.id()) > 0 ? animation : null;
            tick = 0;
        }
        return PlayState.CONTINUE;
    }

    /** What plays now: "none", or the id, "once" or "loop", the tick, and "mirrored" where a mirror is on. */
    @Override
    public String toString() {
        if (triggered == null && current == null) return "none";
        String text = triggered != null ? triggered + " once @" + triggeredTick : current.id() + " loop @" + tick;
        for (AbstractModifier modifier : modifiers) {
            if (modifier instanceof MirrorModifier mirror && mirror.enabled) text += " mirrored";
        }
        return text;
    }

    private static int length(class_2960 id) {
        return LENGTHS.computeIfAbsent(id, key -> {
            String path = "/assets/" + key.namespace() + "/player_animations/" + key.path() + ".json";
            try (InputStream in = AnimationController.class.getResourceAsStream(path)) {
                if (in == null) {
                    System.err.println("Missing player animation " + key + " (" + path + ")");
                    return 0;
                }
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().get("length").getAsInt();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    @FunctionalInterface
    public interface AnimationStateHandler {
        PlayState handle(AnimationController controller, AnimationData data, AnimationSetter setter);
    }

    @FunctionalInterface
    public interface AnimationSetter {
        PlayState setAnimation(RawAnimation animation);
    }
}
