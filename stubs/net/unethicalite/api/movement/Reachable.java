// Stand-in of the game client, which no registry serves: only what the plug-in calls.
package net.unethicalite.api.movement;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;

public class Reachable {
    /** An object is in reach from its own tile or one beside it. */
    public static boolean isInteractable(TileObject object) {
        return object.getWorldLocation().distanceTo(Players.getLocal().getWorldLocation()) <= 1;
    }
}
