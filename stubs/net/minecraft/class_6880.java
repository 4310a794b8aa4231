package net.minecraft;

/** Stand-in for the game's registry entry: a value and the id it is registered under. */
public record class_6880<T>(class_2960 id, T value) {
}
