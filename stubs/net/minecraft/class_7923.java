package net.minecraft;

/** Stand-in for the game's built-in registries: only the attribute registry. */
public final class class_7923 {

    public static final class_2378<class_1320> field_41190 = new class_2378<>();

    private class_7923() {}
}
