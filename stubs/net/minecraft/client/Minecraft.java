// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

/**
 * Player and level stay null unless assigned.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public Player player;
    public ClientLevel level;

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
