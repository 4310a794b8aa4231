package net.minecraft;

/** Stand-in for the game's particle types: the two the mod spawns, named by their fields. */
public final class class_2398 {

    public static final class_2394 field_50252 = new class_2394("field_50252");
    public static final class_2394 field_11204 = new class_2394("field_11204");

    private class_2398() {}
}
