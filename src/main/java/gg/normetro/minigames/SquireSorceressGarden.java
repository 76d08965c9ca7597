package gg.normetro.minigames;

import squire.sorceress.tasks.BankingTask;
import squire.sorceress.tasks.TurnInJuiceTask;
import squire.sorceress.tasks.MakingJuiceTask;
import squire.sorceress.tasks.GardenTask;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.plugins.SquireUtil;
import gg.normetro.minigames.overlay.InfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.stream.IntStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.XpDropEvent;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.events.InventoryChanged;

@PluginDescriptor(
        name = "Auto Sorceress Garden",
        description = "Easy XP",
        enabledByDefault = false,
        hidden = false
)
@SquireUtil
public class SquireSorceressGarden extends SquirePlugin {

    @Getter
    @Setter
    int bonusCount;
    @Getter
    @Setter
    int count2481;
    @Getter
    @Setter
    int count267;
    @Getter
    @Setter
    int count265;
    @Getter
    @Setter
    int seedCount;
    @Getter
    @Setter
    int count263;
    @Getter
    @Setter
    int count261;
    @Getter
    @Setter
    int count259;
    @Getter
    @Setter
    int count257;
    @Getter
    @Setter
    int count255;
    @Getter
    @Setter
    int count253;
    @Getter
    @Setter
    int count251;
    @Getter
    @Setter
    int count249;

    private static String[] strings;

    @Inject
    private OverlayManager overlayManager;

    @Inject
    private InfoBox infoBox;

    static {
        initStrings();
    }

    @Override
    protected void onStart() {
        overlayManager.add(infoBox);
    }

    @Override
    protected void onStop() {
        overlayManager.remove(infoBox);
        setBonusCount((165 ^ 152 ^ (81 ^ 36)) & ((231 ^ 145) & (106 ^ 193) ^ -(113 ^ 149) & (215 ^ 215)) & 1);
        setSeedCount(0);
        setCount249(0);
        setCount251(0);
        setCount253(0);
        setCount255(0);
        setCount257(0);
        setCount259(0);
        setCount261(0);
        setCount263(0);
        setCount265(0);
        setCount267(0);
        setCount2481(0);
    }

    @Subscribe
    public void onInventoryChanged(InventoryChanged inventoryChanged) {
        if (isSame(inventoryChanged.getChangeType(), InventoryChanged.ChangeType.ITEM_ADDED)) {
            final int id = inventoryChanged.getItemId();
            if (equalsInt(id, 10845)) {
                setBonusCount(getBonusCount() + ((166 ^ 175) & (134 ^ 57 ^ (53 ^ 41)) & 1));
            }

            final int[] herbSeedIds = new int[11];
            herbSeedIds[0] = 249;
            herbSeedIds[1] = 251;
            herbSeedIds[2] = 253;
            herbSeedIds[3] = 255;
            herbSeedIds[4] = 259;
            herbSeedIds[5] = 261;
            herbSeedIds[6] = 257;
            herbSeedIds[7] = 263;
            herbSeedIds[8] = 265;
            herbSeedIds[9] = 2481;
            herbSeedIds[10] = 267;
            if (toBool(IntStream.of(herbSeedIds).anyMatch(i -> equalsInt(i, id)) ? 1 : 0)) {
                setSeedCount(getSeedCount() + ((242 ^ 241) & (268 ^ 364 ^ (217 ^ 200)) & 1));
            }
            switch (inventoryChanged.getItemId()) {
                case 249: {
                    setCount249(getCount249() + 1);
                    break;
                }
                case 251: {
                    setCount251(getCount251() + 1);
                    break;
                }
                case 253: {
                    setCount253(getCount253() + 1);
                    break;
                }
                case 255: {
                    setCount255(getCount255() + 1);
                    break;
                }
                case 257: {
                    setCount257(getCount257() + 1);
                    break;
                }
                case 259: {
                    setCount259(getCount259() + 1);
                    break;
                }
                case 261: {
                    setCount261(getCount261() + 1);
                    break;
                }
                case 263: {
                    setCount263(getCount263() + 1);
                    break;
                }
                case 265: {
                    setCount265(getCount265() + ((43 ^ 50) & (161 ^ 178 ^ (222 ^ 270)) & 1));
                    break;
                }
                case 267: {
                    setCount267(getCount267() + ((203 ^ 202) & (14 ^ 11 ^ (156 ^ 184)) & 1));
                    break;
                }
                case 2481: {
                    setCount2481(getCount2481() + 1);
                    break;
                }
            }
        }
    }

    @Subscribe
    public void onXpDrop(XpDropEvent xpDrop) {
        if (isSame(xpDrop.getSkill(), Skill.THIEVING)) {
            TileObjects.getAt(new WorldPoint(3268, 3167, 0), 10355).stream().findFirst().ifPresent(object -> object.interact(strings[0]));
        }
    }

    @Provides
    SquireSorceressGardenConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireSorceressGardenConfig.class);
    }

    @Override
    protected Class<?>[] tasks() {
        final Class<?>[] tasks = new Class[4];
        tasks[(70 ^ 50 ^ (221 ^ 185)) & (186 ^ 131 ^ (50 ^ 24)) & 1] = BankingTask.class;
        tasks[(191 ^ 177 ^ (35 ^ 42)) & (5 ^ 8 ^ (61 ^ 235)) & 1] = GardenTask.class;
        tasks[2] = MakingJuiceTask.class;
        tasks[3] = TurnInJuiceTask.class;
        return tasks;
    }

    private static void initStrings() {
        strings = new String[1];
        strings[0] = decryptDes("t4N+RX+5qRw=", "DsuWA");
    }

    private static boolean isSame(Object o, Object o1) {
        return o == o1;
    }

    private static boolean toBool(int i) {
        return i != ((0 ^ 31) & (43 ^ 62 ^ (60 ^ 92)) & (11 ^ 31 ^ (74 ^ 6)) & 1);
    }

    private static boolean equalsInt(int i, int i1) {
        return i == i1;
    }

    private static String decryptDes(String s, String s2) {
        try {
            final SecretKeySpec originalKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, originalKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
