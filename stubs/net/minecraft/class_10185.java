package net.minecraft;

/** Stand-in for the game's player input of one tick: the keys held. */
public record class_10185(boolean forward, boolean comp_3163) {
}
