package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import lombok.Data;

/** Bukkit stand-in: an item; only its meta is shown. */
@Data
public class ItemStack {
	private ItemMeta itemMeta = new ItemMeta();

	/**
	 * Type, amount and data are ignored here, while Bukkit keeps them.
	 */
	public ItemStack(Material type, int amount, short data) {}

	public boolean hasItemMeta() { return !itemMeta.equals(new ItemMeta()); }
}
