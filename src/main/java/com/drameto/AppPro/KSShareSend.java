/*
 * Turns changes to a channel's pan, mute and home fader, plus two list requests, into commands
 * sent through KSSendData.postCom. Pan and fader values are saved through ProHandle before
 * sending. The RS6015 and RS6012 device types get their own packet layout and mute polarity.
 */
package com.drameto.AppPro;

import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.KSEnum.DataType;
import com.drameto.AppPro.KSEnum.PacketType;
import com.drameto.AppPro.KSEnum.SignalType;

public class KSShareSend {

    //region 普通方法
        public static void pan_Change(ChannelItem curChannelItem, float value)
        {
            // Rounded by scale_two before saving, so the stored value and the sent value match.
            value = KSTool.scale_two(value);
            RouterItem curRoutItem = ProHandle.curRouterItem;
            ProHandle.save_Pan(curChannelItem,curRoutItem, value);
                switch (DeviceItem.deviceType)
                {
                    case DeviceType_RS6015:
                    case DeviceType_RS6012:
                    {
                        PacketType packetType = PacketType.Packet_Slider_Home;
                        SignalType signalType = SignalType.Signal_AesOut;
                        int channelNum = 0;
                        // On RS6015/RS6012 the key index is numForNorRouter + numForPan. AES
                        // output channels send on channel 0 with Signal_AesOut; other channels
                        // send Signal_Main with that same sum as the channel number.
                        int keyIndex = curChannelItem.numForNorRouter + ProHandle.numForPan;
                        if(curChannelItem.channelType == ChannelType.ChannelType_AESOUT)
                        {
                            switch (curRoutItem.routerType)
                            {
                                case RoutType_AesOut:
                                    signalType = SignalType.Signal_AesOut;
                                    break;
                            }
                        }
                        else
                        {
                            signalType = SignalType.Signal_Main;
                            channelNum = curChannelItem.numForNorRouter + ProHandle.numForPan;
                        }
                        KSSendData.postCom(packetType, signalType,channelNum, keyIndex, DataType.DataType_Float,value );
                        break;
                    }

                    default:
                    {
                        // Other devices send setup key 5 on the channel's own signal and number,
                        // which densitySend throttles together with the sliders.
                        KSSendData.postCom(PacketType.Packet_Setup, curChannelItem.signalType, curChannelItem.channelNum, 5, DataType.DataType_Float,value );
                        break;
                    }
                }
        }

        public static void mute_Change(ChannelItem curChannelItem, Boolean aBoolean)
        {
            curChannelItem.dca_muteOn = aBoolean;
            // RS6015/RS6012 send 1 for muted and other devices send 1 for unmuted, so muting gives
            // 1 on the former and 0 elsewhere; the switch always replaces this initial value.
            int muteValue = (!aBoolean ? 1 : 0);
            switch (DeviceItem.deviceType)
        {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            {
                muteValue = (aBoolean ? 1 : 0);
                break;
            }
            default:
            {
                muteValue = (!aBoolean ? 1 : 0);
                break;
            }
        }
            KSSendData.postCom(PacketType.Packet_Btn_Dca_GroupMute, curChannelItem.signalType, curChannelItem.channelNum, 0, DataType.DataType_Int, muteValue);

        }

        public static void homeSeek_Change(final ChannelItem curChannelItem, float value, RouterItem routerItem)
        {
            // The argument is only saved. The value sent is whatever getFit_SeekValue returns for
            // this channel and router, passed through scale_one.
            ProHandle.save_HomeSeekBar(curChannelItem,routerItem, value);
            SignalType curSignalType = ProHandle.getFitSignalType(routerItem.routerType, curChannelItem.channelType);
            int curChannelNum = ProHandle.getFitChannelNum(routerItem, curChannelItem);
            int curKeyIndex = ProHandle.getFitKeyIndex(curSignalType, curChannelItem);


            value = ProHandle.getFit_SeekValue(curChannelItem, routerItem);

            value = KSTool.scale_one(value);
            KSSendData.postCom(PacketType.Packet_Slider_Home, curSignalType,curChannelNum, curKeyIndex, DataType.DataType_Float,value );
        }

        public static void usb_Music_List(String fileCount)
        {
            // The count string goes through postCom's string branch, so it is sent as count 1
            // followed by the text.
            KSSendData.postCom(PacketType.Packet_Play_MusicList, SignalType.Signal_USB,0,0, DataType.DataType_Int, fileCount );
        }

        //region 混响数据获取
        public static void fx_EffectTypes()
        {

            int effectTypesNum  = ProHandle.fx_EffectTypes().size();
            // Effect types are requested only while the local list is empty.
            if(effectTypesNum == 0)
            {
                KSSendData.postCom(PacketType.Packet_EffectTypes, SignalType.Signal_FxEffect,0,0, DataType.DataType_Int, 0 );
            }
        }

    //endregion



    //endregion

}
