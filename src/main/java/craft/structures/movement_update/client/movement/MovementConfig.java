/*
 * Tuning constants for wall detection, wall running and jump buffering. As compile-time constants
 * their values are inlined into the classes that read them, so those classes need recompiling
 * after a change.
 */
package craft.structures.movement_update.client.movement;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class MovementConfig {
    private MovementConfig() {}

    public static final double WALL_DETECT_DISTANCE = 1.0;
    public static final double WALL_CHECK_LOW_OFFSET  = 0.3;
    public static final double WALL_CHECK_HIGH_OFFSET = 1.6;

    public static final double WALL_RUN_FALL_SPEED = -0.05;
    public static final double BASE_WALL_RUN_SPEED = 0.25;
    public static final int    WALL_RUN_LOST_GRACE_TICKS = 3;
    public static final int    JUMP_BUFFER_TICKS = 4;
}
