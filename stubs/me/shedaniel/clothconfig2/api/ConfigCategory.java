package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2561;

/** Stand-in for Cloth Config's category: a named list of entries. */
public final class ConfigCategory {

    public final class_2561 name;
    public final List<ConfigEntryBuilder.BooleanToggle> entries = new ArrayList<>();

    ConfigCategory(class_2561 name) {
        this.name = name;
    }

    /**
     * Only boolean toggles, unlike Cloth Config, which accepts any entry.
     */
    public ConfigCategory addEntry(ConfigEntryBuilder.BooleanToggle entry) {
        entries.add(entry);
        return this;
    }
}
