package me.milo526.LoginAnnouncer;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class LoginAnnouncer extends JavaPlugin implements Listener {

	@Override
	public void onDisable() {
		reloadConfig();
		saveConfig();
	}
	@Override
	public void onEnable() {
		//////////////////////Registering Events and saving the default config.//////////////////////
		Bukkit.getServer().getPluginManager().registerEvents(this, this); 
		// copyDefaults(true) fills keys missing from the file with the bundled defaults, and
		// saving writes them out, so staff, normal and vip exist on disk.
		getConfig().options().copyDefaults(true); saveConfig();
	}
	//////////////////////Command handling.//////////////////////
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		//////////////////////Reloads the plugin's config.//////////////////////
		if (cmd.getName().equalsIgnoreCase("LoginAnnouncer")) { reloadConfig(); 
		// The reload runs before any argument is read, so the echoed message reflects the file as
		// it is now.
		sender.sendMessage("Reloaded LoginAnnouncer's Config (Automatically)"); 
		//////////////////////Spits out the `staff` statement in the config, back to the trigger player.//////////////////////
		if (args.length > 0 && args[0].equals("staff")) {
		// Arguments match case-sensitively, unlike the command name.
		sender.sendMessage(getConfig().getString("staff")); } 
		//////////////////////Spits out the `normal` statement in the config, back to the trigger player.//////////////////////
		else if (args.length > 0 && args[0].equals("normal")) {
		sender.sendMessage(getConfig().getString("normal")); } 
		//////////////////////Spits out the `vip` statement in the config, back to the trigger player.//////////////////////
		else if (args.length > 0 && args[0].equals("vip")) {
		sender.sendMessage(getConfig().getString("vip")); } }
		// Always true, so Bukkit never prints the usage text, even for unknown arguments.
		return true;
	}
	//////////////////////On Player Join Event///////////////////////	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		//////////////////////Operates the join-announcements based on priority.//////////////////////
		Player player = event.getPlayer();
//////////////////////`Staff` statements//////////////////////
		if(player.hasPermission("LoginAnnouncer.staff")) 
		{ //If the player has the staff permission.
			// Staff is checked first, so a player who also holds override or vip still gets the
			// staff message.
			String message = getConfig().getString("staff");
			player.sendMessage(message); //The config message that is used if the player has the permission.
			}
//////////////////////`Override / none` statements//////////////////////
		else if(player.hasPermission("LoginAnnouncer.override")) 
		{ //Players with the override permission get no message.
			}
//////////////////////`VIP Statements // Player is a `vip` //////////////////////
		 else if (player.hasPermission("LoginAnnouncer.vip")) {
			// Reached only without staff and override, so override also suppresses the vip
			// message.
			String message = getConfig().getString("vip");
			player.sendMessage(message); //The vip statement is sent to the player (And only the player).
		} 
//////////////////////`All other players` statements  //////////////////////
		
		 else {//The message that all other players get.
			String message = getConfig().getString("normal");
			player.sendMessage(message); } }
	}
