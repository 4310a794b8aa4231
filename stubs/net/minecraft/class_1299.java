package net.minecraft;

/** Stand-in for the game's entity type: only the player type and its default attributes. */
public final class class_1299 {

    public static final class_1299 field_6097 = new class_1299();

    /** Set through FabricDefaultAttributeRegistry. */
    public class_5132.class_5133 defaultAttributes = class_1657.method_26956();

    private class_1299() {}
}
