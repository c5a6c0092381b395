/*
 * Fits the menu artwork, a 1484×1060 design, onto the screen at a scale of at most 0.38 and places
 * a four-column grid of square tiles inside it. At 854×480 the scale caps at 0.38, giving
 * 114-pixel tiles, a 6-pixel gap, x = (854 − 474)/2 = 190 and y = (480 − 403)/2 + 87 = 125.
 */
package de.lannetor.ui;

public record GridLayout(int x, int y, int tileWidth, int tileHeight, int gap) {
    public static GridLayout fit(int screenWidth, int screenHeight) {
        float scale = Math.min(0.38F, Math.min((screenWidth - 16) / 1484.0F, (screenHeight - 12) / 1060.0F));
        int tile = Math.max(1, Math.round(300.0F * scale));
        int gap = Math.max(1, Math.round(16.0F * scale));
        int width = tile * 4 + gap * 3;
        int x = (screenWidth - width) / 2;
        int y = (screenHeight - Math.round(1060.0F * scale)) / 2 + Math.round(230.0F * scale);
        return new GridLayout(x, y, tile, tile, gap);
    }

    public int slotX(int index) {
        return x + index % 4 * (tileWidth + gap);
    }

    public int slotY(int index) {
        return y + index / 4 * (tileHeight + gap);
    }

    public int totalWidth() {
        return tileWidth * 4 + gap * 3;
    }

    public int totalHeight() {
        return tileHeight * 2 + gap;
    }
}
