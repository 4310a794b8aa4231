/*
 * Plays movement sounds, each skipped when soundsEnabled is off. Double jumps get a fixed sound
 * through an event listener. Wall runs and wall jumps take their sounds from the sound group of a
 * wall block.
 */
package craft.structures.movement_update.client.movement;

import craft.structures.movement_update.client.config.MovementModConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2498;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public final class MovementSounds {

    private static final int WALL_RUN_STEP_INTERVAL_TICKS = 6;

    private MovementSounds() {}

    public static void init() {
        MovementEvents.DOUBLE_JUMP.register(player -> {
            if (!MovementModConfig.INSTANCE.soundsEnabled) return;

            // Played at the player's position with volume 0.6 and pitch 1.4.
            player.method_73183().method_8486(
                player.method_23317(),
                player.method_23318(),
                player.method_23321(),
                class_3417.field_14610,
                class_3419.field_15248,
                0.6f,
                1.4f,
                false
            );
        });
    }

    public static void tickWallRun(class_746 player, MovementState state) {
        if (!MovementModConfig.INSTANCE.soundsEnabled) return;
        if (state.wallBlockPos == null) return;

        // With an interval of 6, a sound plays on wallRunTicks 0, 6, 12 and so on, at half the
        // volume the block's group gives.
        if (state.wallRunTicks % WALL_RUN_STEP_INTERVAL_TICKS != 0) return;

        class_2498 group = soundGroupAt(player, state.wallBlockPos);
        player.method_73183().method_8486(
                player.method_23317(),
                player.method_23318(),
                player.method_23321(),
                group.method_10594(),
                class_3419.field_15248,
                group.method_10597() * 0.5f,
                group.method_10599(),
                false
        );
    }

    public static void playWallJumpSound(class_746 player, class_2338 wallBlockPos) {
        if (!MovementModConfig.INSTANCE.soundsEnabled) return;
        // Unlike tickWallRun, this takes the block position as an argument rather than from the
        // state. It plays the group's method_10598 sound at full group volume.
        if (wallBlockPos == null) return;

        class_2498 group = soundGroupAt(player, wallBlockPos);
        player.method_73183().method_8486(
                player.method_23317(),
                player.method_23318(),
                player.method_23321(),
                group.method_10598(),
                class_3419.field_15248,
                group.method_10597(),
                group.method_10599(),
                false
        );
    }

    /**
     * Reads the block at pos in the player's world when called and returns its group, so the sound
     * follows whatever block is there at that moment.
     */
    private static class_2498 soundGroupAt(class_746 player, class_2338 pos) {
        return player.method_73183().method_8320(pos).method_26231();
    }
}
