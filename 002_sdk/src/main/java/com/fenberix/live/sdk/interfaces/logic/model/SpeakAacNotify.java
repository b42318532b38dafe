/*
 * Carries one chunk of raw audio bytes and a playback volume byte. setData stores the caller's
 * array reference without copying, so later writes to that array are seen through getData.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

public class SpeakAacNotify {

    private byte[] data;                          /** 上行数据  */
    private Byte voice;                           /** 播放音量  */

    /**
     * @return  data
     */
    public byte[] getData() {
        return data;
    }

    /**
     * @param data
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * @return  voice
     */
    public Byte getVoice() {
        return voice;
    }

    /**
     * @param voice
     */
    public void setVoice(Byte voice) {
        this.voice = voice;
    }

    /**
     * The array is appended as an object, so the log line shows its type-and-hash form, not the
     * audio bytes; a null voice prints as null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SpeakAacNotify [data=");
        builder.append(data);
        builder.append(", voice=");
        builder.append(voice);
        builder.append("]");
        return builder.toString();
    }
}
