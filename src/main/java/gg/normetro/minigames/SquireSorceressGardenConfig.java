/*
 * The plug-in's settings in the squiresorceressgarden group: which activity to run (the minigame
 * by default), whether to pick herbs and show a count for each herb, and whether to withdraw
 * staminas when banking, and how many. Each default method gives the value used until one is set.
 * The keyName strings are the keys the tests and the example client set, so renaming one breaks
 * those callers.
 */
package gg.normetro.minigames;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

import squire.sorceress.tasks.BotActivity;

@ConfigGroup("squiresorceressgarden")
public interface SquireSorceressGardenConfig extends Config {

    @ConfigItem(keyName = "botActivity", name = "Activity", description = "Play the minigame, make juice or exchange it")
    default BotActivity botActivity() {
        return BotActivity.MINIGAME;
    }

    @ConfigItem(keyName = "pickHerbs", name = "Pick herbs", description = "Pick herbs in the garden")
    default boolean pickHerbs() {
        return false;
    }

    @ConfigItem(keyName = "breakDownHerbs", name = "Break down herbs", description = "Show a count for each herb")
    default boolean breakDownHerbs() {
        return false;
    }

    @ConfigItem(keyName = "useStaminas", name = "Use staminas", description = "Withdraw staminas when banking")
    default boolean useStaminas() {
        return false;
    }

    @ConfigItem(keyName = "stamAmount", name = "Stamina amount", description = "How many staminas to withdraw")
    default int stamAmount() {
        return 1;
    }
}
