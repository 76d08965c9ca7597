/*
 * Drives SquireSorceressGarden through a PluginManager as the client would. Each test fills
 * StandInWorld with a player, objects, NPCs, inventory and bank, sets config keys and starts the
 * plug-in. It then posts GameTick, InventoryChanged and XpDropEvent events on the event bus.
 * Results are read back from the task name each tick returns, StandInWorld's LOG of interactions,
 * the player's location, the bank's state and the lines the overlay drew.
 */
package gg.normetro.minigames;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.minigames.overlay.InfoBox;

import java.awt.image.BufferedImage;
import java.text.NumberFormat;
import java.util.List;
import java.util.function.IntSupplier;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.events.XpDropEvent;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.components.LayoutableRenderableEntity;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.unethicalite.api.StandInWorld;
import net.unethicalite.api.events.InventoryChanged;
import net.unethicalite.api.events.InventoryChanged.ChangeType;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each job through the plug-in as the stand-in client loads it. */
class SquireSorceressGardenTest {

    private final PluginManager client = new PluginManager();
    private SquireSorceressGarden garden;

    @BeforeEach
    void resetWorld() {
        // StandInWorld keeps its lists and flags in static fields, so without this reset a test
        // would begin with the previous test's objects, items and log.
        StandInWorld.reset();
    }

    /**
     * Stores the value under the config's group, where the plug-in's config proxy reads it on its
     * next call. Values are kept as strings, so both true and "MAKE" work, and a key set after
     * start still changes later renders.
     */
    private void set(String key, Object value) {
        client.getConfigManager().setConfiguration("squiresorceressgarden", key, value);
    }

    private void start() throws Exception {
        garden = client.startPlugin(SquireSorceressGarden.class);
    }

    private void post(Object event) {
        client.getEventBus().post(event);
    }

    /**
     * One tick runs the task manager once; the name returned is that of the last task that acted,
     * so it stays unchanged on a tick where none acts.
     */
    private String tick() {
        post(new GameTick());
        return garden.getManager().getCurrentTask();
    }

    /**
     * Only posts events and leaves the inventory itself as it was, so these feed the plug-in's
     * counters alone.
     */
    private void added(int... ids) {
        for (int id : ids) {
            post(new InventoryChanged(ChangeType.ITEM_ADDED, id));
        }
    }

    @Test
    void startsWithTheClientSettingsAndStops() throws Exception {
        set("botActivity", "MAKE");
        start();
        // Start-up has registered the overlay as the first entry in the manager's list.
        assertInstanceOf(InfoBox.class, client.getOverlayManager().getOverlays().get(0));
        assertEquals("Making Juice", tick());
        // One item of id 10845 raises the bonus count from 0 to 1.
        added(10845);
        assertEquals(1, garden.getBonusCount());

        client.stopPlugin(garden);
        assertTrue(client.getOverlayManager().getOverlays().isEmpty());
        // Stopping removes the overlay and also resets the counters.
        assertEquals(0, garden.getBonusCount());
    }

    @Test
    void inventoryEventsCountBonusSeedsAndEachHerb() throws Exception {
        start();
        // The two 10845s give a bonus count of 2, and the eleven herb ids from 249 to 267 plus
        // 2481 give a seed count of 11; 995 is counted by neither.
        added(10845, 10845, 249, 251, 253, 255, 257, 259, 261, 263, 265, 267, 2481, 995);
        // Removals do not lower the counts: after these, the bonus count stays 2 and count249
        // stays 1.
        post(new InventoryChanged(ChangeType.ITEM_REMOVED, 10845));
        post(new InventoryChanged(ChangeType.ITEM_REMOVED, 249));

        assertEquals(2, garden.getBonusCount());
        assertEquals(11, garden.getSeedCount());
        for (IntSupplier count : List.<IntSupplier>of(garden::getCount249, garden::getCount251, garden::getCount253,
                garden::getCount255, garden::getCount257, garden::getCount259, garden::getCount261, garden::getCount263,
                garden::getCount265, garden::getCount267, garden::getCount2481)) {
            assertEquals(1, count.getAsInt());
        }
    }

    @Test
    void thievingXpDropActsOnTheObjectAtItsTile() throws Exception {
        WorldPoint tile = new WorldPoint(3268, 3167, 0);
        // A fountain with the same id stands one tile east of the target tile, so only picking by
        // tile chooses the right one.
        StandInWorld.OBJECTS.add(new TileObject(10355, "Fountain", new WorldPoint(3269, 3167, 0), List.of()));
        StandInWorld.OBJECTS.add(new TileObject(10355, "Fountain", tile, List.of()));
        start();

        // An Agility drop triggers nothing; only a Thieving drop makes the plug-in act.
        post(new XpDropEvent(Skill.AGILITY));
        assertTrue(StandInWorld.LOG.isEmpty());
        post(new XpDropEvent(Skill.THIEVING));
        // Exactly one interaction is logged, on the fountain at 3268,3167 and not the one at 3269.
        assertEquals(List.of("object 10355 at " + tile), StandInWorld.LOG);
    }

    /**
     * The panel clears its children after each render, so the lines are read from drawn, which
     * keeps what the last render showed.
     */
    private List<LayoutableRenderableEntity> render() {
        OverlayPanel overlay = client.getOverlayManager().getOverlays().get(0);
        overlay.render(new BufferedImage(300, 400, BufferedImage.TYPE_INT_ARGB).createGraphics());
        return overlay.getPanelComponent().getDrawn();
    }

    /**
     * Throws ClassCastException if the entry at that index is not a LineComponent.
     */
    private static String right(List<LayoutableRenderableEntity> lines, int index) {
        return ((LineComponent) lines.get(index)).getRight();
    }

    @Test
    void overlayShowsRuntimeTaskAndTheCountsTheConfigSelects() throws Exception {
        start();
        assertEquals("Completing Minigame", tick());
        // Three 10845s and two 249s feed the rows checked below.
        added(10845, 10845, 10845, 249, 249);

        List<LayoutableRenderableEntity> lines = render();
        assertEquals(5, lines.size());
        // The runtime row is hours, minutes and seconds, two digits each.
        assertTrue(right(lines, 1).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("Completing Minigame", right(lines, 2));
        // The bonus row shows the 3 items with a per-hour rate.
        assertTrue(right(lines, 3).matches("3 \\(\\d+/hr\\)"));
        // The fifth line is parsed with the default locale's grouping separators and must be a
        // multiple of 1500.
        assertEquals(0, NumberFormat.getIntegerInstance().parse(right(lines, 4)).longValue() % 1500);

        set("pickHerbs", true);
        // pickHerbs, set after start, takes effect on the next render: the panel has four lines,
        // and row 3 now shows the 2 herbs.
        lines = render();
        assertEquals(4, lines.size());
        assertTrue(right(lines, 3).matches("2 \\(\\d+/hr\\)"));

        set("breakDownHerbs", true);
        lines = render();
        // Breaking herbs down adds ten rows to the four. Row 3 keeps the total of 2, and row 4
        // shows a herb with none picked as 0 (0/hr).
        assertEquals(14, lines.size());
        assertTrue(right(lines, 3).matches("2 \\(\\d+/hr\\)"));
        assertEquals("0 (0/hr)", right(lines, 4));

        garden.setPaintDisabled(true);
        BufferedImage image = new BufferedImage(300, 400, BufferedImage.TYPE_INT_ARGB);
        // With paint disabled the overlay returns null and draws nothing, so the pixel stays 0,
        // fully transparent.
        assertNull(client.getOverlayManager().getOverlays().get(0).render(image.createGraphics()));
        assertEquals(0, image.getRGB(5, 5));
    }

    private static void give(int id, int amount) {
        for (int i = 0; i < amount; i++) {
            StandInWorld.addToInventory(new Item(id, "Item"));
        }
    }

    private static void bank(int id, int amount) {
        for (int i = 0; i < amount; i++) {
            StandInWorld.BANK.add(new Item(id, "Item"));
        }
    }

    @Test
    void minigameTurnsRunOnWalksToTheGardenAndActsOnIt() throws Exception {
        WorldPoint gardenPoint = new WorldPoint(2916, 5489, 0);
        StandInWorld.OBJECTS.add(new TileObject(12943, "Tree", gardenPoint, List.of()));
        StandInWorld.PLAYER.setWorldLocation(new WorldPoint(3280, 3175, 0));
        // At 24 energy run stays off; at 25 it is turned on, so the threshold lies between the
        // two.
        StandInWorld.runEnergy = 24;
        start();

        assertEquals("Completing Minigame", tick());
        assertFalse(StandInWorld.runEnabled);
        // The walk reaches the garden in a single tick, and nothing is acted on until the next
        // tick.
        assertEquals(gardenPoint, StandInWorld.PLAYER.getWorldLocation());
        assertTrue(StandInWorld.LOG.isEmpty());

        StandInWorld.runEnergy = 25;
        assertEquals("Completing Minigame", tick());
        assertTrue(StandInWorld.runEnabled);
        // Once run is on, the same tick acts on the tree at the garden point, and the bank is
        // never opened.
        assertEquals(List.of("object 12943 at " + gardenPoint), StandInWorld.LOG);
        assertFalse(StandInWorld.bankOpen);
    }

    @Test
    void minigameWithAFullInventoryBanksAtAlKharid() throws Exception {
        StandInWorld.OBJECTS.add(new TileObject(12943, "Tree", new WorldPoint(2916, 5489, 0), List.of()));
        StandInWorld.PLAYER.setWorldLocation(new WorldPoint(2916, 5489, 0));
        // 28 items fill the inventory, which sends the minigame job to the bank.
        give(10845, 28);
        start();

        // First tick: walk into Al Kharid bank's area. The second opens the bank, the third
        // deposits all 28 items, the fourth closes it while still reporting Banking, and the fifth
        // returns to the minigame.
        assertEquals("Banking", tick());
        assertTrue(BankLocation.AL_KHARID_BANK.getArea().contains(StandInWorld.PLAYER));
        tick();
        assertTrue(StandInWorld.bankOpen);
        tick();
        assertTrue(Inventory.getAll().isEmpty());
        assertEquals(28, StandInWorld.BANK.size());
        assertEquals("Banking", tick());
        assertFalse(StandInWorld.bankOpen);
        // Banking works through bank state, not through logged interactions.
        assertTrue(StandInWorld.LOG.isEmpty());
        assertEquals("Completing Minigame", tick());
    }

    @Test
    void makeBanksTheIngredientsAndUsesThePestleOnThem() throws Exception {
        set("botActivity", "MAKE");
        WorldPoint start = new WorldPoint(3280, 3175, 0);
        StandInWorld.PLAYER.setWorldLocation(start);
        // The inventory starts with 233 and one 10849 that must be deposited; the bank holds 12 of
        // 1919 and 30 of 10845.
        give(233, 1);
        give(10849, 1);
        bank(1919, 12);
        bank(10845, 30);
        start();

        // Each tick does one step: open the bank, deposit 10849, withdraw 9 of 1919, withdraw 18
        // of 10845 (twice the 9), then use 233 on each of the 18 without moving.
        assertEquals("Making Juice", tick());
        assertTrue(StandInWorld.bankOpen);
        tick();
        assertFalse(Inventory.contains(10849));
        tick();
        assertEquals(9, Inventory.getCount(1919));
        tick();
        assertEquals(18, Inventory.getCount(10845));
        assertTrue(StandInWorld.LOG.isEmpty());
        tick();
        assertEquals(18, StandInWorld.LOG.size());
        assertTrue(StandInWorld.LOG.stream().allMatch("item 233 on item 10845"::equals));
        assertEquals(start, StandInWorld.PLAYER.getWorldLocation());

        // Resets only the world; the plug-in keeps running with its own state.
        StandInWorld.reset();
        give(233, 1);
        give(1919, 1);
        give(10845, 1);
        // With just one of each ingredient, the job opens the bank instead of using 233.
        tick();
        assertTrue(StandInWorld.bankOpen);
        assertTrue(StandInWorld.LOG.isEmpty());
    }

    @Test
    void exchangeBanksTheJuiceAndWalksToTheTrader() throws Exception {
        set("botActivity", "EXCHANGE");
        StandInWorld.PLAYER.setWorldLocation(new WorldPoint(3269, 3167, 0));
        StandInWorld.NPCS.add(new NPC("Trader", new WorldPoint(3288, 3183, 0)));
        give(233, 1);
        bank(10849, 3);
        start();

        assertEquals("Turning In Juice", tick());
        assertTrue(StandInWorld.bankOpen);
        // All 3 of 10849 are withdrawn, leaving the bank empty.
        tick();
        assertEquals(3, Inventory.getCount(10849));
        assertTrue(StandInWorld.BANK.isEmpty());
        tick();
        // The walk stops at 3287,3182, one tile diagonal from the Trader, and nothing is acted on
        // yet.
        assertEquals(new WorldPoint(3287, 3182, 0), StandInWorld.PLAYER.getWorldLocation());
        assertTrue(StandInWorld.LOG.isEmpty());
    }
}
