// Stand-in of the game client, which no registry serves: only what the plug-in calls.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;
import lombok.Value;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.StandInWorld;

@Value
public class TileObject {
    int id;
    String name;
    WorldPoint worldLocation;
    List<String> actions;

    public boolean hasAction(String... names) {
        return actions.stream().anyMatch(Arrays.asList(names)::contains);
    }

    /** Logs that this object was acted on; the action's text is not logged. */
    public void interact(String action) {
        StandInWorld.LOG.add("object " + id + " at " + worldLocation);
    }
}
