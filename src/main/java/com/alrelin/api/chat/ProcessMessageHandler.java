/*
 * Turns each raw socket packet into local state and bus events: ProcessPacket reads a protocol
 * number from the header and picks one handler for it. Most handlers follow the same path:
 * ContentMessage.MessageWithPacket parses the JSON body, a singleton store saves it, and a
 * SysMsgEvent or BusEvent tells the screens to refresh. Chat content, send receipts and read
 * receipts also update ChatMsgStore or GroupMsgStore, and some of them answer the server through
 * TcpClientSocket. Offline batches are split into single packets and fed back through
 * ProcessPacket in order, so each one gets the same handling as a live packet.
 */
package com.alrelin.api.chat;

import android.os.Bundle;

import com.alrelin.api.chat.protocol.BaseMessage;
import com.alrelin.api.chat.protocol.ContentMessage;
import com.alrelin.api.chat.protocol.ReadMessage;
import com.alrelin.api.chat.protocol.RecvOKMessage;
import com.alrelin.api.chat.store.ActNewApplyMsgStore;
import com.alrelin.api.chat.store.ActNewMsgStore;
import com.alrelin.api.chat.store.ActSignCollInfoPopupMsgStore;
import com.alrelin.api.chat.store.ActivityMsgStore;
import com.alrelin.api.chat.store.ActivitySignCollectionFlagMsgStore;
import com.alrelin.api.chat.store.ChatMsgStore;
import com.alrelin.api.chat.store.ClubMsgCountStore;
import com.alrelin.api.chat.store.ClubNewAblumMsgStore;
import com.alrelin.api.chat.store.ClubNewActDynamicMsgStore;
import com.alrelin.api.chat.store.ClubNewActMsgStore;
import com.alrelin.api.chat.store.ClubNewMsgStore;
import com.alrelin.api.chat.store.ClubNoteMsgStore;
import com.alrelin.api.chat.store.ClubNoticeMsgStore;
import com.alrelin.api.chat.store.GroupMsgStore;
import com.alrelin.api.chat.store.InfoReplyMsgStore;
import com.alrelin.api.chat.store.MatchAssistantMsgStore;
import com.alrelin.api.chat.store.MomentsDynamicMsgStore;
import com.alrelin.api.chat.store.NewFriendMsgStore;
import com.alrelin.api.chat.store.RedPacketMsgStore;
import com.alrelin.api.chat.store.RefundMsgStore;
import com.alrelin.api.chat.store.SportMsgStore;
import com.alrelin.api.chat.store.SysWebPopupMsgStore;
import com.alrelin.api.chat.tcpclient.TcpClientSocket;
import com.alrelin.api.data.group.TopInfo;
import com.alrelin.api.data.group.WJGroupBaseInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.request.GroupBasicInfoRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.club.ClubRankMsgInfo;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息包协议处理器，根据不同包类型做解析派发到各个子界面处理
 */
public class ProcessMessageHandler {
    /**
     * 消息包协议做反解析，解析协议后容给相关模块处理
     *
     * @param packet 通过网络流接收到的byte[],
     */
    public void ProcessPacket(byte[] packet) {
        // The protocol number is the int stored at byte offset 4 of the header, so a packet must
        // be at least 8 bytes long before this read.
        int protocol = BaseMessage.bytesToInt(packet, 4);
        KLog.d(protocol);
        // Each case hands the whole packet, header included, to its handler, which parses the body
        // itself.
        switch (protocol) {
            case 22003://发送内容包后的返回 JSon包
                sendMessageFinished(packet);
                break;
            case 23003://发送失败
                sendMessageFail(packet);
                break;
            case 22030://重新登录收到的离线包
                ProcessOfflinePacket(packet);
                break;
            case 21004://内容包
                ProcessContentPacket(packet);
                break;
            case 21010://已读消息包
                recvSendRead(packet);
                break;
            case 21053://俱乐部游记红点
                KLog.d("通知俱乐部游记红点有更新:::::BaseMessage.WJSOCKET_CLUB_NOTE_NOTIFY");
                recvClubNoteMsg(packet);
                break;
            case 21021://俱乐部公告
                KLog.d("收到俱乐部公告::::::WJSOCKET_CLUB_NOTICE");
                recvClubNotice(packet);
                break;
            case 21020://俱乐部新消息
                KLog.d("俱乐部新消息::::::WJSOCKET_CLUB_NEW_NOTIFY");
                recvClubNewMsg(packet);
                break;
            case 21050://通知首页状态数字/红点有更新
                KLog.d("通知首页状态数字/红点有更新:::::BaseMessage.WJSOCKET_MAIN_CLUB_REDDOT_NOTIFY");
                // No payload is read. Only event 49 is posted.
                BusProvider.getDefault().post(new SysMsgEvent(49));
                break;
            case 21026://活动新消息
                KLog.d("活动新消息::::::WJSOCKET_NEW_ACT_NOTIFY");
                recvActNewMsg(packet);
                break;
            case 21027://消息列表里的活动消息
                KLog.d("消息列表里的活动消息::::::WJSOCKET_NEW_ACT_NOTIFY_IN_MSGLIST");
                recvActMsgInMsgList(packet);
                break;
            case 21025://俱乐部新活动报名
                KLog.d("俱乐部新活动报名::::::WJSOCKET_NEW_ACT_APPLY");
                recvActNewApply(packet);
                break;
            case 21022://俱乐部新活动
                KLog.d("俱乐部新活动::::::WJSOCKET_CLUB_NEW_ACT");
                recvClubNewAct(packet);
                break;
            case 21023://俱乐部新照片
                KLog.d("俱乐部新照片::::::WJSOCKET_CLUB_NEW_ABLUM");
                recvClubNewAblum(packet);
                break;
            case 21024://活动新动态消息
                KLog.d("活动新动态消息::::::WJSOCKET_ACT_NEW_DYNAMIC_NOTIFY");
                recvActDynamic(packet);
                break;
            case 21037://队友圈新动态消息
                KLog.d("队友圈新动态消息::::::WJSOCKET_MOMENTS_NEW_DYNAMIC_NOTIFY");
                recvMomentDynamic(packet);
                break;
            case 21038://队友圈新最新的一条动态头像
                KLog.d("队友圈新动态消息::::::WJSOCKET_MOMENTS_HAVE_NEW_DYNAMIC_NOTIFY");
                recvMomentHaveDynamic(packet);
                break;
            case 21039://web链接弹窗消息
                KLog.d("web链接弹窗消息::::::WJSOCKET_WEB_POPUP_MSG_NOTIFY");
                receWebPopupMsg(packet);
                break;
            case 21028://俱乐部活动新动态
                KLog.d("俱乐部活动新动态::::::WJSOCKET_CLUB_NEW_ACT_DYNAMIC");
                recvClubActNewDynamicMsg(packet);
                break;
            case 21035://活动点名和信息收集状态提示
                KLog.d("活动点名和信息收集状态提示::::::WJSOCKET_ACT_MSG_RECV_SIGN_COLLECTION_FLAG");
                recvActSignFlagMsg(packet);
                break;
            case 21033://消息列表里的点名和信息收集
                KLog.d("活动消息点名和信息收集::::::WJSOCKET_ACT_MSG_RECV_SIGN_COLLECTION_INFO");
                recvSignCollectionInMsgList(packet);
                break;
            //资讯，游记，活动 评论，回复消息，新版本介绍
            case 21029:
                KLog.d("//资讯，游记，活动 评论，回复消息，新版本介绍::::::WJSOCKET_INFO_REPLY_NOTIFY");
                recvInfoReplyMsgInMsgList(packet);
                break;
            case 21031://群聊天置顶
                KLog.d("聊天界面置顶::::::WJSOCKET_CHAT_MSG_RECV_SETTOP");
                recvGroupTopMsg(packet);
                break;
            case 21052://活动签到
                KLog.d("活动签到::::::WJSOCKET_ACT_MSG_RECV_SIGN");
                // Both sign-in protocols share one handler: 21052 passes type 3 and 21051 passes
                // type 1, and ActSignCollInfoPopupMsgStore stores that type with the notice.
                recvSignNotice(packet, 3);
                break;
            case 21051://活动签到弹窗
                KLog.d("活动签到::::::WJSOCKET_SIGN_POPUP_NOTIFY");
                recvSignNotice(packet, 1);
                break;
            case 21070://红包
                receRedPacketMsg(packet);
                break;
            case 21040://俱乐部排名
                recvClubRankMsg(packet);
                break;
            case 21041://退款通知
                recvRefundMsg(packet);
                break;
            case 21080://运动记录
                receSportMsg(packet);
                break;
            // As with 21050, no payload is read; only event 61 is posted.
            case 21060:
                BusProvider.getDefault().post(new SysMsgEvent(61));
                break;
            case 21042://赛事助手
                recvMatchAssistantMsg(packet);
                break;
            case 21043://系统常量
                recvSystemConstantsMsg(packet);
                break;
            // Unknown protocol numbers are logged and dropped, so a new server message type does
            // nothing until a case is added here.
            default:
                KLog.e("error : 未知Socket消息,协议号：" + protocol);
                break;
        }
    }

    /**
     * 处理离线的socket包
     */
    public void ProcessOfflinePacket(byte[] offlinepacket) {
        // Every packet has a 12-byte header, and so do the batch itself and each packet inside it.
        // The batch header is skipped, and each inner packet spans its header plus the body length
        // it declares.
        int hLength = 12;
        // 跳过离线包的包头
        int offset = hLength;
        int j = 0;
        // The loop handles at most 100 inner packets, since j only grows after a packet has been
        // handled.
        while (j < 100) {
            if (offset + hLength > offlinepacket.length) {
                break;
            }
            // The body length of each inner packet is read from the first four bytes of that
            // packet's own header.
            int bodyLength = BaseMessage.bytesToInt(offlinepacket, offset);
            // A negative length, or a body that would run past the end of the batch, stops the
            // loop. Everything handled so far is kept.
            if (bodyLength < 0 || bodyLength > offlinepacket.length - offset - hLength) {
                break;
            }
            // Example: a 64-byte batch holds a 20-byte body and then an 8-byte body. The first
            // packet sits at offset 12 and is 32 bytes long, so offset becomes 44. The second is
            // 20 bytes long, offset reaches 64, and the loop ends.
            int packetLength = bodyLength + hLength;

            if (packetLength + offset > offlinepacket.length) {
                break;
            }

            // Each inner packet is copied into its own array, because every handler reads the
            // protocol and body from offset 0.
            byte[] packet = new byte[packetLength];
            System.arraycopy(offlinepacket, offset, packet, 0, packetLength);

            // Inner packets go through the normal dispatcher. If an inner packet is itself a 22030
            // batch, this method is entered again for it.
            ProcessPacket(packet);

            offset += packetLength;
            if (offset >= offlinepacket.length) {
                break;
            }
            j++;
        }

        // Runs once after the loop, however it ended, even when the batch held no inner packets.
        WJChatManager.shareInstance().sendOffline(0L);
    }

    /**
     * 处理内容包
     */
    public void ProcessContentPacket(byte[] packet) {
        // 接收消息成功后返回回执消息
        ContentMessage RecvOKmessage = ContentMessage.MessageWithPacket(packet);
        try {
            // getLong throws if "msgid" is missing. The catch below then swallows it, and no
            // receipt is sent and nothing is saved.
            long msgid = RecvOKmessage.getJsonObj().getLong("msgid");
            // The receipt goes back to the server before the duplicate check, so a message the
            // server sends again is still acknowledged.
            BaseMessage recvOK = RecvOKMessage.messageWithMsgid(msgid);
            TcpClientSocket.shareInstance().send(recvOK.getMessageData());

            JSONObject jsMsg = RecvOKmessage.getJsonObj();
            // optLong gives 0 when "sid" is absent, and a 0 sid never matches the special values
            // 14 and 22 below.
            long sid = jsMsg.optLong("sid");
            boolean isNew = false;
            //过滤俱乐部的群消息
            if (RecvOKmessage.getRtype() == 2 || sid == 14L) {
                // Duplicates are found by msgid. A message that is already stored is not saved,
                // does not trigger a notification and posts no event.
                if (!GroupMsgStore.shareInstance().checkExistMessage(msgid)) {
                    isNew = true;
                    // rtype is forced to 2 because sid 14 messages can arrive with another rtype
                    // but are still stored as group messages.
                    jsMsg.put("rtype", 2);
                    jsMsg.put("status", MessageState.MSG_READ_NOT.ordinal());
                    int flag = 0;
                    GroupMsgStore.shareInstance().saveGroupMsg(jsMsg, flag);

                    if (sid == 14L) {
                        JSONObject content = new JSONObject();
                        int type = 0;
                        WJGroupBaseInfo groupInfo = null;
                        // If "content" is missing, content.optInt throws a NullPointerException
                        // that is caught here. type stays 0, so the default branch below returns.
                        try {
                            content = jsMsg.optJSONObject("content");
                            type = content.optInt("type");
                            long curGroupId = content.optLong("groupID");
                            groupInfo = GroupBasicInfoRequest.loadCache(curGroupId);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                        // 只有类型1继续通知，其余类型直接返回
                        switch (type) {
                            // Only type 1 goes on to post event 1. The message was already saved
                            // above for every type.
                            case 1:
                                break;
                            // Type 4 marks the cached group's state as 2, if a cache entry exists,
                            // and no event is posted.
                            case 4:
                                if (groupInfo != null) {
                                    groupInfo.state = 2;
                                }
                                // These returns leave the whole method, so the isNew notification
                                // and the current-chat read update below are skipped for sid 14
                                // messages of any type other than 1.
                                return;
                            default:
                                return;
                        }
                    }

                    // The raw packet travels with event 1 so that listeners can parse it again
                    // themselves.
                    Bundle syb = new Bundle();
                    syb.putByteArray("packet", packet);
                    BusProvider.getDefault().post(new SysMsgEvent(1, syb));
                }

            } else {
                // One-to-one messages are checked against ChatMsgStore, which is kept apart from
                // the group store.
                if (!ChatMsgStore.shareInstance().checkExistMessage(
                        msgid)) {
                    isNew = true;
                    // 新消息处理
                    jsMsg.put("status", MessageState.MSG_READ_NOT.ordinal());
                    KLog.d("ProcessMessageHandler::::::::sid:" + sid);
                    // 保存消息
                    if ((int) sid == 22) {
                        // sid 22 messages are friend requests. They go to NewFriendMsgStore, post
                        // event 19, and never enter ChatMsgStore.
                        NewFriendMsgStore.shareInstance().saveNewApplyMsg(jsMsg);
                        BusProvider.getDefault().post(new SysMsgEvent(19, null));
                    } else {
                        ChatMsgStore.shareInstance().saveMessage(jsMsg, 0);
                        Bundle syb = new Bundle();
                        syb.putByteArray("packet", packet);
                        BusProvider.getDefault().post(new SysMsgEvent(1, syb));
                    }

                    // getString throws if "content" is missing. Because the message is already
                    // saved, the catch below then skips only the notification and the read update.
                    KLog.i("message:" + jsMsg.getString("content"));
                }
            }
            // Runs only for a message newly saved to either store.
            if (isNew) {
                MessageNotification.shareInstance().NotifyMsg(sid, RecvOKmessage.getRtype());
            }
            // 判断当前界面是否在当前该用户聊天界面
            if (sid == WJApplication.getCurrentChatUid()) {
                // 当前界面，设置app内未读消息为已读状态
                ChatMsgStore.shareInstance().AsyncUpdateMsgRead(sid);
            }

        } catch (JSONException e) {
            // Any JSON error ends processing at whatever step it reached. Nothing is rolled back,
            // and nothing is reported beyond the stack trace.
            e.printStackTrace();
        }
    }

    //收到公告
    private static void recvClubNotice(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);

        // A club notice is saved, raises a notification and posts event 31. There is no duplicate
        // check, so a notice received twice is saved twice.
        ClubNoticeMsgStore.shareInstance().saveNewNoticeMsg(message.getJsonObj());
        MessageNotification.shareInstance().NotifyNewNoticeMsg(message.getJsonObj());

        BusProvider.getDefault().post(new SysMsgEvent(31, null));
    }

    //收到活动签到
    private static void recvSignNotice(byte[] packet, int type) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);

        // The type argument is stored as given, and every sign notice posts the same event 42.
        ActSignCollInfoPopupMsgStore.shareInstance().saveNewNoticeMsg(message.getJsonObj(), type);
        BusProvider.getDefault().post(new SysMsgEvent(42, null));
    }

    //俱乐部新消息
    private static void recvClubNewMsg(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);

        // The whole JSON object is saved without being inspected. After that, event 32 is posted.
        ClubNewMsgStore.shareInstance().save(message.getJsonObj());

        BusProvider.getDefault().post(new SysMsgEvent(32, null));
    }


    // 消息列表里的活动消息
    private static void recvActMsgInMsgList(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);
        // Saved to the shared ActivityMsgStore, followed by event 39.
        ActivityMsgStore.shareInstance().save(message.getJsonObj());
        BusProvider.getDefault().post(new SysMsgEvent(39, null));
    }

    // 活动新消息列表 点名和信息收集
    private static void recvSignCollectionInMsgList(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);
        // Saves into the same ActivityMsgStore as 21027, but through saveSignCollection, and posts
        // no event.
        ActivityMsgStore.shareInstance().saveSignCollection(message.getJsonObj());
    }

    // 通知刷新活动信息收集状态
    private static void recvActSignFlagMsg(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);
        // The saved flags are followed by event 45 so that the activity sign and collection state
        // can refresh.
        ActivitySignCollectionFlagMsgStore.shareInstance().save(message.getJsonObj());
        BusProvider.getDefault().post(new SysMsgEvent(45, null));
    }

    // 活动新动态
    private static void recvActDynamic(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);
        // Activity dynamics for protocol 21024 are written to ClubNewActDynamicMsgStore. Event 35
        // follows.
        ClubNewActDynamicMsgStore.shareInstance().save(message.getJsonObj());
        BusProvider.getDefault().post(new SysMsgEvent(35, null));
    }

    // 队友圈新动态
    private static void recvMomentDynamic(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);
        // Saves the dynamic and then posts event 46.
        MomentsDynamicMsgStore.shareInstance().save(message.getJsonObj());
        BusProvider.getDefault().post(new SysMsgEvent(46, null));
    }

    // 队友圈最新动态头像
    private static void recvMomentHaveDynamic(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);

        JSONObject jsObj = message.getJsonObj();
        // optString returns an empty string when "image" is absent. The image is not stored and no
        // event is posted unless it has text.
        String image = jsObj.optString("image");
        if (StringUtils.notEmpty(image)) {
            // The avatar is stored under the current session's user id, so each account keeps its
            // own latest image.
            LocalStore.shareInstance().setMomentsDynamicAvater(WJSession.sharedWJSession().getUserid(), image);
            BusProvider.getDefault().post(new SysMsgEvent(47, null));
        }
    }

    //活动新消息 游记，评论，活动
    private static void recvActNewMsg(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);

        // Saves the message and then posts event 37.
        ActNewMsgStore.shareInstance().save(message.getJsonObj());

        BusProvider.getDefault().post(new SysMsgEvent(37, null));
    }

    // 俱乐部新活动
    private static void recvClubNewAct(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);
        // One new activity updates three places in order: the activity store, the club counters
        // and a user notification. Event 33 follows.
        ClubNewActMsgStore.shareInstance().save(message.getJsonObj());
        ClubMsgCountStore.shareInstance().saveOrUpdateNewAct(message.getJsonObj());
        MessageNotification.shareInstance().NotifyNewActMsg(message.getJsonObj());

        BusProvider.getDefault().post(new SysMsgEvent(33, null));
    }

    // 俱乐部新照片
    private static void recvClubNewAblum(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);
        // Stores the album message and updates the club counters; unlike 21022, no notification is
        // raised before event 34.
        ClubNewAblumMsgStore.shareInstance().save(message.getJsonObj());
        ClubMsgCountStore.shareInstance().saveOrUpdateNewAblum(message.getJsonObj());

        BusProvider.getDefault().post(new SysMsgEvent(34, null));
    }

    //俱乐部新活动报名
    private static void recvActNewApply(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);

        // Stores the application and raises a notification before posting event 36.
        ActNewApplyMsgStore.shareInstance().save(message.getJsonObj());
        MessageNotification.shareInstance().NotifyNewActApplyMsg(message.getJsonObj());

        BusProvider.getDefault().post(new SysMsgEvent(36, null));
    }

    // 俱乐部活动新动态
    private static void recvClubActNewDynamicMsg(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);
        // Stored through saveNewDynamic in the same store as new activities, with the counters
        // updated; event 40 follows.
        ClubNewActMsgStore.shareInstance().saveNewDynamic(message.getJsonObj());
        ClubMsgCountStore.shareInstance().saveOrUpdateNewActDyanmic(message.getJsonObj());

        BusProvider.getDefault().post(new SysMsgEvent(40, null));
    }

    //群聊天置顶
    private static void recvGroupTopMsg(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);
        Bundle syb = new Bundle();
        // info starts as null and stays null if TopInfo cannot parse the JSON. The event is still
        // posted, with a null "info".
        TopInfo info = null;

        try {
            info = new TopInfo(message.getJsonObj());
            //保存本地状态
            if (info.topType == 0) {
                // topType 0 clears the saved top state by storing an empty string for this user
                // and group.
                LocalStore.shareInstance().setGroupTop(WJSession.sharedWJSession().getUserid(), info.groupId, "");
            } else {
                // Any other topType stores the whole message JSON as the group's top data.
                LocalStore.shareInstance().setGroupTop(WJSession.sharedWJSession().getUserid(), info.groupId, message.getJsonObj().toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The bundle is filled after the try, so event 41 is sent whether or not parsing worked.
        syb.putSerializable("info", info);
        BusProvider.getDefault().post(new SysMsgEvent(41, syb));
    }

    //俱乐部游记
    private static void recvClubNoteMsg(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);
        // Saves the note, and the event below lights the red dot.
        ClubNoteMsgStore.shareInstance().save(message.getJsonObj());

        // 让游记红线点显示
        BusProvider.getDefault().post(new SysMsgEvent(50, null));
    }

    // 资讯，游记，活动 评论，回复消息，新版本介绍
    private static void recvInfoReplyMsgInMsgList(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);
        // Comments, replies and new-version notes share InfoReplyMsgStore and event 51.
        InfoReplyMsgStore.shareInstance().save(message.getJsonObj());
        BusProvider.getDefault().post(new SysMsgEvent(51, null));
    }

    /**
     * 消息发送完成，收到回执信息
     */
    private static void sendMessageFinished(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);
        // A message is popped from WJChatManager for every 22003 receipt, before msgid is checked,
        // so the pop happens even when nothing below runs.
        WJChatManager.shareInstance().popContentMessage();

        // 获取发送完成后的状态，修改本地状态未已发送
        long clientmsgid = message.getJsonObj().optLong("clientmsgid");
        // optLong returns 0 when "msgid" is missing, and the msgid > 0 test below then skips all
        // updates and the event.
        long msgid = message.getJsonObj().optLong("msgid");
        int status = message.getJsonObj().optInt("status");
        if (msgid > 0) {
            if (message.getRtype() == 2) {
                // The local id is swapped for the server msgid before the status change, because
                // updateMessageStatus looks the message up by msgid.
                GroupMsgStore.shareInstance().updateMessageId(clientmsgid, msgid);
                // A server status of 2 marks the message rejected. Any other value, including a
                // missing one, counts as sent but unread.
                if (status == 2) {
                    GroupMsgStore.shareInstance().updateMessageStatus(msgid, MessageState.MSG_SEND_REJECT);
                } else {
                    GroupMsgStore.shareInstance().updateMessageStatus(msgid, MessageState.MSG_SEND_UNREAD);
                }
            } else {
                ChatMsgStore.shareInstance().updateMessageId(clientmsgid, msgid);
                if (status == 2) {
                    ChatMsgStore.shareInstance().updateMessageStatus(msgid, MessageState.MSG_SEND_REJECT);
                } else {
                    ChatMsgStore.shareInstance().updateMessageStatus(msgid, MessageState.MSG_SEND_UNREAD);
                }
            }

            // 通知消息发送完成
            Bundle syb = new Bundle();
            syb.putLong("clientmsgid", clientmsgid);
            syb.putLong("msgid", msgid);
            // The status in the bundle matches the one just stored, as its ordinal. Listeners of
            // event 2 tell receipts apart by "status".
            if (status == 2) {
                syb.putInt("status", MessageState.MSG_SEND_REJECT.ordinal());
            } else {
                syb.putInt("status", MessageState.MSG_SEND_UNREAD.ordinal());
            }
            BusProvider.getDefault().post(new SysMsgEvent(2, syb));
        }
    }

    /**
     * 消息发送失败，收到错误信息
     */
    private static void sendMessageFail(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);
        // Pops the pending message just as the success path does, so every reply to a send is
        // followed by one pop.
        WJChatManager.shareInstance().popContentMessage();

        // 获取发送失败后的状态，修改本地状态为发送失败
        long clientmsgid = message.getJsonObj().optLong("clientmsgid");
        long msgid = message.getJsonObj().optLong("msgid");
        // With no server msgid the failure is not recorded and no event is posted.
        if (msgid > 0) {
            if (message.getRtype() == 2) {
                GroupMsgStore.shareInstance().updateMessageId(clientmsgid, msgid);
                GroupMsgStore.shareInstance().updateMessageStatus(msgid, MessageState.MSG_SEND_FAIL);
            } else {
                ChatMsgStore.shareInstance().updateMessageId(clientmsgid, msgid);
                ChatMsgStore.shareInstance().updateMessageStatus(msgid, MessageState.MSG_SEND_FAIL);
            }
            // 通知消息发送失败
            Bundle syb = new Bundle();
            syb.putLong("clientmsgid", clientmsgid);
            syb.putLong("msgid", msgid);
            // Uses the same event 2 and bundle keys as a success receipt; only the status ordinal
            // is different.
            syb.putInt("status", MessageState.MSG_SEND_FAIL.ordinal());
            BusProvider.getDefault().post(new SysMsgEvent(2, syb));
        }
    }

    /**
     * 已读消息包
     */
    private static void recvSendRead(byte[] packet) {
        ReadMessage message = ReadMessage.MessageWithPacket(packet);
        long sid = message.getSid();
        long lastmsgid = message.getLastmsgid();
        // A sid of 0 or less skips the store update and the event, but the reply below can still
        // be sent.
        if (sid > 0) {
            long readMsgId = lastmsgid;
            // A lastmsgid of 0 or less is replaced by Long.MAX_VALUE, the largest possible bound.
            // For example, 0 becomes Long.MAX_VALUE, while 57 stays 57.
            if (lastmsgid <= 0) {
                readMsgId = Long.MAX_VALUE;
            }
            // Marks the messages sent to sid as read up to readMsgId, and the same bound goes into
            // the event.
            ChatMsgStore.shareInstance().updateMsgSendRead(sid, readMsgId);
            // 通知消息已读
            Bundle syb = new Bundle();
            syb.putLong("sid", sid);
            syb.putLong("lastmsgid", readMsgId);
            syb.putInt("status", MessageState.MSG_SEND_READ.ordinal());
            BusProvider.getDefault().post(new SysMsgEvent(2, syb));
        }

        // 如果lastmsgid >0 表示是请求的已读，需要回执一条消息
        if (lastmsgid > 0) {
            try {
                // The reply reuses the parsed ReadMessage with only its protocol changed to 22010,
                // so sid and lastmsgid are sent back as they arrived.
                message.setProtocolId(22010);
                TcpClientSocket.shareInstance().send(message.getMessageData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * web弹窗socket消息
     */
    private void receWebPopupMsg(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);
        // A null parse result leaves this handler before anything is stored or posted.
        if (message == null) {
            return;
        }
        SysWebPopupMsgStore.shareInstance().save(message.getJsonObj());
        BusProvider.getDefault().post(new SysMsgEvent(63, null));
    }

    /**
     * 红包socket消息
     */
    private void receRedPacketMsg(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);
        if (message == null) {
            return;
        }
        // Saves the red packet message and posts event 64.
        RedPacketMsgStore.shareInstance().save(message.getJsonObj());
        BusProvider.getDefault().post(new SysMsgEvent(64, null));
    }

    /**
     * 运动健身socket消息
     */
    private void receSportMsg(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);
        if (message == null) {
            return;
        }
        // Stores the sport message and posts event 65.
        SportMsgStore.shareInstance().save(message.getJsonObj());
        BusProvider.getDefault().post(new SysMsgEvent(65, null));
    }

    /**
     * 收到俱乐部排名消息
     */
    private static void recvClubRankMsg(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);
        if (null == message) {
            return;
        }
        // The "content" object is stored as a JSON string. The event below carries the ranking
        // read back through ClubRankMsgInfo.getRanking.
        String rank = message.getJsonObj().optJSONObject("content").toString();
        ClubRankMsgInfo.saveRanking(rank);
        BusProvider.getDefault().post(new BusEvent.ClubRankMsgEvent(ClubRankMsgInfo.getRanking()));
    }

    /**
     * 收到退款通知
     */
    private static void recvRefundMsg(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);
        if (null == message) {
            return;
        }
        // RefundMsgStore is called statically here, unlike the singleton stores, and the event
        // carries no data.
        RefundMsgStore.save(message.getJsonObj());
        BusProvider.getDefault().post(new BusEvent.RefundMsgEvent());
    }

    /**
     * 收到赛事助手消息
     */
    private static void recvMatchAssistantMsg(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);
        if (message == null) {
            return;
        }
        // Saves the assistant message and posts event 67.
        MatchAssistantMsgStore.shareInstance().save(message.getJsonObj());
        BusProvider.getDefault().post(new SysMsgEvent(67));
    }

    /**
     * 收到系统常量消息
     */
    static void recvSystemConstantsMsg(byte[] packet) {
        ContentMessage message = ContentMessage.MessageWithPacket(packet);
        if (message == null) {
            return;
        }
        // The names string has to pass four checks before the event is posted: the message, its
        // "content" object, the "names" key and a non-empty value.
        JSONObject js = message.getJsonObj().optJSONObject("content");
        if (null == js) {
            return;
        }
        if (!js.has("names")) {
            return;
        }
        String jsonNames = js.optString("names");
        if (!StringUtils.notEmpty(jsonNames)) {
            return;
        }
        KLog.d(jsonNames);
        // Only the raw names string is passed on, and listeners of ConstantsEvent parse it
        // themselves.
        BusProvider.getDefault().post(new BusEvent.ConstantsEvent(jsonNames));
    }

}
