package com.alrelin.api.recordMp3.lame;

public class SimpleLame {
    /**
     * native method for initializing lame
     *
     * @param inSampleRate input file sample rate
     * @param outChannel input file num of channels
     * @param outSampleRate output file sample rate
     * @param outBitrate output file bitrate
     * @param quality output file encoding quality
     */
    public static native void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate, int quality);

    /**
     * native method to clean lame resources
     */
    public static native void close();

    /**
     * native method for encoding raw PCM to mp3
     *
     * @param bufferLeft short array
     * @param bufferRight short array
     * @param samples number of samples per channel
     * @param mp3buf result encode bytes
     */
    public static native int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf);

    /**
     * native method for flushing resources
     *
     * @param mp3buf result encode bytes
     */
    public static native int flush(byte[] mp3buf);

    /**
     * 初始化
     * @param inSampleRate 采样率
     * @param outChannel 通道
     * @param outSampleRate 采样率
     * @param outBitrate 比特率
     */
    public static void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate) {
        // The four-argument overload fixes the encoding quality at 7. LAME quality runs from 0
        // (best, slowest) to 9 (fastest), so 7 trades output quality for encoding speed.
        init(inSampleRate, outChannel, outSampleRate, outBitrate, 7);
    }
}
