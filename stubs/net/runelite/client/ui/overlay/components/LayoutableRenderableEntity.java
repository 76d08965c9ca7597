// Stand-in of the game client, which no registry serves: only what the plug-in calls.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;

public interface LayoutableRenderableEntity {
    /** Draws at the graphics' origin within the given width; returns the size drawn. */
    Dimension render(Graphics2D graphics, int width);
}
