package org.bukkit;

/** Bukkit stand-in: the item types the plugin uses. */
public enum Material { STAINED_GLASS_PANE, INK_SACK }
