/*
 * Selects the job: garden minigame, making juice, or exchanging juice.
 */
package squire.sorceress.tasks;

public enum BotActivity {
  MINIGAME,
  MAKE,
  EXCHANGE
}
