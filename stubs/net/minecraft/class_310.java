// Stand-in for the game's client, player, world and window.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public Player field_1724;
    public World field_1687;
    public class_437 field_1755;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        System.out.println(screen == null ? "screen none" : "screen " + screen.title.key());
    }

    /**
     * Always 480 by 270, where the game gives the window's current scaled size.
     */
    public Window method_22683() {
        return new Window(480, 270);
    }

    public record Window(int method_4486, int method_4502) { }

    public static class Player {
        public double x;
        public double y;
        public double z;
        private final Inventory inventory = new Inventory();

        public Inventory method_31548() {
            return inventory;
        }

        public class_2338 method_24515() {
            return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        }

        public double method_23317() {
            return x;
        }

        public double method_23318() {
            return y;
        }

        public double method_23321() {
            return z;
        }

        public static class Inventory {
            public final List<class_1799> field_7547 = new ArrayList<>();
        }
    }

    public static class World {
        final Set<List<Integer>> blocks = new HashSet<>();

        /**
         * A fixed bottom of -64, where the game takes it from the world's dimension.
         */
        public int method_31607() {
            return -64;
        }

        public BlockState method_8320(class_2338 pos) {
            return new BlockState(!blocks.contains(List.of(pos.x, pos.y, pos.z)));
        }

        public void method_43128(Player player, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
            System.out.println("sound " + sound + " at " + x + "," + y + "," + z + " " + category + " volume " + volume + " pitch " + pitch);
        }

        public record BlockState(boolean method_26215) { }
    }
}
