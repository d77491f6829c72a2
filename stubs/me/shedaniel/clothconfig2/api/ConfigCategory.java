// Stand-in for the config screen library's category.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each added entry in a list and returns itself, so addEntry calls chain.
 */
public class ConfigCategory {
    final List<ConfigEntryBuilder.EnumSelector<?>> entries = new ArrayList<>();

    public ConfigCategory addEntry(ConfigEntryBuilder.EnumSelector<?> entry) {
        entries.add(entry);
        return this;
    }
}
