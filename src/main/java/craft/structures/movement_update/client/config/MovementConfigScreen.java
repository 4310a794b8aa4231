/*
 * Builds the settings screen with one general category holding the particle and sound toggles,
 * both read from and written back to the shared MovementModConfig.INSTANCE.
 */
package craft.structures.movement_update.client.config;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class MovementConfigScreen {

    private MovementConfigScreen() {}

    /**
     * parent is the screen shown again when this one closes. Each toggle starts at the current
     * config value and resets to true. On save, its consumer stores the new value in the config
     * object and the saving runnable calls config.save to persist it.
     */
    public static class_437 create(class_437 parent) {
        MovementModConfig config = MovementModConfig.INSTANCE;

        ConfigBuilder builder = ConfigBuilder.create()
            .setParentScreen(parent)
            .setTitle(class_2561.method_43471("config.movement_update.title"))
            .setSavingRunnable(config::save);

        ConfigEntryBuilder entryBuilder = builder.entryBuilder();
        ConfigCategory general = builder.getOrCreateCategory(
            class_2561.method_43471("config.movement_update.category.general")
        );

        general.addEntry(
            entryBuilder.startBooleanToggle(
                    class_2561.method_43471("config.movement_update.particles_enabled"),
                    config.particlesEnabled
                )
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43471("config.movement_update.particles_enabled.tooltip"))
                .setSaveConsumer(v -> config.particlesEnabled = v)
                .build()
        );

        general.addEntry(
            entryBuilder.startBooleanToggle(
                    class_2561.method_43471("config.movement_update.sounds_enabled"),
                    config.soundsEnabled
                )
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43471("config.movement_update.sounds_enabled.tooltip"))
                .setSaveConsumer(v -> config.soundsEnabled = v)
                .build()
        );

        // A new screen is built on every call, so the config values are read again each time it
        // opens.
        return builder.build();
    }
}
