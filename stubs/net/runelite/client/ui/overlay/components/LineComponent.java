// Stand-in of the game client, which no registry serves: only what the plug-in calls.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.Objects;
import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class LineComponent implements LayoutableRenderableEntity {
    String left;
    String right;

    /**
     * Always one white line; RuneLite's LineComponent takes colours and wraps long text.
     */
    @Override
    public Dimension render(Graphics2D graphics, int width) {
        String right = Objects.toString(this.right, "");
        int ascent = graphics.getFontMetrics().getAscent();
        graphics.setColor(Color.WHITE);
        graphics.drawString(Objects.toString(left, ""), 0, ascent);
        graphics.drawString(right, width - graphics.getFontMetrics().stringWidth(right), ascent);
        return new Dimension(width, graphics.getFontMetrics().getHeight());
    }
}
