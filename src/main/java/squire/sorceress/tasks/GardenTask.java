package squire.sorceress.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireSorceressGardenConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(name = "Completing Minigame")
public class GardenTask extends Task {

    private final SquireSorceressGardenConfig config;
    private static final WorldPoint gardenPoint;
    private static final int objectId;
    private static String[] strings;

    @Inject
    public GardenTask(SquireSorceressGardenConfig config) {
        this.config = config;
    }

    static {
        initStrings();
        objectId = 12943;
        gardenPoint = new WorldPoint(2916, 5489, 0);
    }

    private void walkToGarden() {
        Movement.walkTo(gardenPoint);
    }

    @Override
    public boolean run() {
        if (isBankReady()) {
            return false;
        }
        toggleRun();
        final TileObject gardenObject = findGardenObject();
        if (!Movement.shouldWalk()) {
            return false;
        }
        if (nonNull(gardenObject) && isReachable(gardenObject)) {
            interactGardenObject();
            return true;
        }
        return Movement.walkTo(gardenPoint);
    }

    private void toggleRun() {
        if (Movement.isRunEnabled() || lessThan(Movement.getRunEnergy(), 25)) {
            return;
        }

        Movement.toggleRun();
    }

    private static boolean nonNull(Object object) {
        return object != null;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private boolean isReachable(TileObject tileObject) {
        return Reachable.isInteractable(tileObject);
    }

    private TileObject findGardenObject() {
        return TileObjects.getNearest(objectId);
    }

    // True unless the inventory has room, the bank is closed, walking is allowed and the minigame activity is selected
    private boolean isBankReady() {
        return !(!Inventory.isFull() && !Bank.isOpen()
                && Movement.shouldWalk() && !notSame(config.botActivity(), BotActivity.MINIGAME));
    }

    private static boolean lessThan(int i, int i2) {
        return i < i2;
    }

    private void interactGardenObject() {
        final TileObject pickObject;
        if (config.pickHerbs()) {
            pickObject = TileObjects.getNearest(gameObject -> {
                return gameObject.getName().equals(strings[2])
                        && gameObject.hasAction(strings[3]);
            });
            if (isNull(pickObject)) {
                return;
            }
            pickObject.interact(strings[0]);
        } else {
            final TileObject gardenObject = findGardenObject();
            if (isNull(gardenObject)) {
                return;
            }
            gardenObject.interact(strings[1]);
        }
    }

    private static void initStrings() {
        strings = new String[4];
        strings[0] = decryptDes("we2vMv4LxUg=", "MzeCy");
        strings[1] = decryptBlowfish("", "");
        strings[2] = decryptBlowfish("", "");
        strings[3] = decryptBlowfish("", "");
    }

    private static boolean notSame(Object o, Object o1) {
        return o != o1;
    }

    private static String decryptDes(String s, String s1) {
        try {
            final SecretKeySpec originalKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(s1.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, originalKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptBlowfish(String s, String s2) {
        try {
            final SecretKeySpec originalKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, originalKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
