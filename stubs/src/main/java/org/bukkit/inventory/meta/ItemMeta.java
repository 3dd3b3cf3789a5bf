package org.bukkit.inventory.meta;

import java.util.List;

import lombok.Data;

/** Bukkit stand-in: an item's display name and lore. */
@Data
public class ItemMeta {
	private String displayName;
	private List<String> lore;

	public boolean hasDisplayName() { return displayName != null; }
}
