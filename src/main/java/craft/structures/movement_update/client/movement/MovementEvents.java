/*
 * Client-side events for double jumps, wall jumps, and wall-run start and stop. Each is a Fabric
 * array-backed event whose invoker calls every registered callback in turn with the player.
 * Listeners register on these fields, and a call on an event's invoker reaches all of them.
 */
package craft.structures.movement_update.client.movement;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public final class MovementEvents {

    private MovementEvents() {}
    public static final Event<DoubleJump> DOUBLE_JUMP =
        EventFactory.createArrayBacked(DoubleJump.class,
            callbacks -> player -> {
                // With no listeners the loop has nothing to run, so firing the event does nothing.
                for (DoubleJump cb : callbacks) cb.onDoubleJump(player);
            }
        );

    public static final Event<WallJump> WALL_JUMP =
        EventFactory.createArrayBacked(WallJump.class,
            callbacks -> player -> {
                for (WallJump cb : callbacks) cb.onWallJump(player);
            }
        );

    /**
     * Start and stop share the WallRun callback type, so one listener can be registered on both,
     * but it is not told which event called it.
     */
    public static final Event<WallRun> WALL_RUN_START =
        EventFactory.createArrayBacked(WallRun.class,
            callbacks -> player -> {
                for (WallRun cb : callbacks) cb.onWallRun(player);
            }
        );

    public static final Event<WallRun> WALL_RUN_STOP =
        EventFactory.createArrayBacked(WallRun.class,
            callbacks -> player -> {
                for (WallRun cb : callbacks) cb.onWallRun(player);
            }
        );

    @FunctionalInterface
    @Environment(EnvType.CLIENT)
    public interface DoubleJump {
        void onDoubleJump(class_746 player);
    }

    @FunctionalInterface
    @Environment(EnvType.CLIENT)
    public interface WallJump {
        void onWallJump(class_746 player);
    }

    @FunctionalInterface
    @Environment(EnvType.CLIENT)
    public interface WallRun {
        void onWallRun(class_746 player);
    }
}
