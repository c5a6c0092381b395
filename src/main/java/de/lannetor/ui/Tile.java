/*
 * A clickable grid tile for one configured id, placed by its slot index. The screen pushes problem
 * and status keys into it through state. A non-empty problem makes the tile inactive, and state
 * also sets the tooltip hint and builds the narrated message from the title and the current
 * status, hint or problem. Drawing is handed to TileRenderer along with an eased hover amount.
 * Enter, Space or keypad Enter run the action the same way a click does.
 */
package de.lannetor.ui;

import de.lannetor.GMenuClient;
import de.lannetor.config.GMenuConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

final class Tile extends AbstractWidget {
    final int index;
    final Component title;
    /**
     * A translation key; empty means the tile has no status.
     */
    String status = "";
    private String hint = "";
    private final Runnable action;
    private float hover;
    private long lastFrame = System.nanoTime();

    Tile(int index, String id, GridLayout grid, Runnable action) {
        super(grid.slotX(index), grid.slotY(index), grid.tileWidth(), grid.tileHeight(),
            Component.translatable("gmenu.tile." + id));
        this.index = index;
        title = getMessage();
        this.action = action;
    }

    void state(String problem, String freshStatus) {
        active = problem.isEmpty();
        status = active ? freshStatus : "gmenu.unavailable";
        String freshHint = active ? "gmenu.hint." + GMenuConfig.TILES.get(index) : problem;
        // The tooltip is rebuilt only when the hint changes, because state runs on every tick.
        if (!freshHint.equals(hint)) {
            hint = freshHint;
            setTooltip(Tooltip.create(Component.translatable(hint)));
        }
        // With no problem and an empty status, the message is the title, ". " and the hint; with a
        // problem, it ends with the problem text.
        setMessage(title.copy().append(Component.literal(". "))
            .append(Component.translatable(active ? (status.isEmpty() ? freshHint : status) : problem)));
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partial) {
        long now = System.nanoTime();
        // Delta is capped at 0.1 s; at 60 fps each frame closes 1 − e^(−14/60) ≈ 21% of the gap to
        // the target.
        float delta = Math.min(0.1F, (now - lastFrame) / 1_000_000_000.0F);
        lastFrame = now;
        float target = active && isHoveredOrFocused() ? 1.0F : 0.0F;
        hover = GMenuClient.config.animations
            ? hover + (target - hover) * (1.0F - (float) Math.exp(-14.0F * delta))
            : target;
        TileRenderer.draw(graphics, Minecraft.getInstance().font, this, hover);
    }

    @Override
    public void onClick(MouseButtonEvent event, boolean doubleClick) {
        action.run();
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // Only an active, focused tile reacts; any other key falls through as unhandled.
        if (active && isFocused()
            && (event.key() == GLFW.GLFW_KEY_ENTER || event.key() == GLFW.GLFW_KEY_SPACE
                || event.key() == GLFW.GLFW_KEY_KP_ENTER)) {
            playDownSound(Minecraft.getInstance().getSoundManager());
            action.run();
            return true;
        }
        return false;
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput output) {
        defaultButtonNarrationText(output);
    }
}
