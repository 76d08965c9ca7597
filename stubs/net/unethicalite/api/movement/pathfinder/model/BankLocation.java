// Stand-in of the game client, which no registry serves: only what the plug-in calls.
package net.unethicalite.api.movement.pathfinder.model;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import net.runelite.api.coords.WorldArea;

@Getter
@RequiredArgsConstructor
public enum BankLocation {
    AL_KHARID_BANK(new WorldArea(3265, 3161, 8, 13, 0));

    private final WorldArea area;
}
