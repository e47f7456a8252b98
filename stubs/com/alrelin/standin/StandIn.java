package com.alrelin.standin;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the app's own server, which can't be had here: the HTTP API and upload server
 * (ApiServer) and the chat server (ChatServer), both on 127.0.0.1 only.
 *
 * start() also sets the system properties that point the app at them, in this JVM:
 * alrelin.server (base URL of the API, upload and Retrofit hosts), alrelin.chat.host and
 * alrelin.chat.port (the chat address). The app reads alrelin.server once, when AsyncHttpRequest
 * and Api are first loaded, so it must be set before then, and a later start in the same JVM
 * should keep the same HTTP port; the chat address is read at each connect.
 *
 * main(DATA_DIR [HTTP_PORT [CHAT_PORT]]) runs both until the process is ended and prints the
 * -D options that point an app JVM at them.
 */
public class StandIn {

	public static final String SERVER_PROPERTY = "alrelin.server";
	public static final String CHAT_HOST_PROPERTY = "alrelin.chat.host";
	public static final String CHAT_PORT_PROPERTY = "alrelin.chat.port";

	public final ApiServer http;
	public final ChatServer chat;

	private StandIn(ApiServer http, ChatServer chat) {
		this.http = http;
		this.chat = chat;
	}

	/**
	 * Starts both servers (a port of 0 takes a free one), answering HTTP from the JSON files in
	 * dataDir, and points the app at them through the system properties.
	 */
	public static StandIn start(int httpPort, int chatPort, File dataDir) throws IOException {
		ApiServer http = ApiServer.start(httpPort, dataDir);
		ChatServer chat;
		try {
			chat = ChatServer.start(chatPort);
		} catch (IOException e) {
			http.stop();
			throw e;
		}
		StandIn standIn = new StandIn(http, chat);
		System.setProperty(SERVER_PROPERTY, http.getUrl());
		System.setProperty(CHAT_HOST_PROPERTY, "127.0.0.1");
		System.setProperty(CHAT_PORT_PROPERTY, Integer.toString(chat.getPort()));
		return standIn;
	}

	public void stop() {
		http.stop();
		chat.stop();
	}

	/** The -D options that point another JVM running the app at this stand-in. */
	public String options() {
		return "-D" + SERVER_PROPERTY + "=" + http.getUrl()
				+ " -D" + CHAT_HOST_PROPERTY + "=127.0.0.1"
				+ " -D" + CHAT_PORT_PROPERTY + "=" + chat.getPort();
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: StandIn DATA_DIR [HTTP_PORT [CHAT_PORT]]");
			System.exit(2);
		}
		int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
		int chatPort = args.length > 2 ? Integer.parseInt(args[2]) : 0;
		StandIn standIn = start(httpPort, chatPort, new File(args[0]));
		System.out.println(standIn.options());
		System.out.flush();
		Thread.currentThread().join();
	}
}
