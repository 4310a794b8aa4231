package net.fabricmc.api;

/** Stand-in for the Fabric loader's common entrypoint ("main"). */
@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
