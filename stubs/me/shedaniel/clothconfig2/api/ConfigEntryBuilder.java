// Stand-in for the config screen library's entry builder and enum selector.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    /**
     * The name is ignored here, where the library shows it as the entry's label.
     */
    public <T extends Enum<T>> EnumSelector<T> startEnumSelector(class_2561 name, Class<T> type, T value) {
        return new EnumSelector<>(type, value);
    }

    public static class EnumSelector<T extends Enum<T>> {
        private final Class<T> type;
        private T value;
        private T defaultValue;
        private Consumer<T> saveConsumer;

        EnumSelector(Class<T> type, T value) {
            this.type = type;
            this.value = value;
        }

        public EnumSelector<T> setSaveConsumer(Consumer<T> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        public EnumSelector<T> setDefaultValue(T defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        /**
         * Returns itself, where the library builds a separate entry.
         */
        public EnumSelector<T> build() {
            return this;
        }

        public void select(String name) {
            value = Enum.valueOf(type, name);
        }

        public void reset() {
            value = defaultValue;
        }

        void save() {
            saveConsumer.accept(value);
        }
    }
}
