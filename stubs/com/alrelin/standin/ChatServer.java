package com.alrelin.standin;

import com.alrelin.api.chat.protocol.BaseMessage;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's own chat server, which can't be had here, on 127.0.0.1 only. It speaks
 * the app's packet format (a 12-byte header of three big-endian ints: body length, protocol id,
 * version, then a JSON body), encoding with the app's own BaseMessage.
 *
 * It answers login (21001) with 22001, or 23001 when the key is empty; heartbeats (21002) with
 * 22002; each message that the app sends (21003) with 22003, carrying the app's id as clientmsgid
 * and a new server msgid, so that the app marks it sent. Every packet received is recorded,
 * including the app's receipts (RecvOKMessage, 22004) for packets delivered to it. A packet that
 * the caller hands over goes to each logged-in connection; while none is, it waits and goes out
 * in an offline batch (22030) when the app confirms offline messages (21030) after its login.
 */
public class ChatServer {

	/** One packet received from the app. */
	public static class Packet {
		public final int protocolId;
		public final int version;
		/** The body as text. */
		public final String text;
		/** The body as JSON, or null when it isn't a JSON object. */
		public final JSONObject json;

		Packet(int protocolId, int version, String text) {
			this.protocolId = protocolId;
			this.version = version;
			this.text = text;
			JSONObject parsed = null;
			try {
				parsed = new JSONObject(text);
			} catch (JSONException e) {
				// not JSON; text keeps the body
			}
			this.json = parsed;
		}

		@Override
		public String toString() {
			return protocolId + " " + text;
		}
	}

	/** The most packets that the app reads from one offline batch. */
	private static final int OFFLINE_BATCH = 100;

	private final ServerSocket serverSocket;
	private final List<Socket> sockets = new ArrayList<Socket>();
	private final List<Socket> loggedIn = new ArrayList<Socket>();
	private final List<byte[]> pending = new ArrayList<byte[]>();
	private final List<Packet> received = new ArrayList<Packet>();
	/** The last server msgid given; ids follow the clock in milliseconds, as the app's own ids do. */
	private long lastMsgid = 0;

	private ChatServer(int port) throws IOException {
		serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	/** Starts on 127.0.0.1 at port, or at a free port when port is 0. */
	public static ChatServer start(int port) throws IOException {
		final ChatServer chatServer = new ChatServer(port);
		Thread accept = new Thread(new Runnable() {
			@Override
			public void run() {
				chatServer.acceptLoop();
			}
		}, "standin-chat-accept");
		accept.setDaemon(true);
		accept.start();
		return chatServer;
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	/** The packets received so far, oldest first. */
	public List<Packet> getReceived() {
		synchronized (received) {
			return new ArrayList<Packet>(received);
		}
	}

	/** The first received packet with protocolId, waiting up to timeoutMillis; null if none came. */
	public Packet awaitPacket(int protocolId, long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		synchronized (received) {
			while (true) {
				for (Packet packet : received) {
					if (packet.protocolId == protocolId) {
						return packet;
					}
				}
				long left = end - System.currentTimeMillis();
				if (left <= 0) {
					return null;
				}
				received.wait(left);
			}
		}
	}

	public void clearReceived() {
		synchronized (received) {
			received.clear();
		}
	}

	/**
	 * Sends the app a packet with this protocol id and JSON body, for example 21004 with
	 * {"msgid":..,"sid":..,"rid":..,"rtype":1,"createtime":..,"content":{"mtype":1,"text":".."}}.
	 * Returns true when it went to a logged-in connection, false when it waits for the next login.
	 */
	public boolean send(int protocolId, JSONObject body) {
		return send(encode(protocolId, body));
	}

	/** Sends one of the app's own messages, encoded by it. */
	public boolean send(BaseMessage message) {
		return send(message.getMessageData());
	}

	/** Sends a whole packet (header and body). */
	public boolean send(byte[] packet) {
		List<Socket> targets;
		synchronized (sockets) {
			targets = new ArrayList<Socket>(loggedIn);
			if (targets.isEmpty()) {
				pending.add(packet);
				return false;
			}
		}
		boolean sent = false;
		for (Socket socket : targets) {
			sent |= write(socket, packet);
		}
		return sent;
	}

	public void stop() {
		try {
			serverSocket.close();
		} catch (IOException e) {
			// already closed
		}
		synchronized (sockets) {
			for (Socket socket : sockets) {
				close(socket);
			}
			sockets.clear();
			loggedIn.clear();
		}
	}

	private void acceptLoop() {
		while (!serverSocket.isClosed()) {
			try {
				final Socket socket = serverSocket.accept();
				socket.setTcpNoDelay(true);
				synchronized (sockets) {
					sockets.add(socket);
				}
				Thread reader = new Thread(new Runnable() {
					@Override
					public void run() {
						readLoop(socket);
					}
				}, "standin-chat-" + socket.getPort());
				reader.setDaemon(true);
				reader.start();
			} catch (IOException e) {
				// closed by stop()
			}
		}
	}

	private void readLoop(Socket socket) {
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			byte[] head = new byte[BaseMessage.PACKET_HEAD_LENGTH];
			while (true) {
				in.readFully(head);
				int length = BaseMessage.bytesToInt(head, 0);
				if (length < 0) {
					break;
				}
				byte[] body = new byte[length];
				in.readFully(body);
				// The app encodes bodies in the platform default charset.
				Packet packet = new Packet(BaseMessage.bytesToInt(head, 4), BaseMessage.bytesToInt(head, 8), new String(body));
				synchronized (received) {
					received.add(packet);
					received.notifyAll();
				}
				reply(socket, packet);
			}
		} catch (IOException e) {
			// the app closed the connection, or stop() did
		} finally {
			synchronized (sockets) {
				sockets.remove(socket);
				loggedIn.remove(socket);
			}
			close(socket);
		}
	}

	private void reply(Socket socket, Packet packet) {
		JSONObject request = packet.json != null ? packet.json : new JSONObject();
		try {
			switch (packet.protocolId) {
			case BaseMessage.WJSOCKET_LOGIN_TYPE:
				if (request.optString("_key").isEmpty()) {
					write(socket, encode(BaseMessage.WJSOCKET_LOGIN_ERROR, new JSONObject().put("msg", "empty key")));
				} else {
					synchronized (sockets) {
						if (!loggedIn.contains(socket)) {
							loggedIn.add(socket);
						}
					}
					write(socket, encode(BaseMessage.WJSOCKET_LOGIN_REPLY, new JSONObject()));
				}
				break;
			case BaseMessage.WJSOCKET_HEART_TYPE:
				write(socket, encode(BaseMessage.WJSOCKET_HEART_REPLY, new JSONObject()));
				break;
			case BaseMessage.WJSOCKET_SEND_TYPE:
				// The app keeps its message under its own msgid until the reply names it as
				// clientmsgid; any status but 2 (rejected) marks it sent.
				JSONObject answer = new JSONObject();
				answer.put("clientmsgid", request.optLong("msgid"));
				answer.put("msgid", nextMsgid());
				answer.put("sid", request.optLong("sid"));
				answer.put("rid", request.optLong("rid"));
				answer.put("rtype", request.optInt("rtype"));
				answer.put("status", 0);
				write(socket, encode(BaseMessage.WJSOCKET_SEND_REPLY, answer));
				break;
			case BaseMessage.WJSOCKET_EXIT_TYPE:
				synchronized (sockets) {
					loggedIn.remove(socket);
				}
				break;
			case BaseMessage.WJSOCKET_OFFLINE_MSG_RECV_CONFIRM:
				byte[] batch = takeOfflineBatch();
				if (batch != null) {
					write(socket, batch);
				}
				break;
			default:
				// receipts (22004, 22010), read notices (21009) and others are only recorded
				break;
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private synchronized long nextMsgid() {
		lastMsgid = Math.max(lastMsgid + 1, System.currentTimeMillis());
		return lastMsgid;
	}

	/** The waiting packets, up to OFFLINE_BATCH, as one 22030 packet; null when none wait. */
	private byte[] takeOfflineBatch() {
		List<byte[]> batch = new ArrayList<byte[]>();
		synchronized (sockets) {
			while (!pending.isEmpty() && batch.size() < OFFLINE_BATCH) {
				batch.add(pending.remove(0));
			}
		}
		if (batch.isEmpty()) {
			return null;
		}
		int length = 0;
		for (byte[] packet : batch) {
			length += packet.length;
		}
		byte[] out = new byte[BaseMessage.PACKET_HEAD_LENGTH + length];
		BaseMessage.intToBytes(length, out, 0);
		BaseMessage.intToBytes(BaseMessage.WJSOCKET_OFFLINE_MSG_RECV, out, 4);
		BaseMessage.intToBytes(BaseMessage.PACKET_HEAD_LENGTH, out, 8);
		int offset = BaseMessage.PACKET_HEAD_LENGTH;
		for (byte[] packet : batch) {
			System.arraycopy(packet, 0, out, offset, packet.length);
			offset += packet.length;
		}
		return out;
	}

	private static byte[] encode(int protocolId, final JSONObject body) {
		BaseMessage message = new BaseMessage() {
			@Override
			public JSONObject getContentDictionary() {
				return body;
			}
		};
		message.setProtocolId(protocolId);
		return message.getMessageData();
	}

	private static boolean write(Socket socket, byte[] packet) {
		try {
			synchronized (socket) {
				OutputStream out = socket.getOutputStream();
				out.write(packet);
				out.flush();
			}
			return true;
		} catch (IOException e) {
			close(socket);
			return false;
		}
	}

	private static void close(Socket socket) {
		try {
			socket.close();
		} catch (IOException e) {
			// already closed
		}
	}
}
