// Stand-in of the game client, which no registry serves: only what the plug-in calls.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

/** Draws its children one under another; the border's x, y, width and height are its left, top, right and bottom insets. */
@Getter
@Setter
public class PanelComponent {
    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    /** What the last render drew, kept after the children are cleared. */
    private List<LayoutableRenderableEntity> drawn = List.of();
    private Rectangle border = new Rectangle();
    private Dimension preferredSize = new Dimension(129, 0);

    public Dimension render(Graphics2D graphics) {
        drawn = List.copyOf(children);
        int width = preferredSize.width;
        int lineHeight = graphics.getFontMetrics().getHeight() + 1;
        int height = Math.max(preferredSize.height, border.y + border.height + children.size() * lineHeight);
        graphics.setColor(new Color(70, 61, 50, 220));
        graphics.fillRect(0, 0, width, height);
        int y = border.y;
        for (LayoutableRenderableEntity child : children) {
            graphics.translate(border.x, y);
            Dimension size = child.render(graphics, width - border.x - border.width);
            graphics.translate(-border.x, -y);
            y += size.height + 1;
        }
        return new Dimension(width, height);
    }
}
