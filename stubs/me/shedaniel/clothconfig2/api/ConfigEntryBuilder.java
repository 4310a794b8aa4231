package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import net.minecraft.class_2561;

/** Stand-in for Cloth Config's entry builder: boolean toggles only. */
public final class ConfigEntryBuilder {

    public BooleanToggle startBooleanToggle(class_2561 text, boolean value) {
        return new BooleanToggle(text, value);
    }

    /** A boolean toggle, its own builder: the screen changes value, saving hands it to the save consumer. */
    public static final class BooleanToggle {

        public final class_2561 text;
        public boolean value;
        public boolean defaultValue;
        public class_2561[] tooltip = {};
        private Consumer<Boolean> saveConsumer = value -> {};

        BooleanToggle(class_2561 text, boolean value) {
            this.text = text;
            this.value = value;
        }

        public BooleanToggle setDefaultValue(boolean defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public BooleanToggle setTooltip(class_2561... tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public BooleanToggle setSaveConsumer(Consumer<Boolean> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        /**
         * Returns the builder itself, unlike Cloth Config, whose build creates a separate list
         * entry.
         */
        public BooleanToggle build() {
            return this;
        }

        void save() {
            saveConsumer.accept(value);
        }
    }
}
