package craft.structures.movement_update.client.movement;

import craft.structures.movement_update.MovementAttributes;
import craft.structures.movement_update.client.animation.MovementAnimations;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_746;

/**
 * Per-tick driver for the advanced traversal mechanics: jump buffering,
 * wall-running, wall-jumping and extra air jumps. Side effects that other
 * code reacts to are broadcast through {@link MovementEvents}.
 */
@Environment(EnvType.CLIENT)
public final class PlayerMovementManager {

    /** Probed in order when the velocity/facing raycast finds no wall. */
    private static final class_2350[] CARDINAL_DIRECTIONS = {
            class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039
    };

    private static final int WALL_JUMP_BUFFER_TICKS = 4;
    private static final int WALL_RUN_GRACE_TICKS = 3;
    private static final double WALL_RUN_FALL_CAP = 0.05;
    private static final double WALL_RUN_BASE_SPEED = 0.25;
    private static final double WALL_RUN_MIN_HEIGHT = 0.3;
    private static final double WALL_RUN_MAX_HEIGHT = 1.6;

    private PlayerMovementManager() {
    }

    /**
     * Advances every movement mechanic by one game tick. Order within a tick:
     *
     * <ol>
     *   <li>Sample the jump input edge.</li>
     *   <li>Reset grounded-only state and broadcast wall-run STOP if wall-clinging.</li>
     *   <li>Buffer airborne jump presses for 4 ticks.</li>
     *   <li>Acquire or maintain wall-run; clamp falling speed and sustain horizontal speed.</li>
     *   <li>Fire any buffered actions (wall-jump preferred over double-jump).</li>
     * </ol>
     */
    public static void tick(class_746 player, MovementState state) {
        // The edge state is saved before the grounded early return, so a jump held through landing
        // is not counted as a new press on the next airborne tick.
        boolean jumpDown = player.field_3913.field_54155.comp_3163();
        boolean jumpPressedThisTick = jumpDown && !state.prevJumpHeld;
        state.prevJumpHeld = jumpDown;

        boolean onGroundNow = player.method_24828();
        // True only on the first airborne tick after being grounded. The press that lifted the
        // player off the ground shows up on this tick.
        boolean leftGroundThisTick = state.wasOnGroundLastTick && !onGroundNow;
        state.wasOnGroundLastTick = onGroundNow;

        // Landing resets every counter and skips the rest of the tick, so buffered presses and
        // wall state never carry over to the next airborne phase.
        if (onGroundNow) {
            state.extraJumpsUsed = 0;
            state.wallRunTicks = 0;
            state.wallLostTicks = 0;
            state.jumpBufferTicks = 0;
            if (state.onWall) {
                state.onWall = false;
                MovementEvents.WALL_RUN_STOP.invoker().onWallRun(player);
            }
            return;
        }

        // The press on the tick of leaving the ground is not buffered, so the ground jump cannot
        // also spend an extra air jump.
        if (jumpPressedThisTick && !leftGroundThisTick) {
            // A press stays eligible for 4 ticks: 4 on the press tick, then 3, 2 and 1. The buffer
            // keeps draining while the wall-run key is held.
            state.jumpBufferTicks = WALL_JUMP_BUFFER_TICKS;
        } else if (state.jumpBufferTicks > 0) {
            state.jumpBufferTicks--;
        }

        boolean wallHeld = MovementKeybinds.WALL_RUN.method_1434();
        class_3965 wallHit = findQualifyingWall(player);

        boolean wasOnWall = state.onWall;

        // The attribute is scaled by 20 ticks per second, so 1.5 gives 30 ticks. A value of 0 or
        // below never allows a wall-run.
        int wallRunMaxTicks = (int) Math.round(player.method_45325(MovementAttributes.WALL_RUN_DURATION) * 20.0);
        boolean withinDuration = state.wallRunTicks < wallRunMaxTicks;

        boolean wallActive = wallHeld && wallHit != null && withinDuration;
        // Grace only continues a run that is already active, for at most 3 ticks without a wall
        // hit (wallLostTicks 0, 1, 2).
        boolean wallGrace = !wallActive && wallHeld && wasOnWall
                && state.wallRunTicks < wallRunMaxTicks && state.wallLostTicks < WALL_RUN_GRACE_TICKS;

        if (wallActive || wallGrace) {
            if (wallActive) {
                state.wallLostTicks = 0;
                // During grace, wallSide and wallBlockPos keep the last hit's values.
                state.wallSide = wallHit.method_17780();
                state.wallBlockPos = wallHit.method_17777();
            } else {
                state.wallLostTicks++;
            }
            state.onWall = true;
            // Grace ticks count against the duration. Only landing or a wall jump resets this
            // counter.
            state.wallRunTicks++;

            class_243 current = player.method_18798();
            // Only downward speed is clamped, so upward speed from a jump is kept.
            double y = current.field_1351 < -WALL_RUN_FALL_CAP ? -WALL_RUN_FALL_CAP : current.field_1351;

            class_243 hVelSnapshot = new class_243(current.field_1352, 0.0, current.field_1350);
            double targetHSpeed = WALL_RUN_BASE_SPEED * player.method_45325(MovementAttributes.WALL_RUN_SPEED);
            // Below a squared speed of 1.0E-4 (0.01 blocks/tick) there is no usable direction to
            // normalise. In that case only the vertical speed is changed.
            if (hVelSnapshot.method_1027() > 1.0E-4) {
                // Faster and slower motion both become exactly the target speed. For example, an
                // attribute of 2.0 gives 0.5.
                class_243 sustained = hVelSnapshot.method_1029().method_1021(targetHSpeed);
                player.method_18800(sustained.field_1352, y, sustained.field_1350);
            } else {
                player.method_18800(current.field_1352, y, current.field_1350);
            }

            if (!wasOnWall) {
                MovementEvents.WALL_RUN_START.invoker().onWallRun(player);
                MovementAnimations.forceWallRunRestart(player);
            }

            MovementAnimations.setWallRunMirrored(player, isWallOnPlayersLeft(player, state.wallSide));

            MovementParticles.tickWallRun(player, state);
            MovementSounds.tickWallRun(player, state);
        } else {
            state.onWall = false;
            state.wallLostTicks = 0;
            if (wasOnWall) {
                MovementEvents.WALL_RUN_STOP.invoker().onWallRun(player);
            }
        }

        // Buffered jumps fire only while the wall-run key is up, and a wall jump takes precedence.
        // If no extra jump is left, the buffer simply runs out.
        if (state.jumpBufferTicks > 0 && !wallHeld) {
            if (wallHit != null) {
                performWallJump(player, state, wallHit);
                state.jumpBufferTicks = 0;
            } else {
                // The attribute is rounded, so 1.4 allows one extra jump.
                long maxExtraJumps = Math.round(player.method_45325(MovementAttributes.EXTRA_AIR_JUMPS));
                if (state.extraJumpsUsed < maxExtraJumps) {
                    performDoubleJump(player, state);
                    state.jumpBufferTicks = 0;
                }
            }
        }
    }

    private static void performDoubleJump(class_746 player, MovementState state) {
        class_243 v = player.method_18798();
        double jumpHeight = player.method_45325(MovementAttributes.DOUBLE_JUMP_HEIGHT);
        player.method_18800(v.field_1352, jumpHeight, v.field_1350);
        state.extraJumpsUsed++;
        MovementEvents.DOUBLE_JUMP.invoker().onDoubleJump(player);
    }

    private static void performWallJump(class_746 player, MovementState state, class_3965 wallHit) {
        class_2350 dir = wallHit.method_17780();
        double jumpDist = player.method_45325(MovementAttributes.WALL_JUMP_DISTANCE);
        // The hit face points toward the player, so the push leads away from the wall. Horizontal
        // velocity is replaced, not added to.
        class_243 push = new class_243(dir.method_10148(), 0.0, dir.method_10165()).method_1021(jumpDist);
        double jumpHeight = player.method_45325(MovementAttributes.WALL_JUMP_HEIGHT);
        player.method_18800(push.field_1352, jumpHeight, push.field_1350);
        state.wallSide = dir;
        state.wallBlockPos = wallHit.method_17777();
        // Resetting the counter gives the next wall a full duration.
        state.wallRunTicks = 0;
        state.onWall = false;
        MovementAnimations.setWallRunMirrored(player, isWallOnPlayersLeft(player, dir));
        MovementSounds.playWallJumpSound(player, wallHit.method_17777());
        MovementEvents.WALL_JUMP.invoker().onWallJump(player);
    }

    /**
     * Returns {@code true} when the wall lies on the player's left. {@code wallSide}
     * is the hit face, which points away from the wall towards the player, so a
     * wall on the left has a face pointing to the player's right
     * {@code (-cos(yaw), 0, -sin(yaw))}.
     */
    private static boolean isWallOnPlayersLeft(class_746 player, class_2350 wallSide) {
        if (wallSide == null) {
            return false;
        }
        float yawRad = player.method_36454() * (float) (Math.PI / 180.0);
        double rightX = -class_3532.method_15362(yawRad);
        double rightZ = -class_3532.method_15374(yawRad);
        double dot = wallSide.method_10148() * rightX + wallSide.method_10165() * rightZ;
        return dot > 0.0;
    }

    /**
     * Returns the horizontal probe direction. Normally that is the player's
     * horizontal velocity; if the player is barely moving horizontally, the
     * facing yaw is used instead.
     */
    private static class_243 probeDirection(class_746 player) {
        class_243 v = player.method_18798();
        class_243 horizontal = new class_243(v.field_1352, 0.0, v.field_1350);
        if (horizontal.method_1027() > 1.0E-4) {
            return horizontal.method_1029();
        }
        // Fall back to the facing direction.
        float yawRad = player.method_36454() * (float) (Math.PI / 180.0);
        // Facing vector (-sin yaw, 0, cos yaw). Its length is always 1.
        return new class_243(-class_3532.method_15374(yawRad), 0.0, class_3532.method_15362(yawRad));
    }

    /**
     * Casts a ray horizontally at the given Y-offset above the player's feet,
     * from the player's centre to slightly beyond the collision radius.
     * Returns the block hit, or {@code null} if nothing was hit.
     */
    private static class_3965 raycastFromFeet(class_746 player, double feetYOffset, class_243 horizontalDir) {
        class_1937 level = player.method_73183();
        class_243 start = new class_243(player.method_23317(), player.method_23318() + feetYOffset, player.method_23321());
        // The ray reaches 1 block plus half the player's width, so a width of 0.6 gives 1.3
        // blocks.
        class_243 end = start.method_1019(horizontalDir.method_1021(MovementConfig.WALL_DETECT_DISTANCE + player.method_17681() * 0.5));
        class_3965 hit = level.method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));
        // Misses count as no wall.
        return hit.method_17783() == class_239.class_240.field_1332 ? hit : null;
    }

    private static class_3965 checkDirection(class_746 player, class_243 horizontalDir) {
        // A wall must block both the 0.3 and 1.6 heights, which excludes low steps and overhead
        // lips. The lower hit is returned.
        class_3965 lower = raycastFromFeet(player, WALL_RUN_MIN_HEIGHT, horizontalDir);
        if (lower == null) {
            return null;
        }
        class_3965 upper = raycastFromFeet(player, WALL_RUN_MAX_HEIGHT, horizontalDir);
        return upper != null ? lower : null;
    }

    private static class_3965 findQualifyingWall(class_746 player) {
        class_243 velocityDir = probeDirection(player);
        class_3965 velocityHit = checkDirection(player, velocityDir);
        if (velocityHit != null) {
            return velocityHit;
        }
        // The motion direction is checked first. When walls stand on several sides, the first
        // cardinal in this fixed order wins.
        for (class_2350 dir : CARDINAL_DIRECTIONS) {
            class_243 unitDir = new class_243(dir.method_10148(), 0.0, dir.method_10165());
            class_3965 hit = checkDirection(player, unitDir);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }
}
