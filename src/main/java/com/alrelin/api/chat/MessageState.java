/*
 * Lists the send and read states of a chat message and maps each state to the icon shown beside
 * it.
 */
package com.alrelin.api.chat;

import android.util.SparseIntArray;

import com.alrelin.R;

public enum MessageState {

    /**
     * 发送中
     */
    MSG_SEND_ING,
    /**
     * 发送成功但未读
     */
    MSG_SEND_UNREAD,
    /**
     * 发送失败
     */
    MSG_SEND_FAIL,
    /**
     * 已读
     */
    MSG_READ_OK,
    /**
     * 未读
     */
    MSG_READ_NOT,
    /**
     * 群聊单条消息已读
     */
    MSG_SEND_READ,
    /**
     * 群聊单条消息未读
     */
    MSG_SEND_REJECT;

    /**
     * Keyed by ordinal; a value of 0 means no icon.
     */
    private static SparseIntArray StateIcons = new SparseIntArray();

    static {
        StateIcons.put(MSG_SEND_ING.ordinal(), R.anim.wj_chat_send_ing);
        StateIcons.put(MSG_SEND_REJECT.ordinal(), R.drawable.ic_msg_check);
        StateIcons.put(MSG_SEND_UNREAD.ordinal(), 0);
        StateIcons.put(MSG_SEND_READ.ordinal(), 0);
        StateIcons.put(MSG_SEND_FAIL.ordinal(), R.drawable.wj_chat_send_fail);
        StateIcons.put(MSG_READ_OK.ordinal(), 0);
        StateIcons.put(MSG_READ_NOT.ordinal(), 0);
    }

    /**
     * Expects an ordinal; an int with no entry also gives 0, because SparseIntArray.get returns 0
     * for missing keys. Reordering the constants changes which stored int means which state.
     */
    public static int getStatusIcon(int state) {
        return StateIcons.get(state);
    }

}
