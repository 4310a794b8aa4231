package net.minecraft;

/** Stand-in for the game's block state: the block and its sound group. */
public record class_2680(String block, class_2498 method_26231) {

    public static final class_2680 AIR = new class_2680("air", class_2498.STONE);
    public static final class_2680 STONE = new class_2680("stone", class_2498.STONE);
}
