/*
 * Voice message payload that pairs an audio file path and a play time with a play state flag. The
 * constructor sets type MSG_VOICE and starts the state at STOP.
 */
package com.alrelin.widget.msglistview.data;

/**
 * 声音消息
 * 
 */
public class MsgVoiceData extends MsgBaseData {

    private String voiceUrl;// 音频文件保存路径
    private long playTime;// 音频播放时间 
    private PLAY_STATE playState;// 播放状态 
    public enum PLAY_STATE {
        PLAYING, STOP
    }; 
    
    public MsgVoiceData() {
        setType(MsgDataType.MSG_VOICE);
        // Because it starts at STOP, getPlayState returns null only if a caller explicitly sets
        // null.
        playState = PLAY_STATE.STOP;
    }
    
    public String getVoiceUrl() {
        return voiceUrl;
    }
    
    public void setVoiceUrl(String path) {
        this.voiceUrl = path;
    }

    public PLAY_STATE getPlayState() {
        return playState;
    }

    public void setPlayState(PLAY_STATE playState) {
        this.playState = playState;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }
}
