// Stand-in for the game's block position.
package net.minecraft;

/**
 * Unlike the game's block position, it defines no equals or hashCode.
 */
public class class_2338 {
    int x;
    int y;
    int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10264() {
        return y;
    }

    public class_2338 method_10074() {
        return new class_2338(x, y - 1, z);
    }

    public class_2339 method_25503() {
        return new class_2339(x, y, z);
    }

    public static class class_2339 extends class_2338 {
        class_2339(int x, int y, int z) {
            super(x, y, z);
        }

        public void method_10100(int dx, int dy, int dz) {
            x += dx;
            y += dy;
            z += dz;
        }

        public class_2338 method_10062() {
            return new class_2338(x, y, z);
        }
    }
}
