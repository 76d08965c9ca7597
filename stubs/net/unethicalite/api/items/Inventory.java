// Stand-in of the game client, which no registry serves: only what the plug-in calls.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import net.runelite.api.Item;
import net.unethicalite.api.StandInWorld;

public class Inventory {
    public static boolean isFull() {
        return getAll().size() == StandInWorld.INVENTORY.length;
    }

    public static boolean contains(int... ids) {
        return getFirst(ids) != null;
    }

    public static boolean contains(Predicate<Item> filter) {
        return getFirst(filter) != null;
    }

    public static Item getFirst(int... ids) {
        return getFirst(withId(ids));
    }

    public static Item getFirst(Predicate<Item> filter) {
        return getAll().stream().filter(filter).findFirst().orElse(null);
    }

    public static List<Item> getAll() {
        return Arrays.stream(StandInWorld.INVENTORY).filter(Objects::nonNull).collect(Collectors.toList());
    }

    public static Item getItem(int slot) {
        return StandInWorld.INVENTORY[slot];
    }

    public static int getCount(int... ids) {
        return (int) getAll().stream().filter(withId(ids)).count();
    }

    static Predicate<Item> withId(int... ids) {
        return item -> IntStream.of(ids).anyMatch(id -> id == item.getId());
    }
}
