package squire.sorceress.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireSorceressGardenConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Turning In Juice")
public class TurnInJuiceTask extends Task {

  private static final String[] STRINGS = new String[3];

  private static String decrypt(String encoded, String key) {
    try {
      SecretKeySpec keySpec = new SecretKeySpec
              (MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
      Cipher cipher = Cipher.getInstance("");
      cipher.init(Cipher.DECRYPT_MODE, keySpec);
      return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  private static String xorDecode(String encoded, String key) {
    encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder builder = new StringBuilder();
    char[] keyChars = key.toCharArray();
    int keyIndex = 0;
    char[] chars = encoded.toCharArray();
    int length = chars.length;
    for (int i = 0; i < length; i++) {
      char c = chars[i];
      builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
      keyIndex++;
    }
    return String.valueOf(builder);
  }

  private static void initStrings() {
    STRINGS[0] = xorDecode("", "");
    STRINGS[1] = decrypt("", "");
    STRINGS[2] = decrypt("", "");
  }

  // Strings are decoded once when the class loads.
  static {
    initStrings();
  }

  private final SquireSorceressGardenConfig config;

  @Inject
  public TurnInJuiceTask(SquireSorceressGardenConfig config) {
    this.config = config;
  }

  private boolean bankJuice() {
    if (!Bank.isOpen()) {
      Bank.open();
      return true;
    }
    if (Movement.getRunEnergy() <= 40 && !Inventory.contains(this::isStamina)) {
      Bank.withdraw(this::isStamina, 1, Bank.WithdrawMode.ITEM);
      return true;
    }
    Bank.withdrawAll(10849, Bank.WithdrawMode.ITEM);
    return true;
  }

  private boolean useItemOnNearestNpc() {
    NPC npc = NPCs.getNearest(STRINGS[0]);

    if (npc == null) {
      Movement.walk(new WorldPoint(3287, 3182, 0));
      return true;
    }
    if ((Movement.getRunEnergy() <= 40) && (Inventory.contains(this::isStamina)))
      Inventory.getFirst(this::isStamina).interact(STRINGS[1]);
    Inventory.getFirst(10849).useOn(npc);
    return true;
  }

  private boolean hasJuice() {
    return Inventory.contains(10849);
  }

  private boolean isStamina(Item item) {
    return item.getName().toLowerCase().contains(STRINGS[2]);
  }

  public boolean run() {
    if (this.config.botActivity() != BotActivity.EXCHANGE) {
      return false;
    }
    return hasJuice() ? useItemOnNearestNpc() : bankJuice();
  }

}
