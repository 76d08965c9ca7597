// Stand-in of the game client, which no registry serves: only what the plug-in calls.
package net.runelite.api;

import lombok.Value;
import net.runelite.api.coords.WorldPoint;

@Value
public class NPC {
    String name;
    WorldPoint worldLocation;
}
