/*
 * Checks that enabling the core registers handling that cancels plugin-revealing chat commands and
 * command tab completion for players without the hide-plugins permission, and lets other input and
 * permitted players through. Events go through a real plugin manager built on a mocked proxy.
 */
package at.spark.ph.listener;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import at.spark.ph.main.PluginCore;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.event.TabCompleteEvent;
import net.md_5.bungee.api.plugin.PluginManager;
import org.junit.Before;
import org.junit.Test;

public class PluginListenerTest
{
	private PluginManager manager;
	/**
	 * A plain mock answers false to hasPermission until stubbed, so tests start unpermitted.
	 */
	private ProxiedPlayer player = mock(ProxiedPlayer.class);

	@Before
	public void enable()
	{
		ProxyServer proxy = mock(ProxyServer.class, RETURNS_DEEP_STUBS);
		manager = new PluginManager(proxy);
		// Returning the real manager routes listeners registered during onEnable to the events
		// fired here.
		doReturn(manager).when(proxy).getPluginManager();
		// Real methods run, so onEnable executes while getProxy is stubbed below.
		PluginCore core = mock(PluginCore.class, CALLS_REAL_METHODS);
		doReturn(proxy).when(core).getProxy();
		core.onEnable();
	}

	private boolean chat(String message)
	{
		return manager.callEvent(new ChatEvent(player, null, message)).isCancelled();
	}

	private boolean tab(String cursor)
	{
		return manager.callEvent(new TabCompleteEvent(player, null, cursor, null)).isCancelled();
	}

	@Test
	public void hidesPluginCommandsWithoutPermission()
	{
		// Covers aliases, uppercase input and a prefixed form.
		assertTrue(chat("/plugins") && chat("/help") && chat("/?") && chat("/PL") && chat("/bukkit:pl"));
		assertFalse(chat("/list") || chat("hello"));
	}

	@Test
	public void hidesCommandCompletionWithoutPermission()
	{
		assertTrue(tab("/pl"));
		assertFalse(tab("hel"));
	}

	@Test
	public void permittedPlayerPasses()
	{
		when(player.hasPermission("system.hideplugins")).thenReturn(true);
		assertFalse(chat("/plugins") || tab("/"));
	}
}
