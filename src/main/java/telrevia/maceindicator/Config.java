/*
 * Keeps one setting, where the mace indicator is drawn, in the static field indicatorPosition,
 * which MainClass reads on every HUD frame. loadConfig fills that field from
 * config/mace_indicator.json through Gson and falls back to RIGHT when the file is absent or
 * cannot be parsed. On each client tick a key binding opens a Cloth Config screen built by create,
 * and saving that screen writes the field back to the same file through saveConfig.
 */
package telrevia.maceindicator;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public class Config implements ModInitializer {
    /**
     * Registered in the static initializer, so the binding exists as soon as this class is first
     * loaded; its default key is O.
     */
    private static final class_304 openConfigKey = KeyBindingHelper.registerKeyBinding(
            new class_304("key.mace_indicator.open_config",
                    class_3675.class_307.field_1668,
                    GLFW.GLFW_KEY_O,
                    "category.mace_indicator"));

    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .create();
    private static final File CONFIG_FILE = new File("config/mace_indicator.json");

    /**
     * Shared mutable state: written by loadConfig and the screen's save consumer, read by
     * MainClass each frame.
     */
    public static IndicatorPosition indicatorPosition = IndicatorPosition.RIGHT;

    @Override
    public void onInitialize() {
        System.out.println("Initializing Config");
        loadConfig();
        initializeKeybind();
    }

    public static void initializeKeybind() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop repeats while the binding reports a press, but a screen is only opened
            // while field_1755 is null, so create always receives null as its parent from here.
            while (openConfigKey.method_1436()) {
                if (client.field_1755 == null) {
                    client.method_1507(create(client.field_1755));
                }
            }
        });
    }

    /**
     * Used both by the key handler and by ModMenuIntegration; the caller's parent screen is handed
     * to the builder.
     */
    public static class_437 create(class_437 parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43471("config.mace_indicator.title"));

        ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43471("config.mace_indicator.general_settings"));
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // The selector starts at the current value and offers every IndicatorPosition constant;
        // RIGHT is what the reset button restores.
        general.addEntry(entryBuilder.startEnumSelector(
                        class_2561.method_43471("config.mace_indicator.indicator_position"),
                        IndicatorPosition.class,
                        indicatorPosition)
                .setSaveConsumer(newValue -> {
                    // The field is updated before saveConfig so that the file holds the newly
                    // chosen value.
                    indicatorPosition = newValue;
                    saveConfig();
                    System.out.println("Indicator position set to: " + indicatorPosition);
                })
                .setDefaultValue(IndicatorPosition.RIGHT)
                .build());

        builder.setSavingRunnable(() -> {
            System.out.println("Saving configuration...");
            saveConfig();
        });

        return builder.build();
    }

    /**
     * A file containing {"indicatorPosition": "LEFT"} sets LEFT; if Gson yields null data or a
     * null field, as it does for an empty file, the current value is left unchanged.
     */
    public static void loadConfig() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                ConfigData data = GSON.fromJson(reader, ConfigData.class);
                if (data != null && data.indicatorPosition != null) {
                    indicatorPosition = data.indicatorPosition;
                }
                System.out.println("Loaded config: Indicator position = " + indicatorPosition);
            } catch (IOException | JsonSyntaxException e) {
                System.err.println("Failed to load config, using defaults: " + e.getMessage());
                indicatorPosition = IndicatorPosition.RIGHT;
            }
        } else {
            // A missing file is created with the default so later starts find it.
            indicatorPosition = IndicatorPosition.RIGHT;
            saveConfig();
        }
    }

    /**
     * Overwrites the whole file with a pretty-printed ConfigData object; a write failure, such as
     * a missing config directory, is only logged and the in-memory value stays as it is.
     */
    public static void saveConfig() {
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(new ConfigData(indicatorPosition), writer);
            System.out.println("Config saved successfully!");
        } catch (IOException e) {
            System.err.println("Failed to save config: " + e.getMessage());
        }
    }

    /**
     * Constant names are stored as JSON strings, so renaming one stops older files from loading
     * that value.
     */
    public enum IndicatorPosition {
        CENTER,
        LEFT,
        RIGHT
    }

    /**
     * Its field name is the JSON key read and written above.
     */
    private static class ConfigData {
        public IndicatorPosition indicatorPosition;

        public ConfigData(IndicatorPosition indicatorPosition) {
            this.indicatorPosition = indicatorPosition;
        }
    }
}
