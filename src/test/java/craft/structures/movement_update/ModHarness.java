package craft.structures.movement_update;

import com.zigythebird.playeranim.api.PlayerAnimationAccess;
import craft.structures.movement_update.client.config.MovementModConfig;
import craft.structures.movement_update.client.movement.MovementEvents;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_10185;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import org.junit.jupiter.api.BeforeEach;
import org.lwjgl.glfw.GLFW;

/** Starts the mod once through fabric.mod.json, and gives each test a world, a player and client ticks. */
abstract class ModHarness {

    static final class_310 CLIENT = class_310.method_1551();
    static final List<String> EVENTS = new ArrayList<>();

    static {
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        MovementEvents.DOUBLE_JUMP.register(player -> EVENTS.add("DOUBLE_JUMP"));
        MovementEvents.WALL_JUMP.register(player -> EVENTS.add("WALL_JUMP"));
        MovementEvents.WALL_RUN_START.register(player -> EVENTS.add("WALL_RUN_START"));
        MovementEvents.WALL_RUN_STOP.register(player -> EVENTS.add("WALL_RUN_STOP"));
    }

    class_1937 world;
    class_746 player;

    /** A floor at y 0 and, for x 0 to 20, a wall 3 high along z 1; the player lands beside it. */
    @BeforeEach
    void spawn() {
        MovementModConfig.INSTANCE.particlesEnabled = true;
        MovementModConfig.INSTANCE.soundsEnabled = true;
        CLIENT.paused = false;
        world = new class_1937();
        for (int x = -5; x <= 25; x++) {
            for (int z = -5; z <= 1; z++) world.setBlock(new class_2338(x, 0, z), class_2680.STONE);
            for (int y = 1; y <= 3 && x >= 0 && x <= 20; y++) world.setBlock(new class_2338(x, y, 1), class_2680.STONE);
        }
        place(10.5, 1.0, 0.5, -90.0F);
        tick("");
        EVENTS.clear();
    }

    /** A new local player at x, y, z with the yaw given (-90 faces +x, the wall on its right). */
    void place(double x, double y, double z, float yaw) {
        player = new class_746(world, x, y, z, yaw);
        CLIENT.field_1724 = player;
    }

    /** One client tick with the keys named held: forward, jump, wallrun. */
    void tick(String keys) {
        player.field_3913.field_54155 = new class_10185(keys.contains("forward"), keys.contains("jump"));
        if (keys.contains("wallrun")) class_304.HELD.add(GLFW.GLFW_KEY_G);
        else class_304.HELD.remove(GLFW.GLFW_KEY_G);
        CLIENT.tick();
    }

    void ticks(int count, String keys) {
        for (int i = 0; i < count; i++) tick(keys);
    }

    void attribute(String name, double value) {
        player.setBaseValue(class_7923.field_41190.get(class_2960.method_60655("movement_update", name)), value);
    }

    class_243 velocity() {
        return player.method_18798();
    }

    String animation() {
        return PlayerAnimationAccess.layers(player).values().toString();
    }
}
