/*
 * Runs on mod startup: it makes sure the six movement attributes are registered, adds them to the
 * player's default attribute builder, and hands that builder to Fabric's default attribute
 * registry so players carry each attribute at its default value.
 */
package craft.structures.movement_update;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_5132;

public class Movement_update implements ModInitializer {

    @Override
    public void onInitialize() {
        // register attributes
        MovementAttributes.init();

        // Add attributes to player entity
        class_5132.class_5133 playerAttributes = class_1657.method_26956();
        playerAttributes
            .method_26867(MovementAttributes.DOUBLE_JUMP_HEIGHT)
            .method_26867(MovementAttributes.EXTRA_AIR_JUMPS)
            .method_26867(MovementAttributes.WALL_JUMP_HEIGHT)
            .method_26867(MovementAttributes.WALL_JUMP_DISTANCE)
            .method_26867(MovementAttributes.WALL_RUN_DURATION)
            .method_26867(MovementAttributes.WALL_RUN_SPEED);

        FabricDefaultAttributeRegistry.register(class_1299.field_6097, playerAttributes);
    }
}
