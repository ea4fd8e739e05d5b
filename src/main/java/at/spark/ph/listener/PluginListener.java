package at.spark.ph.listener;

import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.event.TabCompleteEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class PluginListener implements Listener
{
	@EventHandler
	public void onCmd(ChatEvent e)
	{
		if(e.isCommand())
		{
			// Prefix match, ignoring case and a "name:" prefix, so any command starting with these
			// letters, such as "/plot" or "/helpop", is blocked as well.
			String msg = e.getMessage().toLowerCase().replaceFirst("^/[^ ]*:", "/");
			if(msg.startsWith("/pl") || msg.startsWith("/help") || msg.startsWith("/?"))
			{
				ProxiedPlayer p = (ProxiedPlayer) e.getSender();
				if(!p.hasPermission("system.hideplugins"))
				{
					// Players holding "system.hideplugins" pass through; all others have the
					// command dropped at the proxy.
					e.setCancelled(true);
				}

			}
				
		}
	}
	
	@EventHandler
	public void onTab(TabCompleteEvent e)
	{
		ProxiedPlayer p = (ProxiedPlayer) e.getSender();
		// Only completions of commands are cancelled; ordinary chat completion still works.
		if(e.getCursor().startsWith("/"))
		{
			if(!p.hasPermission("system.hideplugins"))
			{
				e.setCancelled(true);
			}
		}
	}
	
}
