package net.fabricmc.api;

/** Stand-in for the Fabric loader's marker of code that exists in one environment only. */
public @interface Environment {
    EnvType value();
}
