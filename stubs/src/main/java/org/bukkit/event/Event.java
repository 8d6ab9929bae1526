// Stand-in for the Minecraft server's Bukkit API: an event, which a listener may cancel.
package org.bukkit.event;

/**
 * Every event can be cancelled here; in Bukkit only Cancellable events can.
 */
public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
