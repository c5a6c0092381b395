/*
 * Maps a 1484×1060 menu texture onto the screen using a GridLayout's scale, which is tile width
 * over 300. atX and atY turn texture pixels into screen positions by offsetting from the frame's
 * top-left corner, which sits 114 and 230 texture pixels before the grid. frame draws four crops
 * around the grid and fills the grid area, and tile picks a tile's crop by its slot.
 */
package de.lannetor.ui;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

final class PixelArt {
    private static final Identifier TEXTURE =
        Identifier.fromNamespaceAndPath("gmenu", "textures/gui/stone_menu.png");

    static void region(GuiGraphicsExtractor graphics, int x, int y, int width, int height,
            int u, int v, int uWidth, int vHeight) {
        // blit takes UVs as fractions of the texture size, so the pixel bounds are divided by 1484
        // and 1060.
        graphics.blit(TEXTURE, x, y, x + width, y + height,
            u / 1484.0F, (u + uWidth) / 1484.0F,
            v / 1060.0F, (v + vHeight) / 1060.0F);
    }

    static float scale(GridLayout grid) {
        return grid.tileWidth() / 300.0F;
    }

    static int left(GridLayout grid) {
        return grid.x() - Math.round(114.0F * scale(grid));
    }

    static int top(GridLayout grid) {
        // Undoes the 230-pixel offset that GridLayout.fit adds, so this is the frame's upper edge.
        return grid.y() - Math.round(230.0F * scale(grid));
    }

    static int atX(GridLayout grid, int pixel) {
        return left(grid) + Math.round(pixel * scale(grid));
    }

    static int atY(GridLayout grid, int pixel) {
        return top(grid) + Math.round(pixel * scale(grid));
    }

    static void piece(GuiGraphicsExtractor graphics, GridLayout grid, int u, int v, int uWidth, int vHeight) {
        region(graphics, atX(grid, u), atY(grid, v),
            Math.round(uWidth * scale(grid)), Math.round(vHeight * scale(grid)),
            u, v, uWidth, vHeight);
    }

    static void frame(GuiGraphicsExtractor graphics, GridLayout grid) {
        // Top, left, right and bottom crops of the frame texture around the tile grid.
        piece(graphics, grid, 0, 0, 1484, 230);
        piece(graphics, grid, 0, 230, 114, 620);
        piece(graphics, grid, 1366, 230, 118, 620);
        piece(graphics, grid, 0, 850, 1484, 210);
        // A dark backing behind the grid that shows through empty slots.
        graphics.fill(grid.x(), grid.y(), grid.x() + grid.totalWidth(), grid.y() + grid.totalHeight(), 0xFF171918);
    }

    private static final Identifier WAYPOINTS =
        Identifier.fromNamespaceAndPath("gmenu", "textures/gui/waypoints_tile.png");

    static void tile(GuiGraphicsExtractor graphics, int index, int x, int y, int width, int height) {
        // Slot 6 uses its own whole texture instead of a crop from the frame image.
        if (index == 6) {
            graphics.blit(WAYPOINTS, x, y, x + width, y + height, 0f, 1f, 0f, 1f);
            return;
        }
        // Crops are 316 texture pixels apart across and 310 down, so slot 5 takes the crop at u
        // 430, v 540.
        region(graphics, x, y, width, height,
            114 + (index % 4) * 316, 230 + (index / 4) * 310, 304, 300);
    }
}
