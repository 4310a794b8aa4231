package net.minecraft;

/** Stand-in for the game's sound events: the one the mod plays, named by its field. */
public final class class_3417 {

    public static final class_3414 field_14610 = new class_3414(class_2960.method_60655("minecraft", "field_14610"));

    private class_3417() {}
}
