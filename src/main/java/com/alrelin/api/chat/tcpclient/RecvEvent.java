/*
 * Carries one received packet together with the protocol id read from its header.
 */
package com.alrelin.api.chat.tcpclient;

import com.alrelin.api.chat.protocol.BaseMessage;

public class RecvEvent {

	private byte[] packet;
	private int ProtocolId;

	public RecvEvent(byte[] packet) {
		// PACKET_HEAD_LENGTH - 8 is 4, the offset where getMessageData writes ProtocolId, right
		// after the length.
		this.ProtocolId = BaseMessage.bytesToInt(packet, ByteProtocol.PACKET_HEAD_LENGTH - 8);
		this.packet = packet;
	}

	public byte[] getPacket() {
		return packet;
	}
	
	public int getProtocolId(){
		return ProtocolId;
	}
}
