// Stand-in for the config screen library's builder and its screen.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

public class ConfigBuilder {
    private final Map<class_2561, ConfigCategory> categories = new LinkedHashMap<>();
    private class_437 parent;
    private class_2561 title;
    private Runnable savingRunnable;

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

    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return categories.computeIfAbsent(name, key -> new ConfigCategory());
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public class_437 build() {
        return new Screen(title);
    }

    /**
     * A screen without widgets: tests call entries and save, where the library's screen has
     * controls and a save button.
     */
    public class Screen extends class_437 {
        Screen(class_2561 title) {
            super(title);
        }

        public List<ConfigEntryBuilder.EnumSelector<?>> entries() {
            return categories.values().stream().flatMap(category -> category.entries.stream()).toList();
        }

        public void save() {
            entries().forEach(ConfigEntryBuilder.EnumSelector::save);
            savingRunnable.run();
            class_310.method_1551().method_1507(parent);
        }
    }
}
