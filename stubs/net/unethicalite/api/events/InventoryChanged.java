// Stand-in of the game client, which no registry serves: only what the plug-in calls.
package net.unethicalite.api.events;

import lombok.Value;

@Value
public class InventoryChanged {
    ChangeType changeType;
    int itemId;

    public enum ChangeType {
        ITEM_ADDED,
        ITEM_REMOVED
    }
}
