// Stand-in of the game client, which no registry serves: only what the plug-in calls.
package net.unethicalite.api.items;

import java.util.Iterator;
import java.util.function.Predicate;
import net.runelite.api.Item;
import net.unethicalite.api.StandInWorld;

/** Items move between the inventory and the bank only while the bank is open. */
public class Bank {
    public enum WithdrawMode {
        ITEM
    }

    public static void open() {
        StandInWorld.bankOpen = true;
    }

    public static void close() {
        StandInWorld.bankOpen = false;
    }

    public static boolean isOpen() {
        return StandInWorld.bankOpen;
    }

    public static void depositInventory() {
        depositAll(item -> true);
    }

    public static void depositAll(int... ids) {
        depositAll(Inventory.withId(ids));
    }

    /**
     * In this stub, deposits and the withdraw below move items at once, whereas in the client
     * these calls only send an action and the inventory changes on a later game tick.
     */
    private static void depositAll(Predicate<Item> filter) {
        Item[] slots = StandInWorld.INVENTORY;
        for (int i = 0; i < slots.length && isOpen(); i++) {
            if (slots[i] != null && filter.test(slots[i])) {
                StandInWorld.BANK.add(slots[i]);
                slots[i] = null;
            }
        }
    }

    public static void withdraw(int id, int amount, WithdrawMode mode) {
        withdraw(Inventory.withId(id), amount, mode);
    }

    public static void withdraw(Predicate<Item> filter, int amount, WithdrawMode mode) {
        Iterator<Item> items = StandInWorld.BANK.iterator();
        while (isOpen() && amount > 0 && items.hasNext() && !Inventory.isFull()) {
            Item item = items.next();
            if (filter.test(item)) {
                items.remove();
                StandInWorld.addToInventory(item);
                amount--;
            }
        }
    }

    public static void withdrawAll(int id, WithdrawMode mode) {
        withdraw(id, Integer.MAX_VALUE, mode);
    }
}
