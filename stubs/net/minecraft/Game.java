// Stand-in for the game's start: loads the mod through fabric.mod.json, plays the player from standard input.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class Game {
    private static final class_437 MOD_LIST = new class_437(class_2561.method_43471("modmenu.title"));
    private static final List<ModMenuApi> modMenus = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        start();
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            run(input.nextLine());
        }
    }

    public static void start() throws Exception {
        new File("config").mkdirs();
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_310.Player();
        client.field_1687 = new class_310.World();
        client.field_1755 = null;
        HudRenderCallback.EVENT.listeners.clear();
        ClientTickEvents.END_CLIENT_TICK.listeners.clear();
        modMenus.clear();
        // Only the main and modmenu entrypoint lists are read, each class made with its
        // no-argument constructor; the Fabric loader also runs client and server entrypoints.
        var entrypoints = JsonParser.parseReader(new InputStreamReader(Game.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) make(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("modmenu")) {
            modMenus.add((ModMenuApi) make(name));
        }
    }

    private static Object make(JsonElement name) throws Exception {
        return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
    }

    public static void run(String line) {
        class_310 client = class_310.method_1551();
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "give" -> client.field_1724.method_31548().field_7547.add(new class_1799(new class_1799.Item(words[1])));
                case "block" -> client.field_1687.blocks.add(List.of(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])));
                case "tp" -> {
                    client.field_1724.x = Double.parseDouble(words[1]);
                    client.field_1724.y = Double.parseDouble(words[2]);
                    client.field_1724.z = Double.parseDouble(words[3]);
                }
                case "key" -> {
                    int code = Integer.parseInt(words[1]);
                    KeyBindingHelper.BINDINGS.stream().filter(binding -> binding.code == code).forEach(binding -> binding.presses++);
                }
                case "frame" -> {
                    // A frame runs each end-tick listener once, then each HUD listener with a tick
                    // delta of 1.0; the game itself ticks at a fixed rate, apart from frames.
                    ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
                    HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(new class_332(), 1.0f));
                }
                case "modmenu" -> modMenus.forEach(api -> client.method_1507(api.getModConfigScreenFactory().create(MOD_LIST)));
                case "select" -> ((ConfigBuilder.Screen) client.field_1755).entries().forEach(entry -> entry.select(words[1]));
                case "reset" -> ((ConfigBuilder.Screen) client.field_1755).entries().forEach(ConfigEntryBuilder.EnumSelector::reset);
                case "save" -> ((ConfigBuilder.Screen) client.field_1755).save();
                default -> throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            System.out.println("unknown: " + line);
        }
    }
}
