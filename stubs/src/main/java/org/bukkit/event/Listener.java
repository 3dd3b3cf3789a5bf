package org.bukkit.event;

/** Bukkit stand-in: a class whose @EventHandler methods receive events. */
public interface Listener {}
