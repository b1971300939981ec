// Stand-in for the Bukkit API: knows the loaded plug-ins by name and hands each event to the
// @EventHandler methods whose parameter takes it, in the order of their priority.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private record Handler(Listener listener, Method method, int priority) {
	}

	private final Map<String, Plugin> plugins = new HashMap<>();
	private final List<Handler> handlers = new ArrayList<>();

	public void addPlugin(String name, Plugin plugin) {
		plugins.put(name, plugin);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			EventHandler h = m.getAnnotation(EventHandler.class);
			if (h != null && m.getParameterCount() == 1) {
				handlers.add(new Handler(listener, m, h.priority().ordinal()));
			}
		}
		handlers.sort(Comparator.comparingInt(Handler::priority));
	}

	public void callEvent(Object event) {
		for (Handler h : handlers) {
			if (h.method().getParameterTypes()[0].isInstance(event)) {
				try {
					h.method().invoke(h.listener(), event);
				} catch (InvocationTargetException e) {
					// A handler's exception is rethrown and stops the later handlers, unlike
					// Bukkit, which logs it and goes on.
					throw new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
