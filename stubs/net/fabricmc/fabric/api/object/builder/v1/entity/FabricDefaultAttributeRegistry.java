package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1299;
import net.minecraft.class_5132;

/** Stand-in for Fabric API's default attribute registry: new entities of the type get the builder's attributes. */
public final class FabricDefaultAttributeRegistry {

    private FabricDefaultAttributeRegistry() {}

    public static void register(class_1299 type, class_5132.class_5133 builder) {
        type.defaultAttributes = builder;
    }
}
