package com.alrelin.api.chat;

import com.alrelin.api.chat.protocol.BaseMessage;
import com.alrelin.api.chat.protocol.HeartMessage;
import com.alrelin.api.chat.tcpclient.TcpClientSocket;
import com.alrelin.events.BusProvider;
import com.alrelin.utils.klog.KLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 聊天长连接心跳: 连接成功后每隔HEART_TIME发一个心跳包(21002),服务器回22002。
 * 超过HEART_TIMEOUT没有收到任何包(TcpClientSocket.getLastRecvPacketTime)时,
 * 发出HeartFailedEvent,由SocketService重新连接。
 */
public class HeartManager {

    private static final long HEART_TIME = 30 * 1000;
    private static final long HEART_TIMEOUT = HEART_TIME * 3;

    private Timer heartTask = null;

    /**
     * 心跳失败,需要重新连接
     */
    public static class HeartFailedEvent {
    }

    /**
     * A second start is ignored while the heartbeat runs. The receive time is reset first, so the
     * timeout counts from the start.
     */
    public synchronized void startHeart() {
        if (heartTask != null)
            return;
        TcpClientSocket.shareInstance().setLastRecvPacketTime(System.currentTimeMillis());
        heartTask = new Timer("HeartManager");
        heartTask.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    long idle = System.currentTimeMillis() - TcpClientSocket.shareInstance().getLastRecvPacketTime();
                    if (idle > HEART_TIMEOUT) {
                        KLog.e("HeartManager", "heart timeout, reconnect");
                        BusProvider.getDefault().post(new HeartFailedEvent());
                        return;
                    }
                    BaseMessage heart = HeartMessage.message();
                    TcpClientSocket.shareInstance().send(heart.getMessageData());
                } catch (Throwable ex) {
                    // An exception escaping run() would end the Timer.
                    KLog.w(ex);
                }
            }
        }, HEART_TIME, HEART_TIME);
    }

    public synchronized void stopHeart() {
        if (heartTask != null) {
            heartTask.cancel();
            heartTask = null;
        }
    }

    public synchronized boolean isRuning() {
        return heartTask != null;
    }
}
