/*
 * Turns control changes into colon-separated command strings and sends them over UDP or BLE,
 * thinning out bursts. postCom builds a command with its checksum. densitySend then routes slider
 * packets and setup keys 3 and 5 through densityItem_a, PEQ packets through densityItem_b, and
 * everything else straight to sendPacket, which picks the transport from DeviceItem.transType. A
 * 20 ms timer flushes the newest held command of each throttle and drains SetupItem.update_array.
 * A 3 s heartbeat timer, started only for UDP, tracks the connection through the setupItem
 * counters. curTimeStamp is written by setOk_Net and read by the heartbeat, and it decides when
 * the synchronize flag turns on and off; Init_SendRelate must run first because the constructor
 * reads its context.
 */
package com.drameto.AppPro;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Log;

import com.drameto.AppPro.App_Data_Center.App_Data_Center;
import com.drameto.AppPro.BlueTooth.BLE_Send;
import com.drameto.AppPro.KSEnum.DataType;
import com.drameto.AppPro.KSEnum.PacketType;
import com.drameto.AppPro.KSEnum.SignalType;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class KSSendData
{
    //region 成员
        public static KSSendData ourInstance;
        static String SendDataTag = "SendDataTag";

        private Timer heartTimer = new Timer();
        /**
         * Runs every 3000 ms on the heart timer's thread; only the UDP branch of the constructor
         * schedules it, so it never runs for BLE.
         */
        private TimerTask heartTask = new TimerTask() {
            @Override
            public void run()
            {
                String com = "";
                // When connected, one more request is counted and the heartbeat is sent; otherwise
                // the connect request is sent and logged here, because sendPacket keeps both
                // commands out of its logs.
                if(setupItem.netConnected)              //已连接时发送心跳指令，未连接时发送[请求连接]指令
                {
                    setupItem.reqTimes++;
                    com = "219:173:0:0:0:0:1:0:0:189";
                }
                else
                {
                    com = "219:171:0:0:0:0:1:0:0:189";
                    Log.e(SendDataTag, "请求连接指令 = " + "219:171:0:0:0:0:1:0:0:189");
                }

                sendPacket(com);
                // Once reqTimes runs more than 8 ahead of acTimes (for example reqTimes 9 with
                // acTimes 0, about 27 s of heartbeats), both counters reset and the link is marked
                // down, so the next tick sends the connect request again.
                if(setupItem.reqTimes - setupItem.acTimes > 8)
                {
                    setupItem.reqTimes = 0;
                    setupItem.acTimes = 0;
                    setupItem.netConnected = false;
                }

                // While connected, a gap of over 1000 ms since curTimeStamp ends synchronizing,
                // rearms the one-time log and restamps. A shorter gap leaves the flag as it is and
                // logs the synchronizing message once per episode through log_flag.
                if (setupItem.netConnected)
                {
                    long curTime = new Timestamp(System.currentTimeMillis()).getTime();
                    long elapseTime = curTime - curTimeStamp;
                    //如果时间间隔超过 1000ms，就关闭掉同步锁
                    if(elapseTime > 1000)
                    {
                        SetupItem.on_synchronize = false;
                        SetupItem.log_flag = false;
                        curTimeStamp = curTime;
                    }
                    else
                    {
                        if(SetupItem.on_synchronize)        //打开同步开关
                        {
                            if(!SetupItem.log_flag)
                            {
                                SetupItem.log_flag = true;
                                Log.e(SendDataTag, "同步中");
                            }
                        }
                    }
                }
                // Runs on every tick, whether connected or not.
                App_Data_Center.update_commSigns();

            }

        };

        private Timer densityTimer = new Timer();
        /**
         * Fires every 20 ms for every transport type; each tick advances both throttles and the
         * update queue.
         */
        private TimerTask densityTask = new TimerTask() {
            @Override
            public void run()
            {
                // pickValue 10 gives densityItem_a a window of about 11 ticks, roughly 220 ms; 40
                // gives densityItem_b about 820 ms.
                densityTask(densityItem_a,10);
                densityTask(densityItem_b,40);
                update_Task(update_Item);
            }

        };


    //endregion

    //region 静态成员
        static Context context_ct;
        /**
         * Fetched once when the class loads; the heartbeat and setOk_Net both change this same
         * object's counters.
         */
        static SetupItem setupItem = ProHandle.getSetupItem();
        /**
         * Throttle state for slider commands and setup keys 3 and 5.
         */
        public static DensityItem densityItem_a = new DensityItem();
        /**
         * Throttle state for PEQ commands.
         */
        public static DensityItem densityItem_b = new DensityItem();
        /**
         * Only its repeatCount is used, as the tick counter that paces update_Task.
         */
        public static DensityItem update_Item = new DensityItem();

    //endregion

    //region 初始化
    public static void Init_SendRelate(Context context) {
        // Stored before the instance is built because the BLE branch of the constructor reads it.
        context_ct = context;
        ourInstance = new KSSendData();
    }
    private KSSendData() {
        // UDP starts the heartbeat. BLE restores the saved auto-connect address and starts BLE
        // background work. Any other transport type starts neither.
        switch (DeviceItem.transType)
        {
            case TransType_Udp:
                heartTimer.schedule(heartTask, 0, 3000);
                break;
            case TransType_Ble:
            {
                SharedPreferences sp = context_ct.getSharedPreferences(ProHandle.AppDefaultKey, 0);
                 // The address is overwritten only when one was saved, so otherwise BLE_Send keeps
                 // its own value.
                 if(sp.contains(ProHandle.BleAutoConnectMac))
                 {
                     BLE_Send.auto_connecte_mac= sp.getString(ProHandle.BleAutoConnectMac,"");
                     Log.e(SendDataTag,  " 获取到存储的自动连接设备地址 ======> " + BLE_Send.auto_connecte_mac);
                 }
                 BLE_Send.bgOperation(context_ct);

                break;
            }
            default:
                break;
        }

        // The throttle timer starts immediately, whatever the transport.
        densityTimer.schedule(densityTask, 0, 20);
    }
    //endregion

    //region 内部通讯
        //上一次数据时间戳
        public static long curTimeStamp = 0l;


        //网络状态
        public static Boolean ok_Net = false;
        /**
         * Each true call restamps curTimeStamp. Two true calls under 800 ms apart (for example at
         * 1000 and 1500 ms) clear the heartbeat counters and set on_synchronize. That pauses
         * update_Task until a heartbeat tick finds a gap over 1000 ms.
         */
        public static void setOk_Net(Boolean ok_net) {
            ok_Net = ok_net;
            if(ok_Net == true)
            {
                long curTime_ = new Timestamp(System.currentTimeMillis()).getTime();
                long elapseTime = curTime_ - curTimeStamp;
                //数据联动发生的时候，强制进入同步发送，避免拖动到同步包后面炸波
                if(elapseTime < 800)
                {
                    setupItem.acTimes = 0;
                    setupItem.reqTimes = 0;
                    SetupItem.on_synchronize = true;  //暂时关闭主动发送，等待服务器同步包；
                }
                curTimeStamp = curTime_;
            }
        }
        //获取是否主线程
        public static boolean isMainThread() {
            return (Looper.getMainLooper().getThread() == Thread.currentThread());
        }

        /**
         * indexHard receives postCom's keyIndex, so a Packet_Setup with key 5 or 3 is throttled
         * like a slider; indexConfig and signalType are not consulted.
         */
        private static void densitySend(PacketType packetType,SignalType signalType, int indexConfig, int indexHard, String fullCom)
        {
            if ( packetType == PacketType.Packet_Slider_Home ||
                 packetType == PacketType.Packet_Slider_Gate ||
                 packetType == PacketType.Packet_Slider_Comp ||
                 packetType == PacketType.Packet_Slider_Geq ||
                 packetType == PacketType.Packet_Slider_EffectHlpf ||
                 packetType == PacketType.Packet_Slider_EffectType ||
                 packetType == PacketType.Packet_Slider_Brightness ||
                 packetType == PacketType.Packet_Slider_Automix_H ||
                 packetType == PacketType.Packet_Slider_Automix_Weight ||
                  (packetType == PacketType.Packet_Setup &&  (indexHard == 5 || indexHard == 3))  )
            {
                densitySendMgr(densityItem_a, fullCom);
            }
            else if ( packetType == PacketType.Packet_Peq )
            {
                densitySendMgr(densityItem_b, fullCom);
            }
            else
            {
                sendPacket(fullCom);
            }
        }

        /**
         * Heartbeat and connect-request commands, recognised by their 219:173 and 219:171 text,
         * are kept out of both logs. A transport type other than UDP or BLE drops the command
         * without any error.
         */
        public static  void sendPacket(String fullCom)
        {
            if(ProHandle.float_view != null && !fullCom.contains("219:171")&& !fullCom.contains("219:173"))
            {
                ProHandle.logInfo.setLogInfo_a("  发送 -> " + fullCom);

                // fullStr here is the static description left by the latest postCom made while the
                // float view existed, not a description of this command.
                ProHandle.logInfo.setLogInfo_b("  发送 -> " + fullStr);
            }
            if(!fullCom.contains("219:171")&& !fullCom.contains("219:173"))
                Log.e(DeviceItem.transType + "", "发送 => " + fullCom);
            switch (DeviceItem.transType)
            {
                case TransType_Udp:
                    KSUdpNet.sendPacket(fullCom);
                    break;
                case TransType_Ble:
                    BLE_Send.sendPacket(fullCom);
                    break;
                default:
                    break;
            }
        }


        /**
         * mustSendChangeValue forces an immediate send and discards any held command. Otherwise
         * the first command of a burst goes out at once and opens the window, and later ones only
         * replace the held command, so only the newest survives.
         */
        private static void densitySendMgr(DensityItem densityItemX, String lastSendFullCom)
        {
            if(densityItemX.mustSendChangeValue)
            {
                densityItemX.mustSendChangeValue = false;
                sendPacket(lastSendFullCom);
                densityItemX.sendWaitOn = false;
                densityItemX.lastSendFullCom = null;
            }
            else
            {
                if(densityItemX.sendWaitOn)
                {
                    densityItemX.lastSendFullCom = lastSendFullCom;
                }
                else
                {
                    densityItemX.sendWaitOn = true;
                    // Restarting the count gives the full window measured from this send.
                    densityItemX.repeatCount = 0;
                    sendPacket(lastSendFullCom);
                }
            }
        }

        /**
         * Counts ticks even when idle, and past pickValue it closes the window and sends the held
         * command, if any. With pickValue 10, values 1, 2, 3 posted 40 ms apart go out as 1 at
         * once and 3 about 220 ms later, while 2 is overwritten.
         */
        private static void densityTask(DensityItem densityItemX, int pickValue)
        {
            densityItemX.repeatCount += 1;
            if(densityItemX.repeatCount > pickValue)
            {
                densityItemX.repeatCount = 0;
                densityItemX.sendWaitOn = false;
                if(densityItemX.lastSendFullCom != null)
                {
                    sendPacket(densityItemX.lastSendFullCom);
                }
                // The flush does not reopen the window, so the next command after it is sent at
                // once.
                densityItemX.lastSendFullCom = null;
                densityItemX.sendWaitOn = false;
            }
        }

        /**
         * Every sixth tick, about 120 ms, hands the oldest queued string to KSReceiveData on this
         * timer thread. It does so only while not synchronizing, and takes one entry per pass.
         */
        private static void update_Task(DensityItem densityItemX)
        {
            densityItemX.repeatCount += 1;
            if(densityItemX.repeatCount > 5)
            {
                densityItemX.repeatCount = 0;
                if(!SetupItem.on_synchronize && SetupItem.update_array.size() > 0)
                {
                    //消化推送数据
                    String comStr = SetupItem.update_array.get(0);
                    KSReceiveData.handleReceive( comStr , false, false);
                    // remove(Object) drops the first equal element, which is the one just read at
                    // index 0.
                    SetupItem.update_array.remove(comStr);
                }
            }
        }






    //endregion

    //region 收发接口
        public static String fullStr;
        /**
         * Joins the list items with colons, so [1, 2.5] gives "1:2.5" and an empty list gives an
         * empty string.
         */
        private static String returnNewDataStrWithArray (ArrayList parmList)
        {
            int parmNum = parmList.size();
            String dataStr = "";
            if(parmNum > 0)
            {
                //返回的新数据字符串
                if(parmList.get(0) instanceof Number)
                    dataStr = "" + parmList.get(0);
                else
                    dataStr = "" + parmList.get(0);
                for (int index = 1; index < parmList.size(); index++)
                {
                    dataStr += ":" + parmList.get(index) ;
                }
            }
            return dataStr;
        }

        /**
         *
         * @param packetType            功能大包
         * @param signalType            信号包类型
         * @param channelNumX           信号通道
         * @param keyIndex              键值索引
         * @param dataType              数据类型
         * @param value                 数据值       String / Int / List

         */
        public static String postCom(PacketType packetType, SignalType signalType, int channelNumX, int keyIndex, final Object dataType, Object value)
        {
            // DataType enums convert through enumToInt and numbers through intValue; any other
            // object, including null, leaves the data type at 0.
            int intDataType = 0;
            if (dataType instanceof DataType)
            {
                intDataType = ((DataType) dataType).enumToInt();
            }
            else if (dataType instanceof Number)
            {
                intDataType = ((Number)dataType).intValue();
            }

            // The item count enters the checksum as 1 even when a list appends a different count.
            int intAddData = 1;
            String dataStr = "";

            //校验和：各字段之和 + 1 + 包尾
            int checkSum = ProParm.packetHead + packetType.enumToInt() + signalType.enumToInt() + channelNumX + keyIndex +
                    intDataType + intAddData + 189;

            //无附加数据时按 0 发送
            if(value == null)
            {
                value = 0;
            }

            // Layout is head:packet:signal:channel:key:dataType:count:values:checksum:189, so a
            // float 0.5 gives head:P:S:C:K:T:1:0.5:sum:189. This local shadows the static fullStr,
            // which is why the description below is assigned through the class name.
            String fullStr = ProParm.packetHead + ":";

            fullStr += packetType.enumToInt() + ":";

            fullStr += signalType.enumToInt() + ":";

            fullStr += channelNumX + ":";

            fullStr += keyIndex + ":";

            fullStr += intDataType + ":";

            // Strings and numbers append count 1 and then the value; a non-list object of any
            // other type appends neither.
            if(value instanceof String)
            {
                fullStr += 1 + ":";
                dataStr = (String) value;
                fullStr += dataStr + ":";
            }
            else if(value instanceof Number)
            {
                fullStr += 1 + ":";
                fullStr += value + ":";
            }
            else if(value instanceof ArrayList)
            {
                //把数组的内容，冒号分割转化成字符串
                ArrayList parmList = (ArrayList) value;
                int parmNum = parmList.size();
                String dataStr1 = returnNewDataStrWithArray(parmList);

                // The two- and three-item cases produce the same text as the general loop.
                if(parmNum == 3)
                {
                    fullStr += parmNum + ":";
                    fullStr += parmList.get(0) + ":";
                    fullStr += parmList.get(1) + ":";
                    fullStr += parmList.get(2) + ":";
                }
                else if(parmNum == 2)
                {
                    fullStr += parmNum + ":";
                    fullStr += parmList.get(0) + ":";
                    fullStr += parmList.get(1) + ":";
                }
                else
                {
                    fullStr += parmNum + ":";
                    for (int index = 0; index < parmNum; index++)
                    {
                        fullStr += parmList.get(index) + ":";
                    }
                }

            }


            // For packet 5, signal 2, channel 0, key 3 and data type 1 the checksum is packetHead
            // + 5 + 2 + 0 + 3 + 1 + 1 + 189 = packetHead + 201; the values never enter it.
            fullStr += checkSum + ":";
            //包尾
            fullStr += 189;

            // The description is built only while the floating view exists. The returned string is
            // the full command even when throttling holds it back or a later post replaces it.
            if(ProHandle.float_view != null)
            {
                String infoStr = "👉[包包] " + packetType.enumToInt() + " = " + packetType;
                infoStr += "  👉[信号] " + signalType.enumToInt() + " = " + signalType;
                infoStr += "  👉[通道] == " + channelNumX;
                infoStr += "  👉[索引] == " + keyIndex;
                infoStr += "  👉[类型] == " + dataType;
                infoStr += "  👉[数据] == " + value;
                KSSendData.fullStr = infoStr;
            }

            //****************************************************************************{密度优化}
            densitySend(packetType,signalType, channelNumX, keyIndex,fullStr);
            //****************************************************************************{密度优化}
            return fullStr;
        }

    //endregion




}
