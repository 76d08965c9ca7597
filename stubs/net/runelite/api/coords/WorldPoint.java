// Stand-in of the game client, which no registry serves: only what the plug-in calls.
package net.runelite.api.coords;

public record WorldPoint(int x, int y, int plane) {

    /** Tiles between the two points, or MAX_VALUE on another plane. */
    public int distanceTo(WorldPoint other) {
        return plane != other.plane ? Integer.MAX_VALUE : Math.max(Math.abs(x - other.x), Math.abs(y - other.y));
    }
}
