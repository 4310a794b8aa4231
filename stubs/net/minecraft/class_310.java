package net.minecraft;

import com.zigythebird.playeranim.api.PlayerAnimationAccess;
import com.zigythebird.playeranimcore.animation.layered.IAnimation;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/** Stand-in for the game client: the local player, the pause flag and the client tick. */
public class class_310 {

    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public boolean paused;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public boolean method_1493() {
        return paused;
    }

    /** Moves the player unless paused, fires END_CLIENT_TICK, then runs the player's animation layers. */
    public void tick() {
        class_746 player = field_1724;
        boolean running = player != null && !paused;
        if (running) player.move();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        if (running) PlayerAnimationAccess.layers(player).values().forEach(IAnimation::tick);
    }
}
