// Stand-in of the game client, which no registry serves: only what the plug-in calls.
package net.unethicalite.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

/** The small game world that the item, bank, movement and entity calls read and change. */
public final class StandInWorld {
    public static final Player PLAYER = new Player(new WorldPoint(0, 0, 0));
    public static final Item[] INVENTORY = new Item[28];
    public static final List<Item> BANK = new ArrayList<>();
    public static final List<TileObject> OBJECTS = new ArrayList<>();
    public static final List<NPC> NPCS = new ArrayList<>();
    /** Each interaction: which object, item or NPC was acted on. */
    public static final List<String> LOG = new ArrayList<>();
    public static int runEnergy = 100;
    public static boolean runEnabled;
    public static boolean bankOpen;

    private StandInWorld() {
    }

    public static void reset() {
        PLAYER.setWorldLocation(new WorldPoint(0, 0, 0));
        Arrays.fill(INVENTORY, null);
        BANK.clear();
        OBJECTS.clear();
        NPCS.clear();
        LOG.clear();
        runEnergy = 100;
        runEnabled = false;
        bankOpen = false;
    }

    /** Puts the item into the first free inventory slot, if there is one. */
    public static void addToInventory(Item item) {
        for (int i = 0; i < INVENTORY.length; i++) {
            if (INVENTORY[i] == null) {
                INVENTORY[i] = item;
                return;
            }
        }
    }
}
