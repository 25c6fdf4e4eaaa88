// Stand-in for the Bukkit API of a Minecraft server, written from the plug-in's calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Plugin> owners = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
		owners.add(plugin);
	}

	/** Drops the listeners that the plug-in registered. */
	public void disablePlugin(Plugin plugin) {
		for (int i = owners.size() - 1; i >= 0; i--) {
			if (owners.get(i) == plugin) {
				owners.remove(i);
				listeners.remove(i);
			}
		}
	}

	/** Runs each registered @EventHandler method whose parameter takes the event. */
	public void callEvent(Event event) {
		for (Listener listener : new ArrayList<>(listeners)) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (IllegalAccessException | InvocationTargetException e) {
						throw new IllegalStateException("listener failed: " + method, e);
					}
				}
			}
		}
	}
}
