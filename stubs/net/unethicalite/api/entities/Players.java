// Stand-in of the game client, which no registry serves: only what the plug-in calls.
package net.unethicalite.api.entities;

import net.runelite.api.Player;
import net.unethicalite.api.StandInWorld;

public class Players {
    public static Player getLocal() {
        return StandInWorld.PLAYER;
    }
}
