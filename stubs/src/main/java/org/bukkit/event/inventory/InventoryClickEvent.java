package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import lombok.Data;

/** Bukkit stand-in: a player clicked an item of an open menu. */
@Data
public class InventoryClickEvent {
	private final Inventory inventory;
	private final Player whoClicked;
	private final ItemStack currentItem;
	/**
	 * Nothing reads this flag here, while Bukkit undoes a cancelled click.
	 */
	private boolean cancelled;
}
