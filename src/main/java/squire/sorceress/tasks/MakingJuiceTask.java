package squire.sorceress.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireSorceressGardenConfig;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Making Juice")
public class MakingJuiceTask extends Task {
  
  private final SquireSorceressGardenConfig config;
  
  @Inject
  public MakingJuiceTask(SquireSorceressGardenConfig config) {
    this.config = config;
  }
  
  private boolean bankIngredients() {
    if (Inventory.contains(10849)) {
      Bank.depositAll(10849);
      return true;
    }
    if (!Inventory.contains(233)) {
      Bank.withdraw(233, 1, Bank.WithdrawMode.ITEM);
      return true;
    }
    if (!Inventory.contains(1919)) {
      Bank.withdraw(1919, 9, Bank.WithdrawMode.ITEM);
      return true;
    }
    if (!Inventory.contains(10845)) {
      Bank.withdraw(10845, 20, Bank.WithdrawMode.ITEM);
      return true;
    }
    return false;
  }
  
  private boolean handleBank() {
    if (Bank.isOpen()) {
      return bankIngredients();
    }
    Bank.open();
    return true;
  }
  
  private void useOnMatchingItems() {
    Item tool = Inventory.getFirst(233);
    for (int i = 0; i < Inventory.getAll().size(); i++) {
      Item item = Inventory.getItem(i);
      if ((item != null) && (item.getId() == 10845)) {
        tool.useOn(item);
      }
    }
  }
  
  private boolean hasEnoughIngredients() {
    return (Inventory.contains(10845)) && (Inventory.getCount(10845) >= 2) && (Inventory.contains(1919)) && (Inventory.contains(233));
  }
  
  public boolean run() {
    if (this.config.botActivity() != BotActivity.MAKE) {
      return false;
    }
    if (hasEnoughIngredients()) {
      useOnMatchingItems();
      return true;
    }
    return handleBank();
  }
  
}
