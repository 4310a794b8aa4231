package net.fabricmc.api;

/** Stand-in for the Fabric loader's client entrypoint ("client"). */
@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
