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
public class TitleComponent implements LayoutableRenderableEntity {
    /**
     * An unset color stays null in this stub, whereas RuneLite's builder defaults it to white.
     */
    Color color;
    String text;

    @Override
    public Dimension render(Graphics2D graphics, int width) {
        String text = Objects.toString(this.text, "");
        graphics.setColor(color);
        graphics.drawString(text, (width - graphics.getFontMetrics().stringWidth(text)) / 2, graphics.getFontMetrics().getAscent());
        return new Dimension(width, graphics.getFontMetrics().getHeight());
    }
}
