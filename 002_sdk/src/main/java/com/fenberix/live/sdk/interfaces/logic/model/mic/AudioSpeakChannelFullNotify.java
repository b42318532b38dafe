/*
 * Carries a list of Integer speak ids; the setter keeps the caller's list reference and the getter
 * returns that same list, so changes to it are shared.
 */
package com.fenberix.live.sdk.interfaces.logic.model.mic;

import java.util.List;

/**
 * 上麦已满 通知 
 */
public class AudioSpeakChannelFullNotify
{
    private List<Integer> speakId;

    /**
     * @return speakId
     */
    public List<Integer> getSpeakId()
    {
        return speakId;
    }

    /**
     * @param speakId
     */
    public void setSpeakId(List<Integer> speakId)
    {
        this.speakId = speakId;
    }

    /**
     * A null list prints as null and an empty one as [].
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("AudioSpeakChannelFullNotify [speakId=");
        builder.append(speakId);
        builder.append("]");
        return builder.toString();
    }


}
