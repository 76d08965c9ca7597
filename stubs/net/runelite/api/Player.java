// Stand-in of the game client, which no registry serves: only what the plug-in calls.
package net.runelite.api;

import lombok.AllArgsConstructor;
import lombok.Data;
import net.runelite.api.coords.WorldPoint;

@Data
@AllArgsConstructor
public class Player {
    private WorldPoint worldLocation;
}
