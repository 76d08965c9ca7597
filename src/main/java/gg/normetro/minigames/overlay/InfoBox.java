/*
 * Builds the bottom-left stats panel for the garden minigame on every render frame. It reads the
 * elapsed time, the counters and the current task from the injected garden object and its task
 * manager. The config picks one of three layouts: a bonus count with an estimated value, a seed
 * count, or one row per tracked counter. Each count is shown with an hourly rate from perHour,
 * measured from the garden's start instant. All row labels come from a static array that is filled
 * once at class load by one of three decoding helpers, and a helper that returns null leaves that
 * label null.
 */
package gg.normetro.minigames.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.minigames.SquireSorceressGarden;
import gg.normetro.minigames.SquireSorceressGardenConfig;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.NumberFormat;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class InfoBox extends OverlayPanel
{
    /**
     * Supplies the start instant, the paint-disabled flag and every counter shown, and also the
     * task manager taken in the constructor.
     */
    private final SquireSorceressGarden garden;
    /**
     * Read on each render to choose which rows appear.
     */
    private final SquireSorceressGardenConfig config;
    /**
     * Scales a count to an hourly rate by multiplying by one hour in milliseconds and dividing by
     * the elapsed milliseconds. For example, 30 items after 30 minutes gives 30 * 3600000 /
     * 1800000 = 60. The int cast drops any fractional part.
     */
    public long perHour(int gainedItems)
    {

        Duration timeSinceStart = Duration.between(garden.getStarted(), Instant.now());

        // An exactly zero duration returns 0 instead of dividing by zero.
        if (timeSinceStart.isZero())
        {
            return 0;
        }

        return (int) ((double) gainedItems * Duration.ofHours(1).toMillis() / timeSinceStart.toMillis());
    }
    /**
     * Set from the garden in the constructor rather than injected, so it is whichever manager the
     * garden holds at that moment.
     */
    private final TaskManager taskManager;

    /**
     * Multiplies the hourly bonus rate by 1500, so 60 per hour shows as 90000. The result is a
     * per-hour figure, not a running total.
     */
    public long totalValue()
    {
        return perHour(garden.getBonusCount()) * 1500L;
    }



    @Override
    public Dimension render(Graphics2D graphics)
    {
        // Returning null makes the overlay draw nothing for this frame.
        if (garden.isPaintDisabled())
        {
            return null;
        }

        // Taken separately from the instants inside perHour, so the shown time and the rates can
        // differ by a few milliseconds.
        Duration timeSinceStart = Duration.between(garden.getStarted(), Instant.now());

        panelComponent.setBorder(new Rectangle(10, 10, 10, 10));

        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(labelStrings[0])
                .build());


        panelComponent.getChildren().add(LineComponent.builder()
                .left(labelStrings[1])
                .right(Time.format(timeSinceStart))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(labelStrings[2])
                .right(taskManager.getCurrentTask())
                .build());

        // With herb picking off, the panel shows the bonus rows. With picking on and breaking down
        // off, it shows the seed count. With both on, it shows eleven counter rows.
        if(!config.pickHerbs())
        {
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(labelStrings[3])
                    .right(garden.getBonusCount() + " (" + perHour(garden.getBonusCount()) + "/hr)")
                    .build());

            panelComponent.getChildren().add(LineComponent.builder()
                    .left(labelStrings[4])
                    .right(NumberFormat.getIntegerInstance().format(totalValue()))
                    .build());
        }
        else if(!config.breakDownHerbs())
        {
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(labelStrings[5])
                    .right(garden.getSeedCount() + " (" + perHour(garden.getSeedCount()) + "/hr)")
                    .build());
        }
        else
        {
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(labelStrings[6])
                    .right(garden.getCount249() + " (" + perHour(garden.getCount249()) + "/hr)")
                    .build());
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(labelStrings[7])
                    .right(garden.getCount251() + " (" + perHour(garden.getCount251()) + "/hr)")
                    .build());
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(labelStrings[8])
                    .right(garden.getCount253() + " (" + perHour(garden.getCount253()) + "/hr)")
                    .build());
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(labelStrings[9])
                    .right(garden.getCount255() + " (" + perHour(garden.getCount255()) + "/hr)")
                    .build());
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(labelStrings[10])
                    .right(garden.getCount259() + " (" + perHour(garden.getCount259()) + "/hr)")
                    .build());
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(labelStrings[11])
                    .right(garden.getCount261() + " (" + perHour(garden.getCount261()) + "/hr)")
                    .build());
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(labelStrings[12])
                    .right(garden.getCount257() + " (" + perHour(garden.getCount257()) + "/hr)")
                    .build());
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(labelStrings[13])
                    .right(garden.getCount263() + " (" + perHour(garden.getCount263()) + "/hr)")
                    .build());
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(labelStrings[14])
                    .right(garden.getCount265() + " (" + perHour(garden.getCount265()) + "/hr)")
                    .build());
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(labelStrings[15])
                    .right(garden.getCount2481() + " (" + perHour(garden.getCount2481()) + "/hr)")
                    .build());
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(labelStrings[16])
                    .right(garden.getCount267() + " (" + perHour(garden.getCount267()) + "/hr)")
                    .build());
        }

        // The width of 258 plus 20 gives a preferred width of 278, and the height of 0 leaves the
        // height to the content.
        int width = 258;
        panelComponent.setPreferredSize(new Dimension(width + 20, 0));

        // super.render lays out and draws the children added above.
        return super.render(graphics);
    }

    // Label texts are stored encoded and decoded once when the class loads
    private static void initLabelStrings()
    {
        // Seventeen slots, indices 0 to 16, cover every index that render reads. Which decoder
        // fills each slot is fixed here.
        labelStrings = new String[17];
        labelStrings[0] = xorDecode("", "");
        labelStrings[1] = decryptDes("", "");
        labelStrings[2] = decryptDefault("", "");
        labelStrings[3] = decryptDefault("", "");
        labelStrings[4] = decryptDefault("", "");
        labelStrings[5] = decryptDes("", "");
        labelStrings[6] = xorDecode("", "");
        labelStrings[7] = decryptDefault("", "");
        labelStrings[8] = xorDecode("", "");
        labelStrings[9] = xorDecode("", "");
        labelStrings[10] = decryptDes("", "");
        labelStrings[11] = decryptDefault("", "");
        labelStrings[12] = decryptDes("", "");
        labelStrings[13] = decryptDefault("", "");
        labelStrings[14] = decryptDefault("", "");
        labelStrings[15] = decryptDes("", "");
        labelStrings[16] = xorDecode("", "");
    }
    /**
     * Runs when the class loads, before any instance exists, so render always finds the array
     * already filled.
     */
    static
    {
        initLabelStrings();
    }

    /**
     * Guice can call this private constructor, and the position is set once here rather than on
     * each frame.
     */
    @Inject
    private InfoBox(SquireSorceressGarden garden, SquireSorceressGardenConfig config)
    {
        this.garden = garden;
        this.taskManager = garden.getManager();
        this.config = config;
        setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    /**
     * Hashes the key text with a message digest and uses the hash bytes as the secret key. It then
     * Base64-decodes the input, decrypts it and reads the result as UTF-8. Any exception prints
     * its stack trace and returns null, which leaves that label null.
     */
    private static String decryptDefault(String ciphertext, String hexKey) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(hexKey.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String ciphertext, String hexKey) {
        try {
            // A DES key is eight bytes, so only the first eight bytes of the digest are kept.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(hexKey.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes the input to text, then XORs each character with the key character at the
     * same position modulo the key length. With a three-character key, the fifth character uses
     * key index 1. Unlike the other two helpers it has no catch, so any exception propagates out
     * of the static initializer and fails the class load.
     */
    private static String xorDecode(String ciphertext, String hexKey) {
        ciphertext = new String(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder plaintext = new StringBuilder();
        char[] keyCharArray = hexKey.toCharArray();
        int keyIndex = 0;
        for (char c : ciphertext.toCharArray()) {
            char decryptedCharInt = (char) (c ^ keyCharArray[keyIndex++ % keyCharArray.length]);
            plaintext.append(decryptedCharInt);
        }
        return String.valueOf(plaintext);
    }

    /**
     * This declaration has no initializer, so although it comes after the static block it does not
     * reset the array the block filled. An initializer such as "= null" would run after the block
     * in textual order and wipe the array.
     */
    private static String labelStrings[];
}
