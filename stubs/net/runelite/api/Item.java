// Stand-in of the game client, which no registry serves: only what the plug-in calls.
package net.runelite.api;

import lombok.Value;
import net.unethicalite.api.StandInWorld;

@Value
public class Item {
    int id;
    String name;

    public void interact(String... actions) {
        StandInWorld.LOG.add("item " + id);
    }

    public void useOn(Item item) {
        StandInWorld.LOG.add("item " + id + " on item " + item.id);
    }

    public void useOn(NPC npc) {
        StandInWorld.LOG.add("item " + id + " on npc " + npc.getName());
    }
}
