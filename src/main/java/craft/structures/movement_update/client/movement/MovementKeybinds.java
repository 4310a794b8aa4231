/*
 * Declares the wall-run key binding with G as its default key and registers it with Fabric's key
 * binding helper. The client entry point calls register once during initialization.
 */
package craft.structures.movement_update.client.movement;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class MovementKeybinds {

    private MovementKeybinds() {}

    public static final class_304 WALL_RUN = new class_304(
            "key.movement_update.wall_run",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_G,
            class_304.class_11900.field_62555
    );

    public static void register() {
        KeyBindingHelper.registerKeyBinding(WALL_RUN);
    }
}
