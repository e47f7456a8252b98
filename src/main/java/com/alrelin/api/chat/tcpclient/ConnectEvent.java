/*
 * Empty marker event; SocketService answers it by sending the login packet and starting the
 * heartbeat.
 */
package com.alrelin.api.chat.tcpclient;

public class ConnectEvent {
	public ConnectEvent() {
	}
}
