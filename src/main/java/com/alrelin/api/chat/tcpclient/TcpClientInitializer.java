package com.alrelin.api.chat.tcpclient;

import com.alrelin.events.BusProvider;
import com.alrelin.utils.klog.KLog;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.bytes.ByteArrayDecoder;
import io.netty.handler.codec.bytes.ByteArrayEncoder;

/**
 * Netty pipeline for the chat connection. Packets use ByteProtocol's layout: a 12-byte header of
 * three big-endian ints (body length, protocol id, version) and the body. Each received packet,
 * header included, is posted as a RecvEvent; connect and disconnect are posted as ConnectEvent and
 * DisConnectEvent. Outgoing packets are written as byte[] already in that layout.
 */
public class TcpClientInitializer extends ChannelInitializer<SocketChannel> {

	private static final int MAX_PACKET_LENGTH = 8 * 1024 * 1024;

	@Override
	protected void initChannel(SocketChannel ch) throws Exception {
		ChannelPipeline pipeline = ch.pipeline();
		// The length field at offset 0 counts only the body, so the 8 header bytes after it are
		// added back and nothing is stripped.
		pipeline.addLast("frameDecoder", new LengthFieldBasedFrameDecoder(MAX_PACKET_LENGTH, 0, 4,
				ByteProtocol.PACKET_HEAD_LENGTH - 4, 0));
		pipeline.addLast("bytesDecoder", new ByteArrayDecoder());
		pipeline.addLast("bytesEncoder", new ByteArrayEncoder());
		pipeline.addLast("handler", new TcpClientHandler());
	}

	static class TcpClientHandler extends SimpleChannelInboundHandler<byte[]> {

		@Override
		public void channelActive(ChannelHandlerContext ctx) throws Exception {
			super.channelActive(ctx);
			TcpClientSocket.shareInstance().setLastRecvPacketTime(System.currentTimeMillis());
			BusProvider.getDefault().post(new ConnectEvent());
		}

		@Override
		public void channelInactive(ChannelHandlerContext ctx) throws Exception {
			super.channelInactive(ctx);
			BusProvider.getDefault().post(new DisConnectEvent());
		}

		@Override
		protected void channelRead0(ChannelHandlerContext ctx, byte[] packet) throws Exception {
			TcpClientSocket.shareInstance().setLastRecvPacketTime(System.currentTimeMillis());
			BusProvider.getDefault().post(new RecvEvent(packet));
		}

		@Override
		public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
			KLog.e("TcpClientSocket", "channel exception: " + cause);
			ctx.close();
		}
	}
}
