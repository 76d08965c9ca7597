// Stand-in of the game client, which no registry serves: only what the plug-in calls.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.StandInWorld;

/** The stand-in's walks arrive at once, so the player is never mid-walk. */
public class Movement {
    public static boolean walkTo(WorldPoint destination) {
        StandInWorld.PLAYER.setWorldLocation(destination);
        return true;
    }

    public static boolean walkTo(WorldArea area) {
        return walkTo(new WorldPoint(area.x() + area.width() / 2, area.y() + area.height() / 2, area.plane()));
    }

    public static void walk(WorldPoint destination) {
        walkTo(destination);
    }

    public static boolean shouldWalk() {
        return true;
    }

    public static boolean isRunEnabled() {
        return StandInWorld.runEnabled;
    }

    public static int getRunEnergy() {
        return StandInWorld.runEnergy;
    }

    public static void toggleRun() {
        StandInWorld.runEnabled = !StandInWorld.runEnabled;
    }
}
