// Stand-in of the game client, which no registry serves: only what the plug-in calls.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.StandInWorld;

public class TileObjects {
    public static List<TileObject> getAt(WorldPoint point, int... ids) {
        return StandInWorld.OBJECTS.stream()
                .filter(withId(ids).and(o -> o.getWorldLocation().equals(point)))
                .collect(Collectors.toList());
    }

    public static TileObject getNearest(int... ids) {
        return getNearest(withId(ids));
    }

    private static Predicate<TileObject> withId(int... ids) {
        return o -> IntStream.of(ids).anyMatch(id -> id == o.getId());
    }

    public static TileObject getNearest(Predicate<TileObject> filter) {
        WorldPoint here = Players.getLocal().getWorldLocation();
        return StandInWorld.OBJECTS.stream().filter(filter)
                .min(Comparator.comparingInt(o -> o.getWorldLocation().distanceTo(here))).orElse(null);
    }
}
