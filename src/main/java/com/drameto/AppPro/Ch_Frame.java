/*
 * Pairs a channel type, mono by default, with an int array that starts empty.
 */
package com.drameto.AppPro;

public class Ch_Frame {
    public KSEnum.ChannelType channelType = KSEnum.ChannelType.ChannelType_Mono;
    public int[] chTypeArray = {};
}
