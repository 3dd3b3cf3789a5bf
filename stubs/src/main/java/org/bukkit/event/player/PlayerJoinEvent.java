package org.bukkit.event.player;

import org.bukkit.entity.Player;

import lombok.Value;

/** Bukkit stand-in: a player joined. */
@Value
public class PlayerJoinEvent { Player player; }
