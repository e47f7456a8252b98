/*
 * Empty marker event; SocketService answers it by reconnecting while the heartbeat is still
 * running.
 */
package com.alrelin.api.chat.tcpclient;

public class DisConnectEvent {
	public DisConnectEvent() {
	}
}
