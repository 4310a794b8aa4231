package net.minecraft;

/** Stand-in for the game's input handler: the input the host sets each tick. */
public class class_744 {

    public class_10185 field_54155 = new class_10185(false, false);
}
