// Stand-in of the game client, which no registry serves: an example client that does the client's part.
package net.runelite.client;

import gg.normetro.minigames.SquireSorceressGarden;
import gg.normetro.minigames.SquireSorceressGardenConfig;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.events.XpDropEvent;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.api.StandInWorld;
import net.unethicalite.api.events.InventoryChanged;
import net.unethicalite.api.items.Inventory;
import squire.sorceress.tasks.BotActivity;

/** Arguments are config items, e.g. botActivity=MAKE pickHerbs=true. */
public class ExampleClient {
    private static final PluginManager CLIENT = new PluginManager();
    private static SquireSorceressGarden garden;
    private static int tick;

    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            String[] item = arg.split("=", 2);
            CLIENT.getConfigManager().setConfiguration("squiresorceressgarden", item[0], item[1]);
        }
        StandInWorld.PLAYER.setWorldLocation(new WorldPoint(3280, 3175, 0));
        StandInWorld.runEnergy = 60;
        StandInWorld.addToInventory(new Item(233, "Pestle and mortar"));
        if (CLIENT.getConfigManager().getConfig(SquireSorceressGardenConfig.class).botActivity() == BotActivity.MAKE) {
            StandInWorld.addToInventory(new Item(10849, "Juice"));
        }
        for (int i = 0; i < 24; i++) {
            StandInWorld.BANK.add(i % 8 == 0 ? new Item(10849, "Juice") : i % 2 == 0 ? new Item(1919, "Glass") : new Item(10845, "Fruit"));
        }
        StandInWorld.OBJECTS.add(new TileObject(12943, "Tree", new WorldPoint(2916, 5489, 0), List.of("Pick")));
        StandInWorld.OBJECTS.add(new TileObject(10355, "Fountain", new WorldPoint(3268, 3167, 0), List.of("Drink")));
        StandInWorld.NPCS.add(new NPC("Trader", new WorldPoint(3288, 3183, 0)));

        garden = CLIENT.startPlugin(SquireSorceressGarden.class);
        ticks(6);
        System.out.println("harvest: the inventory fills, then a thieving XP drop");
        int[] harvest = {10845, 249, 10845, 257, 10845, 2481};
        for (int i = 0; !Inventory.isFull(); i++) {
            int id = harvest[i % harvest.length];
            StandInWorld.addToInventory(new Item(id, id == 10845 ? "Fruit" : "Herb"));
            CLIENT.getEventBus().post(new InventoryChanged(InventoryChanged.ChangeType.ITEM_ADDED, id));
        }
        CLIENT.getEventBus().post(new XpDropEvent(Skill.THIEVING));
        System.out.println("bonus " + garden.getBonusCount() + ", herbs " + garden.getSeedCount() + ", acted on " + drainLog());
        ticks(6);

        BufferedImage image = new BufferedImage(300, 400, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        // Each overlay is drawn once into one image, stacked top to bottom with a 4-pixel gap, not
        // redrawn every frame at its set position as in the client.
        for (OverlayPanel overlay : CLIENT.getOverlayManager().getOverlays()) {
            Dimension size = overlay.render(graphics);
            graphics.translate(0, size == null ? 0 : size.height + 4);
        }
        graphics.dispose();
        ImageIO.write(image, "png", new File("overlay.png"));
        System.out.println("overlay drawn into overlay.png");
        CLIENT.stopPlugin(garden);
    }

    /**
     * Posts the ticks one after another with no wait, unlike the client, which posts one GameTick
     * per game tick, so no time passes between them here.
     */
    private static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            CLIENT.getEventBus().post(new GameTick());
            System.out.println("tick " + ++tick + ": task " + garden.getManager().getCurrentTask()
                    + ", acted on " + drainLog() + ", player at " + StandInWorld.PLAYER.getWorldLocation()
                    + ", run " + (StandInWorld.runEnabled ? "on" : "off")
                    + ", inventory " + count(Inventory.getAll().stream().map(Item::getId))
                    + ", bank " + (StandInWorld.bankOpen ? "open " : "closed ") + count(StandInWorld.BANK.stream().map(Item::getId)));
        }
    }

    private static Map<Object, Long> drainLog() {
        Map<Object, Long> acted = count(StandInWorld.LOG.stream());
        StandInWorld.LOG.clear();
        return acted;
    }

    private static Map<Object, Long> count(Stream<?> things) {
        return things.collect(Collectors.groupingBy(Function.identity(), TreeMap::new, Collectors.counting()));
    }
}
