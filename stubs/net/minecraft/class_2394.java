package net.minecraft;

/** Stand-in for the game's particle type. */
public record class_2394(String name) {
}
