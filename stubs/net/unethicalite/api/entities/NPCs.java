// Stand-in of the game client, which no registry serves: only what the plug-in calls.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.StandInWorld;

public class NPCs {
    public static NPC getNearest(String... names) {
        WorldPoint here = Players.getLocal().getWorldLocation();
        return StandInWorld.NPCS.stream().filter(npc -> Arrays.asList(names).contains(npc.getName()))
                .min(Comparator.comparingInt(npc -> npc.getWorldLocation().distanceTo(here))).orElse(null);
    }
}
