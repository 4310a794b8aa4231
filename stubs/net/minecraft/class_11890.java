package net.minecraft;

/** Stand-in for the game's player-like entity, the avatar the animation library animates. */
public abstract class class_11890 {
}
