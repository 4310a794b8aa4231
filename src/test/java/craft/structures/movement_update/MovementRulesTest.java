/*
 * Pins the timing and geometry rules of the movement code by holding keys tick by tick in the
 * harness world and reading the events, the velocity or MovementState.CLIENT.onWall. The cases
 * cover a jump press held back while the wall-run key is down, the wall check and which side is
 * probed first, the grace ticks and duration limit of a wall run, wall jumps taking priority over
 * double jumps, and the rounding of extra_air_jumps.
 */
package craft.structures.movement_update;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import craft.structures.movement_update.client.movement.MovementState;
import java.util.List;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import org.junit.jupiter.api.Test;

class MovementRulesTest extends ModHarness {

    @Test
    void pressIsBufferedFourTicksUntilTheWallRunKeyIsUpButNotTheGroundJump() {
        // The ground jump's press must not carry over into an air jump: six idle ticks in the air
        // give no event.
        place(10.5, 1.0, -2.5, -90.0F);
        tick("jump");
        ticks(6, "");
        assertEquals(List.of(), EVENTS);

        place(10.5, 40.0, -2.5, -90.0F);
        tick("");
        // A press made with the wall-run key down waits for that key to come up. Released on the
        // fourth tick after the press, it is dropped; the next case releases it on the third tick
        // and it fires a double jump.
        tick("jump wallrun");
        ticks(3, "wallrun");
        tick("");
        assertEquals(List.of(), EVENTS);
        tick("jump wallrun");
        ticks(2, "wallrun");
        tick("");
        assertEquals(List.of("DOUBLE_JUMP"), EVENTS);
    }

    @Test
    void wallNeedsBothRaysAndTheMotionDirectionIsProbedFirst() {
        // The lone one-high block at x -3, west of the long wall, must not count as a wall, so the
        // press beside it is a double jump.
        world.setBlock(new class_2338(-3, 1, 1), class_2680.STONE);
        place(-2.5, 1.65, 0.5, -90.0F);
        tick("");
        tick("jump");
        assertEquals(List.of("DOUBLE_JUMP"), EVENTS);

        // A column at x 11 stands in front of the player, who also has the long wall on the right;
        // moving +x, the block ahead is probed first and takes the jump.
        for (int y = 1; y <= 3; y++) world.setBlock(new class_2338(11, y, 0), class_2680.STONE);
        place(10.5, 2.0, 0.5, -90.0F);
        player.method_18800(0.1, 0.0, 0.0);
        tick("");
        tick("jump");
        // The push is along -x at the default distance 0.5, with none along z, so the wall ahead
        // was used, not the one beside.
        assertEquals(-0.5, velocity().field_1352);
        assertEquals(0.0, velocity().field_1350);
    }

    @Test
    void wallRunKeepsThreeGraceTicksAndEndsAtItsDuration() {
        // Starts near the east end of the wall, whose last block spans x 20 to 21, sliding +x at
        // 0.25 a tick.
        place(19.5, 2.2, 0.5, -90.0F);
        player.method_18800(0.25, 0.0, 0.0);
        int pastWall = -1;
        for (int t = 0; !EVENTS.contains("WALL_RUN_STOP"); t++) {
            tick("wallrun");
            // pastWall is the first tick with the player beyond x 21; onWall must hold on that
            // tick and the next two, and be false after.
            if (pastWall < 0 && player.method_23317() >= 21.0) pastWall = t;
            assertEquals(t < pastWall + 3 || pastWall < 0, MovementState.CLIENT.onWall, "tick " + t);
        }

        for (double seconds : new double[] {0.5, 0.0}) {
            // One tick on the floor first, then back up beside the wall with the duration under
            // test.
            place(2.5, 1.0, 0.5, -90.0F);
            tick("");
            place(2.5, 2.2, 0.5, -90.0F);
            attribute("wall_run_duration", seconds);
            player.method_18800(0.25, 0.0, 0.0);
            int onWall = 0;
            for (int t = 0; t < 15; t++) {
                tick("wallrun");
                if (MovementState.CLIENT.onWall) onWall++;
            }
            // Duration is in seconds at 20 ticks each: 0.5 gives 10 ticks on the wall within the
            // 15, and 0 gives none.
            assertEquals((int) (seconds * 20), onWall);
        }
    }

    @Test
    void wallJumpWinsOverDoubleJumpAndResetsTheDuration() {
        place(2.5, 2.2, 0.5, -90.0F);
        // 0.25 s is 5 ticks, so the 8 ticks end the run by duration; the small push keeps the wall
        // in reach for the restart on the next tick.
        attribute("wall_run_duration", 0.25);
        attribute("wall_jump_distance", 0.1);
        player.method_18800(0.25, 0.0, 0.0);
        ticks(8, "wallrun");
        // Beside the wall the press becomes a wall jump rather than a double jump, and the run
        // that follows starts with a fresh duration.
        tick("jump");
        tick("wallrun");
        assertEquals(List.of("WALL_RUN_START", "WALL_RUN_STOP", "WALL_JUMP", "WALL_RUN_START"), EVENTS);
    }

    @Test
    void extraAirJumpsIsRounded() {
        place(10.5, 60.0, -2.5, -90.0F);
        // With rounding, 0.4 allows no air jump and 1.6 allows two, so of the four presses only
        // two give events.
        attribute("extra_air_jumps", 0.4);
        tick("");
        tick("jump");
        ticks(5, "");
        attribute("extra_air_jumps", 1.6);
        for (int i = 0; i < 3; i++) {
            tick("jump");
            ticks(5, "");
        }
        assertEquals(List.of("DOUBLE_JUMP", "DOUBLE_JUMP"), EVENTS);
        // The player is still above the floor, so no landing refilled the jumps.
        assertTrue(player.method_23318() > 1.0);
    }
}
