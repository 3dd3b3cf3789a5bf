/*
 * Gates players behind an accept-or-deny menu. On join, any player whose UUID string is absent
 * from the "Registered" list in config.yml is shown a nine-slot menu one second later. Accepting
 * appends the UUID and saves the file; denying kicks, and so does closing the menu while still
 * unregistered. The handlers share the loaded config, its file and the in-memory registered list,
 * which onEnable must fill before any event arrives.
 */
package net.Welmetix.DSGVO;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

	private YamlConfiguration yml;
	private File finalFile;
	/**
	 * In-memory copy of the "Registered" UUID strings; join and close check membership here, not
	 * in the file.
	 */
	private List<String> registered;
	
	@Override
	public void onEnable() {
		System.out.println("[DSGVO] Gestartet");
		finalFile = new File(getDataFolder(), "config.yml");
		// Loading a missing file yields an empty configuration, so the defaults below are written
		// only on a first start.
		yml = YamlConfiguration.loadConfiguration(finalFile);
		if(!finalFile.exists()){
			yml.set("URL", "https://deine-domain.com/");
			yml.set("KickMessage", "Du musst die DSGVO akzeptieren!");
			yml.set("NowRegisteredMsg", "§aDu bist jetzt registriert!");
			// placeholder entry, removed once the first player accepts
			List<String> ids = new ArrayList<>();
				ids.add("None");
			yml.set("Registered", ids);
			try {
				yml.save(finalFile);
			} catch (IOException e) {}
		}
		// Read after the defaults are set, so on a first start the list holds just the
		// placeholder.
		registered = yml.getStringList("Registered");
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	
	@EventHandler
	public void join(PlayerJoinEvent e){
		if(!registered.contains(e.getPlayer().getUniqueId().toString())){
			Inventory inv = Bukkit.createInventory(null, 9 , "§b§lDSGVO");
			ItemStack none = new ItemStack(Material.STAINED_GLASS_PANE, 1,(short)15);
				ItemMeta meta = none.getItemMeta();
					meta.setDisplayName(" ");
				none.setItemMeta(meta);
			// Fills all nine slots with panes named by a single space, which match neither click
			// branch; slots 1, 4 and 7 are then overwritten.
			for(int i=0; i<inv.getSize(); i++){
				inv.setItem(i, none);
			}
			ItemStack accept = new ItemStack(Material.INK_SACK, 1,(short)10);
			ItemMeta im = accept.getItemMeta();
			im.setDisplayName("§a✔ §7- §aakzeptieren");
			accept.setItemMeta(im);
			
			inv.setItem(1, accept);
			
			ItemStack msg = new ItemStack(Material.INK_SACK, 1,(short)12);
			ItemMeta imMsg = msg.getItemMeta();
			imMsg.setDisplayName("§bHier kannst du die DSGVO lesen:");
			imMsg.setLore(Arrays.asList("§7"+yml.getString("URL")));
			msg.setItemMeta(imMsg);

			inv.setItem(4, msg);
			
			ItemStack deny = new ItemStack(Material.INK_SACK, 1,(short)1);
			ItemMeta imDeny = deny.getItemMeta();
			imDeny.setDisplayName("§c✗ §7- §cablehnen");
			deny.setItemMeta(imDeny);
			inv.setItem(7, deny);
			
			
			
			// The menu opens 20 ticks after the join event, one second at the normal tick rate.
			Bukkit.getScheduler().runTaskLater(this, new Runnable(){
				@Override
				public void run() {
					e.getPlayer().openInventory(inv);
				}
			}, 20L);
			
		}
	}
	
	
	
	@EventHandler
	public void click(InventoryClickEvent e){
		// The menu is recognised only by its title, so every click in any inventory with this
		// title is cancelled.
		if(e.getInventory().getName().equalsIgnoreCase("§b§lDSGVO")){
			e.setCancelled(true);
			if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()){
				return;
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§a✔ §7- §aakzeptieren")){
				if(registered.contains("None")){
					registered.remove("None");
				}
				
				registered.add(e.getWhoClicked().getUniqueId().toString());
				// Writes the list into the config, then re-reads it so the field holds the
				// config's current list.
				yml.set("Registered", registered);
				registered = yml.getStringList("Registered");
				
				try {
					yml.save(finalFile);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				
				// Runs after the list is updated, so the close handler finds the UUID and does not
				// kick.
				e.getWhoClicked().closeInventory();
				System.out.println(e.getWhoClicked().getName()	 + ":" + e.getWhoClicked().getUniqueId().toString() + " ist jetzt Registriert!");
				e.getWhoClicked().sendMessage(yml.getString("NowRegisteredMsg"));
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§c✗ §7- §cablehnen")){
				Player player = (Player) e.getWhoClicked();
				player.kickPlayer(yml.getString("KickMessage"));
				return;
			}
		}
	}
	
	
	@EventHandler
	public void close(InventoryCloseEvent e){
		if(e.getInventory().getName().equalsIgnoreCase("§b§lDSGVO")){
			// A player who closes the menu without accepting is kicked with the configured message
			// 20 ticks later.
			if(!registered.contains(e.getPlayer().getUniqueId().toString())){
				final Player p = (Player) e.getPlayer();
				Bukkit.getScheduler().runTaskLater(this, new Runnable(){
					@Override
					public void run() {
						p.kickPlayer(yml.getString("KickMessage"));
					}
				}, 20L);
			}
		}
	}
}
