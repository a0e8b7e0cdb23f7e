// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

public record MobEffect(int color) {
    public int getColor() {
        return color;
    }
}
