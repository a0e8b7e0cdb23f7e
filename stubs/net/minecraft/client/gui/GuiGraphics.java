// Stand-in for Minecraft's GuiGraphics: keeps what is drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public record GuiGraphics(int guiWidth, int guiHeight, List<int[]> fills) {
    public GuiGraphics(int guiWidth, int guiHeight) {
        this(guiWidth, guiHeight, new ArrayList<>());
    }

    /**
     * Only records the fill, where Minecraft's draws it.
     */
    public void fill(int minX, int minY, int maxX, int maxY, int argb) {
        fills.add(new int[] {minX, minY, maxX, maxY, argb});
    }
}
