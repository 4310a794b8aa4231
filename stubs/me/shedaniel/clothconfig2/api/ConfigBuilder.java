package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/** Stand-in for Cloth Config's builder: a screen of categories of entries that the user changes, then saves. */
public final class ConfigBuilder {

    private final Map<class_2561, ConfigCategory> categories = new LinkedHashMap<>();
    private class_437 parent;
    private class_2561 title = class_2561.method_43471("text.cloth-config.config");
    private Runnable savingRunnable = () -> {};

    private ConfigBuilder() {}

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(class_437 parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return categories.computeIfAbsent(name, ConfigCategory::new);
    }

    public class_437 build() {
        return new Screen(title, parent, List.copyOf(categories.values()), savingRunnable);
    }

    /** The built screen. */
    public static final class Screen extends class_437 {

        public final class_437 parent;
        public final List<ConfigCategory> categories;
        private final Runnable savingRunnable;

        Screen(class_2561 title, class_437 parent, List<ConfigCategory> categories, Runnable savingRunnable) {
            super(title);
            this.parent = parent;
            this.categories = categories;
            this.savingRunnable = savingRunnable;
        }

        /** The save button: every entry hands its value to its save consumer, then the saving runnable runs. */
        public void save() {
            for (ConfigCategory category : categories) {
                // Categories here hold only boolean toggles, whereas Cloth Config's categories
                // hold entries of many kinds.
                category.entries.forEach(ConfigEntryBuilder.BooleanToggle::save);
            }
            savingRunnable.run();
        }
    }
}
