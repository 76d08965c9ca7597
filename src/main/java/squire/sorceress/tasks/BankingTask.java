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

import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

@TaskDesc(name = "Banking")
public class BankingTask extends Task {

  private static final String[] STRINGS = new String[2];

  private static String decryptDes(String encoded, String key) {
    try {
      SecretKeySpec keySpec = new SecretKeySpec
              (
                      Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8),
                      "DES"
              );
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(Cipher.DECRYPT_MODE, keySpec);
      return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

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

  private static void initStrings() {
    STRINGS[0] = decrypt("", "");
    STRINGS[1] = decryptDes("", "");
  }

  // Strings are decoded once when the class loads.
  static {
    initStrings();
  }

  private final SquireSorceressGardenConfig config;

  @Inject
  public BankingTask(SquireSorceressGardenConfig config) {
    this.config = config;
  }

  private boolean openOrWalkToBank() {
    if (BankLocation.AL_KHARID_BANK.getArea().contains(Players.getLocal())) {
      Bank.open();
      return true;
    }
    Movement.walkTo(BankLocation.AL_KHARID_BANK.getArea());
    return true;
  }

  private boolean handleBankOpen() {
    if (Inventory.isFull()) {
      Bank.depositInventory();
      return true;
    }
    if (config.useStaminas()) {
      return withdrawStamina();
    }
    Bank.close();
    return true;
  }

  private boolean withdrawStamina() {
    if (Inventory.contains(item -> item.getName().toLowerCase().contains(STRINGS[1]))) {
      Bank.close();
      return true;
    }
    Bank.withdraw(item -> item.getName().toLowerCase().contains(STRINGS[0]), config.stamAmount(), Bank.WithdrawMode.ITEM);
    return true;
  }

  private boolean isInventoryReady() {
    return Inventory.isFull() || Bank.isOpen();
  }

  public boolean run() {
    if (config.botActivity() != BotActivity.MINIGAME) {
      return false;
    }
    if (!isInventoryReady()) {
      return false;
    }
    if (Bank.isOpen()) {
      return handleBankOpen();
    }
    return openOrWalkToBank();
  }

}
