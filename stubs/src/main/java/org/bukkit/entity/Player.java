package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import lombok.Data;

/** Bukkit stand-in: a player; what it is shown is printed. */
@Data
public class Player {
	private final String name;
	private Inventory openInventory;

	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }

	public void openInventory(Inventory menu) {
		openInventory = menu;
		System.out.println(name + " sees " + menu.getName());
		for (ItemStack item : menu.getItems()) System.out.println("  " + item.getItemMeta());
	}

	public void closeInventory() {
		Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(openInventory, this));
		openInventory = null;
	}

	public void sendMessage(String message) { System.out.println(name + " is told: " + message); }

	/**
	 * This only prints and forgets the menu, unlike Bukkit, which also fires kick and quit events.
	 */
	public void kickPlayer(String message) {
		openInventory = null;
		System.out.println(name + " is kicked: " + message);
	}
}
