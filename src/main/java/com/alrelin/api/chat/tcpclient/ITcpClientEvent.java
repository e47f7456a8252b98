/*
 * Callback contract for a TCP client's connect, disconnect and received-bytes events.
 */
package com.alrelin.api.chat.tcpclient;

public interface ITcpClientEvent {

	void onConnect();
	void onDisConnect();
	void onRecv(byte[] recvbuffer);
}
