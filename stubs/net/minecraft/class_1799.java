// Stand-in for the game's item stack.
package net.minecraft;

public record class_1799(Item method_7909) {
    public record Item(String method_7876) { }
}
