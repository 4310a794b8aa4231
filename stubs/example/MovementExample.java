package example;

import com.terraformersmc.modmenu.api.ModMenuApi;
import com.zigythebird.playeranim.api.PlayerAnimationAccess;
import craft.structures.movement_update.client.config.MovementModConfig;
import craft.structures.movement_update.client.movement.MovementEvents;
import craft.structures.movement_update.client.movement.MovementState;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_10185;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for the game and the Fabric loader, an example that does their part: loads the mod
 * through fabric.mod.json, builds a stone floor with a wall, and runs client ticks from a move
 * script (stubs/example/moves.txt, or the path given), printing what each tick did.
 */
public final class MovementExample {

    private static final List<String> KEYS = List.of("forward", "jump", "wallrun", "none");

    public static void main(String[] args) throws IOException {
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        for (class_304 key : KeyBindingHelper.KEYS) {
            System.out.println("Controls: " + class_2561.method_43471(key.translationKey) + " = " + (char) key.keyCode);
        }
        MovementModConfig config = MovementModConfig.INSTANCE;
        System.out.println("Config: particles " + config.particlesEnabled + ", sounds " + config.soundsEnabled);

        List<String> events = new ArrayList<>();
        MovementEvents.DOUBLE_JUMP.register(player -> events.add("DOUBLE_JUMP"));
        MovementEvents.WALL_JUMP.register(player -> events.add("WALL_JUMP"));
        MovementEvents.WALL_RUN_START.register(player -> events.add("WALL_RUN_START"));
        MovementEvents.WALL_RUN_STOP.register(player -> events.add("WALL_RUN_STOP"));

        // A floor at y 0 and, from x 4 on, a wall 3 blocks high along z 1.
        class_1937 world = new class_1937();
        for (int x = -4; x <= 40; x++) {
            for (int z = -10; z <= 1; z++) world.setBlock(new class_2338(x, 0, z), class_2680.STONE);
            for (int y = 1; y <= 3 && x >= 4; y++) world.setBlock(new class_2338(x, y, 1), class_2680.STONE);
        }
        class_310 client = class_310.method_1551();
        class_746 player = new class_746(world, 0.5, 1.0, 0.5, -90.0F);
        client.field_1724 = player;

        int tick = 0;
        for (String line : Files.readAllLines(Path.of(args.length > 0 ? args[0] : "stubs/example/moves.txt"))) {
            String[] words = line.replaceAll("#.*", "").trim().split("\\s+");
            switch (words[0]) {
                case "" -> { }
                case "attribute" -> {
                    player.setBaseValue(class_7923.field_41190.get(class_2960.method_60655("movement_update", words[1])), Double.parseDouble(words[2]));
                    System.out.println("Attribute " + words[1] + " = " + words[2]);
                }
                case "menu" -> menu(words[1]);
                case "datagen" -> {
                    FabricDataGenerator generator = new FabricDataGenerator();
                    loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class).forEach(e -> e.onInitializeDataGenerator(generator));
                    System.out.println("Datagen: " + generator.packs.size() + " pack(s), providers " + generator.packs.stream().map(p -> p.providers.size()).toList());
                }
                default -> {
                    boolean counted = words[0].matches("\\d+");
                    List<String> keys = Arrays.asList(words).subList(counted ? 1 : 0, words.length);
                    if (!KEYS.containsAll(keys)) throw new IllegalArgumentException("Unknown line: " + line);
                    player.field_3913.field_54155 = new class_10185(keys.contains("forward"), keys.contains("jump"));
                    // The wallrun word holds G directly, so a rebound key is not followed, unlike
                    // the game, where the bound key counts.
                    if (keys.contains("wallrun")) class_304.HELD.add(GLFW.GLFW_KEY_G);
                    else class_304.HELD.remove(GLFW.GLFW_KEY_G);
                    for (int i = counted ? Integer.parseInt(words[0]) : 1; i > 0; i--) {
                        // Ticks run back to back as the script asks, without the game's pacing of
                        // 20 per second.
                        client.tick();
                        class_243 v = player.method_18798();
                        System.out.printf("%4d %-15s pos %6.2f %5.2f %5.2f vel %6.3f %6.3f %6.3f ground %-5b wall %-5b events %s particles %d sounds %s anim %s%n",
                            ++tick, String.join(" ", keys), player.method_23317(), player.method_23318(), player.method_23321(),
                            v.field_1352, v.field_1351, v.field_1350, player.method_24828(),
                            MovementState.CLIENT.onWall,
                            events, world.particles.size(), world.sounds, PlayerAnimationAccess.layers(player).values());
                        events.clear();
                        world.particles.clear();
                        world.sounds.clear();
                    }
                }
            }
        }
    }

    /** Opens the Mod Menu config screen, prints it, switches the toggle whose label names it, and saves. */
    private static void menu(String toggle) {
        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            ConfigBuilder.Screen screen = (ConfigBuilder.Screen) api.getModConfigScreenFactory().create(null);
            System.out.println("Menu: " + screen.title);
            for (ConfigCategory category : screen.categories) {
                for (ConfigEntryBuilder.BooleanToggle entry : category.entries) {
                    String was = category.name + " / " + entry.text + " = " + entry.value;
                    if (entry.text.toString().toLowerCase().contains(toggle)) {
                        entry.value = !entry.value;
                        was += " -> " + entry.value;
                    }
                    System.out.println("  " + was + "  (" + Arrays.toString(entry.tooltip) + ")");
                }
            }
            screen.save();
            System.out.println("  saved");
        }
    }
}
