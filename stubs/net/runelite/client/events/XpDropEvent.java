// Stand-in of the game client, which no registry serves: only what the plug-in calls.
package net.runelite.client.events;

import lombok.Value;
import net.runelite.api.Skill;

@Value
public class XpDropEvent {
    Skill skill;
}
