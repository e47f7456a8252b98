/*
 * Process-wide Netty client holding at most one channel and its event loop group. connect builds a
 * fresh bootstrap and group for the chosen host, blocks until the connection completes and keeps
 * the channel. send writes only when the network is up and the channel is open; otherwise it may
 * post a HeartFailedEvent to request a reconnect. disconnect closes the channel and shuts the
 * group down. The channel methods are synchronized on the instance, so these steps do not
 * interleave.
 */
package com.alrelin.api.chat.tcpclient;

import com.alrelin.api.NetOptimize.NetworkManager;
import com.alrelin.api.chat.HeartManager;
import com.alrelin.api.utils.NetworkUtils;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.klog.KLog;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

public class TcpClientSocket {
	/**
	 * Default port; an "alrelin.chat.port" system property overrides it.
	 */
	private int WJCHAT_PORT = 7200;

	private final static String TAG = "TcpClientSocket";

	private EventLoopGroup group = null;
	private Channel ch = null;
	private static TcpClientSocket instance = new TcpClientSocket();
	private long lastRecvPacketTime = 0;

	private TcpClientSocket() {}

	public static TcpClientSocket shareInstance() {
		return instance;
	}



	/**
	 * 配置 Bootstrap
	 */
	private Bootstrap configureBootstrap(String ip){
		Bootstrap b = new Bootstrap();
		// Each call creates a new group and overwrites the field, so disconnect must run before
		// connect to shut the previous group down, as SocketService's loop does.
		group = new NioEventLoopGroup();
		b.group(group)
				.channel(NioSocketChannel.class)
				.remoteAddress(ip,Integer.getInteger("alrelin.chat.port", WJCHAT_PORT))
				.option(ChannelOption.SO_KEEPALIVE, true)
				.option(ChannelOption.TCP_NODELAY, true)
				.handler(new TcpClientInitializer());

		return b;
	}


	public synchronized boolean isConnected(){
		if(!NetworkUtils.isNetworkConnected(WJApplication.getAppContext())){
			KLog.d("network is not connected");
			return false;
		}

		//通道可连接，则直接返回true
		if(ch != null && ch.isOpen()){
			return true;
		}

		if(ch == null){
			KLog.e(TAG, "TcpClientSocket.Channel == null");
		}else if(!ch.isOpen()){
			KLog.e(TAG, "TcpClientSocket.Channel is not open");
		}

		return false;
	}

	/**
	 * 发送二进制数据
	 * @param buf 二进制字节数据
	 * @return 是否已写入通道
	 */
	public synchronized boolean send(byte[] buf){
  	    if(isConnected()){
  		    // Returns true once the write is queued; writeAndFlush completes asynchronously.
  		    ch.writeAndFlush(buf);
  		    return true;
  		}else{
			// The reconnect request goes out only when the network is up but the channel is
			// missing or closed; with no network send just returns false.
			if(NetworkUtils.isNetworkConnected(WJApplication.getAppContext())
					&& (ch == null || !ch.isOpen())){
				KLog.e(TAG, "TcpClientSocket.Channel is not connect, start to reconnect");
				BusProvider.getDefault().post(new HeartManager.HeartFailedEvent());
			}
  		    return false;
  		}
 	}

	public synchronized boolean connect(){
		if(!NetworkUtils.isNetworkConnected(WJApplication.getAppContext()))
			return false;

		//优化连接前先调用获取ip方法,不能开启新的线程
		String ip = System.getProperty("alrelin.chat.host", NetworkManager.shareInstance().getFastIP());

		try {
			// Configure the client.
			ChannelFuture future = configureBootstrap(ip).connect().sync();
			ch = future.channel();
			KLog.d(TAG, "success connect to server");
			return true;
		} catch(Exception e) {
			return false;
		}
	}

	public synchronized void disconnect(){
		try {
			if(ch != null){
				ch.close();
				// Nulling the fields makes isConnected report false and lets the next connect
				// start from scratch.
				ch = null;
			}

			if(group != null){
				// Waits until the event loop threads finish shutting down.
				group.shutdownGracefully().sync();
				group = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Sends "test" once, "test121212" five times and "test121212aa" once, each framed by
	 * ByteProtocol with protocol id and version 0.
	 */
	public void test() throws Exception {
		  ByteProtocol p = new ByteProtocol();
		  p.setContent("test");
 	      send(p.getMessageData());
  		  p.setContent("test121212");
		  for(int i = 0; i < 5; ++i) {
			  send(p.getMessageData());
		  }
 		  p.setContent("test121212aa");
  		  send(p.getMessageData());

	}

	/**
	 * Holds a timestamp set by callers; nothing in this class reads it.
	 */
	public long getLastRecvPacketTime() {
		return lastRecvPacketTime;
	}

	public void setLastRecvPacketTime(long lastRecvPacketTime) {
		this.lastRecvPacketTime = lastRecvPacketTime;
	}
}
