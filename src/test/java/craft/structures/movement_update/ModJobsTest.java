/*
 * Drives the loaded mod through the harness and checks each feature from outside. Each test sets
 * attributes and holds keys for counted client ticks. It then reads the player's velocity, the
 * events the harness collected, and the particles, sounds and animation layers that the world and
 * player recorded. Within a test the world's particle and sound lists are never cleared, so later
 * counts include earlier ones. The config test writes the config file on disk through save.
 */
package craft.structures.movement_update;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.terraformersmc.modmenu.api.ModMenuApi;
import craft.structures.movement_update.client.config.MovementModConfig;
import craft.structures.movement_update.client.movement.MovementKeybinds;
import craft.structures.movement_update.client.movement.MovementState;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder.BooleanToggle;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1320;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ModJobsTest extends ModHarness {

    @Test
    void attributesAreRegisteredAndEveryNewPlayerHasThem() {
        // Expected defaults: each attribute must be registered under movement_update with this
        // default, and the player that spawn made must already report the same value.
        Map<String, Double> defaults = Map.of("double_jump_height", 0.42, "extra_air_jumps", 1.0, "wall_jump_height", 0.42,
            "wall_jump_distance", 0.5, "wall_run_duration", 10.0, "wall_run_speed", 1.0);
        defaults.forEach((name, value) -> {
            class_6880<class_1320> entry = class_7923.field_41190.get(class_2960.method_60655("movement_update", name));
            assertEquals(value, entry.value().defaultValue, name);
            assertEquals(value, player.method_45325(entry), name);
        });
    }

    @Test
    void clientTicksDriveMovementUnlessPausedOrWithoutPlayer() {
        // The wall-run key must be registered through Fabric's helper, with G as its key.
        assertTrue(KeyBindingHelper.KEYS.contains(MovementKeybinds.WALL_RUN));
        assertEquals(GLFW.GLFW_KEY_G, MovementKeybinds.WALL_RUN.keyCode);
        // A paused client and a client without a player must both skip the mod's tick, so the
        // first two held jumps leave prevJumpHeld false; only the third, with the player back,
        // records it.
        CLIENT.paused = true;
        tick("jump");
        CLIENT.paused = false;
        CLIENT.field_1724 = null;
        tick("jump");
        assertFalse(MovementState.CLIENT.prevJumpHeld);
        CLIENT.field_1724 = player;
        tick("jump");
        assertTrue(MovementState.CLIENT.prevJumpHeld);
    }

    @Test
    void doubleJumpOncePerFlight() {
        // At z -2.5 the player is well away from the wall at z 1, so the mid-air press can only be
        // a double jump.
        place(10.5, 1.0, -2.5, -90.0F);
        attribute("double_jump_height", 0.6);
        // Ground jump, release, then a fresh press in the air: it is the press after a release
        // that triggers.
        tick("jump");
        tick("");
        tick("jump");
        // The vertical velocity is set to the attribute, 0.6, rather than added to the current
        // fall.
        assertEquals(0.6, velocity().field_1351);
        assertEquals(List.of("DOUBLE_JUMP"), EVENTS);
        // A double jump gives fourteen particles and one sound while both config flags are on.
        assertEquals(Collections.nCopies(14, "field_50252"), world.particles.stream().map(p -> p.name()).toList());
        assertEquals(List.of("minecraft:field_14610 0.6 1.4"), world.sounds);
        // A second press in the same flight adds nothing, since extra_air_jumps defaults to 1.
        tick("");
        tick("jump");
        assertEquals(1, EVENTS.size());
        // Thirty idle ticks bring the player down, and landing gives the air jump back, so the
        // same jump, release, press cycle fires a second event.
        ticks(30, "");
        tick("jump");
        tick("");
        tick("jump");
        assertEquals(2, EVENTS.size());
    }

    @Test
    void wallRunHoldsFallAndSpeedWithTrailAndMirroredLoop() {
        // Yaw 90 faces -x, so the wall at z 1 is on the player's left, and the loop is expected to
        // be mirrored.
        place(12.5, 1.0, 0.5, 90.0F);
        attribute("wall_run_speed", 1.5);
        // One tick jumping off the floor, then 12 ticks holding forward and the wall-run key
        // beside the wall.
        tick("forward jump");
        ticks(12, "forward wallrun");
        // While running, the fall is held at -0.05 and the horizontal speed is 0.375, which is 1.5
        // times 0.25, with wall_run_speed at 1.5.
        assertEquals(-0.05, velocity().field_1351);
        assertEquals(0.375, Math.hypot(velocity().field_1352, velocity().field_1350), 1.0E-9);
        assertEquals(List.of("WALL_RUN_START"), EVENTS);
        assertTrue(animation().contains("movement_update:wall_run loop") && animation().contains("mirrored"), animation());
        // Over those ticks the trail leaves 6 particles of this kind and two step sounds.
        assertEquals(6, world.particles.stream().filter(p -> p.name().equals("field_11204")).count());
        assertEquals(List.of("minecraft:block.stone.step 0.5 1.0", "minecraft:block.stone.step 0.5 1.0"), world.sounds);
        // Letting go of the wall-run key ends the run on that very tick.
        tick("forward");
        assertEquals(List.of("WALL_RUN_START", "WALL_RUN_STOP"), EVENTS);
    }

    @Test
    void wallJumpPushesAwayFromTheWall() {
        // At the default spot the wall is on the player's right, so no mirroring is expected; the
        // ground jump is followed by a fresh press beside the wall.
        attribute("wall_jump_distance", 0.7);
        attribute("wall_jump_height", 0.5);
        tick("jump");
        tick("");
        tick("jump");
        // The push zeroes x, sets y to wall_jump_height and sets z to minus wall_jump_distance,
        // away from the wall at +z.
        assertEquals(0.0, velocity().field_1352);
        assertEquals(0.5, velocity().field_1351);
        assertEquals(-0.7, velocity().field_1350);
        assertEquals(List.of("WALL_JUMP"), EVENTS);
        assertEquals(List.of("minecraft:block.stone.hit 1.0 1.0"), world.sounds);
        assertEquals(10, world.particles.size());
        assertTrue(animation().contains("movement_update:wall_jump once") && !animation().contains("mirrored"), animation());
    }

    @Test
    void configScreenSavesFileAndSilencesEffects() throws Exception {
        // This is set before the screen opens, so the toggles must show the current values rather
        // than defaults.
        MovementModConfig.INSTANCE.soundsEnabled = false;
        ModMenuApi menu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        ConfigBuilder.Screen screen = (ConfigBuilder.Screen) menu.getModConfigScreenFactory().create(null);
        List<BooleanToggle> toggles = screen.categories.get(0).entries;
        assertEquals("Enable particles=true, Enable sounds=false",
            toggles.get(0).text + "=" + toggles.get(0).value + ", " + toggles.get(1).text + "=" + toggles.get(1).value);
        // Only the first toggle is flipped, and saving must write it into INSTANCE.
        toggles.get(0).value = false;
        screen.save();
        assertFalse(MovementModConfig.INSTANCE.particlesEnabled);
        // A loader over the mod's and Gson's code, with the platform loader as parent, loads
        // MovementModConfig afresh. Its INSTANCE then comes from load() reading the file that save
        // wrote, and both flags being false shows both were written.
        URL[] classpath = {MovementModConfig.class.getProtectionDomain().getCodeSource().getLocation(),
            Gson.class.getProtectionDomain().getCodeSource().getLocation()};
        try (URLClassLoader newStart = new URLClassLoader(classpath, ClassLoader.getPlatformClassLoader())) {
            Class<?> type = newStart.loadClass(MovementModConfig.class.getName());
            Object loaded = type.getField("INSTANCE").get(null);
            assertFalse(type.getField("particlesEnabled").getBoolean(loaded));
            assertFalse(type.getField("soundsEnabled").getBoolean(loaded));
        }

        // High up and away from the wall, with 3 air jumps, so each of the three presses below is
        // a double jump.
        place(10.5, 30.0, -2.5, -90.0F);
        attribute("extra_air_jumps", 3);
        tick("");
        tick("jump");
        // With both flags off, nothing is shown or played.
        assertEquals(0, world.particles.size() + world.sounds.size());
        MovementModConfig.INSTANCE.soundsEnabled = true;
        tick("");
        tick("jump");
        // With sounds alone there is one sound and no particles.
        assertEquals(List.of(0, 1), List.of(world.particles.size(), world.sounds.size()));
        MovementModConfig.INSTANCE.particlesEnabled = true;
        MovementModConfig.INSTANCE.soundsEnabled = false;
        tick("");
        tick("jump");
        // The lists keep what came before, so the 14 particles belong to the new jump and the 1
        // sound is still the one from the previous step.
        assertEquals(List.of(14, 1), List.of(world.particles.size(), world.sounds.size()));
    }

    @Test
    void dataGeneratorCreatesItsPack() {
        // Every fabric-datagen entrypoint gets the same generator, and between them they must add
        // exactly one pack.
        FabricDataGenerator generator = new FabricDataGenerator();
        FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)
            .forEach(entrypoint -> entrypoint.onInitializeDataGenerator(generator));
        assertEquals(1, generator.packs.size());
    }
}
