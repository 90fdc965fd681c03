// Stand-in for Minecraft 1.21.1's InventoryMenu: there is no client to sync slot changes to.
package net.minecraft.world.inventory;

public class InventoryMenu {
    public void broadcastChanges() {
    }
}
