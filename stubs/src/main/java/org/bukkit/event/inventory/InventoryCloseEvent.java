package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

import lombok.Value;

/** Bukkit stand-in: a player closed a menu. */
@Value
public class InventoryCloseEvent {
	Inventory inventory;
	Player player;
}
