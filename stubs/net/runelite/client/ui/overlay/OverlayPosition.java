// Stand-in of the game client, which no registry serves: only what the plug-in calls.
package net.runelite.client.ui.overlay;

public enum OverlayPosition {
    BOTTOM_LEFT
}
