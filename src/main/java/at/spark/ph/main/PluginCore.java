/*
 * Registers the listener that blocks plugin-revealing commands and tab completion for players
 * without the bypass permission.
 */
package at.spark.ph.main;

import at.spark.ph.listener.PluginListener;

import net.md_5.bungee.api.plugin.Plugin;

public class PluginCore extends Plugin 
{

	public void onEnable() 
	{
		getProxy().getPluginManager().registerListener(this, new PluginListener());
	}

	public void onDisable() 
	{

	}

}
