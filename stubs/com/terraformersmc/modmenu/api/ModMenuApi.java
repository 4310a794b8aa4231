package com.terraformersmc.modmenu.api;

/** Stand-in for Mod Menu's entrypoint ("modmenu"): where a mod hands over its config screen. */
public interface ModMenuApi {

    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
