/*
 * Builds an outgoing packet as a 12-byte header followed by the content string's bytes. The header
 * holds three big-endian ints: body length, protocol id and version. intToBytes and bytesToInt
 * convert between an int and four bytes at a given offset.
 */
package com.alrelin.api.chat.tcpclient;

/**
 * @describe 发送网络包数据格式处理
 */
public class ByteProtocol {
    public static final int PACKET_HEAD_LENGTH = 12;
    private int PacketLen;

    private int ProtocolId;

    private int Version;

    private String content;

    public byte[] getMessageData(){
        byte[] bytes = content.getBytes();
        int allLen = bytes.length + PACKET_HEAD_LENGTH;
        // PacketLen counts only the body, not the header; for content "test" it is 4 and the whole
        // array is 16 bytes.
        PacketLen = bytes.length;
        byte[] out = new byte[allLen];
        intToBytes(PacketLen, out, 0);
        intToBytes(ProtocolId, out, 4);
        intToBytes(Version, out, 8);
        System.arraycopy(bytes, 0, out, 12, bytes.length);
        return out;
    }

    /**
     * Writes the most significant byte first; e.g. 258 becomes 00 00 01 02.
     */
    public static void intToBytes(int x, byte[] buf, int offset) {
        buf[offset+3] = (byte)(x & 0xFF);
        buf[offset+2] = (byte)((x >> 8) & 0xFF);
        buf[offset+1] = (byte)((x >> 16) & 0xFF);
        buf[offset+0] = (byte)((x >> 24) & 0xFF);
    }

    public static int bytesToInt(byte[] buf, int offset) {
        // Masking with 0xFF undoes sign extension of Java bytes, so a stored -1 contributes 255.
        int r0 = buf[offset+0] & 0xFF;
        int r1 = buf[offset+1] & 0xFF;
        int r2 = buf[offset+2] & 0xFF;
        int r3 = buf[offset+3] & 0xFF;
        return r0<<24 | r1<<16 | r2<<8 | r3;
    }

    public int getPacketLen() {
        return PacketLen;
    }

    public void setPacketLen(int packetLen) {
        PacketLen = packetLen;
    }

    public int getProtocolId() {
        return ProtocolId;
    }

    public void setProtocolId(int protocolId) {
        ProtocolId = protocolId;
    }

    public int getVersion() {
        return Version;
    }

    public void setVersion(int version) {
        Version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
