/*
 * Spawns particles for double jumps, wall jumps and wall running, each skipped when
 * particlesEnabled is off. The two bursts come from MovementEvents listeners added in init, while
 * the wall-run trail comes from tickWallRun, which its caller runs with the current MovementState.
 */
package craft.structures.movement_update.client.movement;

import craft.structures.movement_update.client.config.MovementModConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_5819;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public final class MovementParticles {

    private static final int DOUBLE_JUMP_PARTICLE_COUNT = 14;
    private static final int WALL_JUMP_PARTICLE_COUNT   = 10;
    private static final int WALL_RUN_PARTICLE_INTERVAL_TICKS = 2;

    private MovementParticles() {}

    public static void init() {
        MovementEvents.DOUBLE_JUMP.register(MovementParticles::spawnDoubleJumpBurst);
        // The wall side is read from MovementState.CLIENT at the moment the event fires, so it
        // must still hold the jumped-from side then. A null side spawns nothing.
        MovementEvents.WALL_JUMP.register(player ->
            spawnWallJumpBurst(player, MovementState.CLIENT.wallSide)
        );
    }

    public static void tickWallRun(class_746 player, MovementState state) {
        if (!MovementModConfig.INSTANCE.particlesEnabled) return;
        // With an interval of 2, the trail spawns on wallRunTicks 0, 2, 4 and so on, one particle
        // every other tick.
        if (state.wallRunTicks % WALL_RUN_PARTICLE_INTERVAL_TICKS != 0) return;
        spawnWallRunTrail(player, state.wallSide);
    }

    private static void spawnDoubleJumpBurst(class_746 player) {
        if (!MovementModConfig.INSTANCE.particlesEnabled) return;
        class_1937 world = player.method_73183();
        class_5819 random = player.method_59922();

        double x = player.method_23317();
        double y = player.method_23318() + player.method_17682() * 0.4;
        double z = player.method_23321();

        // Ring of particles around the player, pushed outwards
        for (int i = 0; i < DOUBLE_JUMP_PARTICLE_COUNT; i++) {
            // Each particle gets a random angle and a radius from 0.25 to 0.4, and moves outward
            // at 0.6 of its offset plus 0.05 upward. For angle 0 and radius 0.3, it starts 0.3
            // along x and moves at (0.18, 0.05, 0).
            double angle  = random.method_43058() * Math.PI * 2;
            double radius = 0.25 + random.method_43058() * 0.15;

            double dx = Math.cos(angle) * radius;
            double dz = Math.sin(angle) * radius;

            world.method_8494(class_2398.field_50252, x + dx, y, z + dz,
                dx * 0.6, 0.05, dz * 0.6);
        }
    }

    private static void spawnWallJumpBurst(class_746 player, class_2350 wallSide) {
        if (wallSide == null) return;
        if (!MovementModConfig.INSTANCE.particlesEnabled) return;

        class_1937 world = player.method_73183();
        class_5819 random = player.method_59922();

        // The origin is moved half of method_17681 against the wallSide components, while each
        // velocity uses those components with a positive sign. A component of 1 gives px = x - 0.5
        // * method_17681() and a push of 0.15 to 0.35 along +x.
        double px = player.method_23317() - wallSide.method_10148() * player.method_17681() * 0.5;
        double py = player.method_23318() + player.method_17682() * 0.5;
        double pz = player.method_23321() - wallSide.method_10165() * player.method_17681() * 0.5;

        for (int i = 0; i < WALL_JUMP_PARTICLE_COUNT; i++) {
            double offsetX = (random.method_43058() - 0.5) * 0.4;
            double offsetY = (random.method_43058() - 0.5) * 0.6;
            double offsetZ = (random.method_43058() - 0.5) * 0.4;

            double velocityX = wallSide.method_10148() * (0.15 + random.method_43058() * 0.2);
            double velocityZ = wallSide.method_10165() * (0.15 + random.method_43058() * 0.2);

            world.method_8494(class_2398.field_50252, px + offsetX, py + offsetY, pz + offsetZ,
                velocityX, 0.05, velocityZ);
        }
    }

    private static void spawnWallRunTrail(class_746 player, class_2350 wallSide) {
        if (wallSide == null) return;

        class_1937 world = player.method_73183();
        class_5819 random = player.method_59922();

        // One particle per call, on the same wall-side edge as the wall-jump burst, jittered up to
        // 0.075 horizontally, at a random height within method_17682, drifting upward at 0.01.
        double x = player.method_23317() - wallSide.method_10148() * player.method_17681() * 0.5
                + (random.method_43058() - 0.5) * 0.15;
        double y = player.method_23318() + random.method_43058() * player.method_17682();
        double z = player.method_23321() - wallSide.method_10165() * player.method_17681() * 0.5
                + (random.method_43058() - 0.5) * 0.15;

        world.method_8406(class_2398.field_11204, x, y, z, 0.0, 0.01, 0.0);
    }
}
