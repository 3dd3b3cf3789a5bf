package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Bukkit stand-in: marks a method that receives the event it takes. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {}
