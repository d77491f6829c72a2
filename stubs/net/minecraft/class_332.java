// Stand-in for the game's draw context: it prints what it draws.
package net.minecraft;

public class class_332 {
    public void method_25290(class_2960 id, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        System.out.println("draw " + id.namespace() + ":" + id.path() + " at " + x + "," + y + " uv " + u + "," + v
                + " size " + width + "x" + height + " of " + textureWidth + "x" + textureHeight);
    }
}
