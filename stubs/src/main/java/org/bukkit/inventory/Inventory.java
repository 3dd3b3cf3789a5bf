package org.bukkit.inventory;

import lombok.Value;

/** Bukkit stand-in: a menu of items under a title. */
@Value
public class Inventory {
	String name;
	ItemStack[] items;

	public int getSize() { return items.length; }

	public void setItem(int slot, ItemStack item) { items[slot] = item; }
}
