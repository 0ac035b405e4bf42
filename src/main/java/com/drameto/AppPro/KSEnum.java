/*
 * Groups the app's fixed choices into nested enums: device models, channel, signal and routing
 * kinds, packet codes, filter, effect, noise and playback modes, and screen states. Some enums
 * give each constant an explicit integer code, set once in a private constructor and read back
 * through enumToInt, so that code does not depend on declaration order. The others carry only
 * their names and ordinals. The only lookup from a code back to a constant is LoopType.intToEnum,
 * and every field is a final int, so no enum holds mutable state.
 */
package com.drameto.AppPro;

/**
 * Acts only as a container with no members of its own; nested enums are implicitly static in Java,
 * so the mix of "static enum" and plain "enum" below makes no difference to callers.
 */
public class KSEnum {
    /**
     * Carries no explicit code, so any use of ordinal() for these constants shifts if one is
     * inserted or reordered; the same holds for every enum here without a constructor.
     */
    public static enum DeviceType {
        DeviceType_TQ22,
        DeviceType_MU22,
        DeviceType_TQ18,
        DeviceType_MD18,
        DeviceType_RS6015,
        DeviceType_RS6012,
        DeviceType_TF10,
        DeviceType_TF12,
        DeviceType_LJYZY_20,
        DeviceType_Default,
        DeviceType_Test
    }

    public static enum PeqHandleType {
        PeqHandleType_None,
        PeqHandleType_HPF,
        PeqHandleType_LF,
        PeqHandleType_LMF,
        PeqHandleType_HMF,
        PeqHandleType_HF,
        PeqHandleType_LPF
    }

    public static enum Curve_Info_PresseType {
        Curve_Info_PresseType_Freq,                                                 //触摸点位置模式
        Curve_Info_PresseType_Gain,
        Curve_Info_PresseType_Q
    }

    /**
     * Codes are deliberately out of declaration order, so ordinal() and enumToInt() differ:
     * Bessel_12 has ordinal 3 but code 0x01, and Linkwitz_24 has ordinal 7 and code 0x07. Each
     * code from 0 to 7 is used exactly once, so code and constant map one to one.
     */
    public enum Peq_WaveFilterType {
        ButterWorth_12(0x00),
        ButterWorth_18(0x03),
        ButterWorth_24(0x05),
        Bessel_12(0x01),
        Bessel_18(0x04),
        Bessel_24(0x06),
        Linkwitz_12(0x02),
        Linkwitz_24(0x07);

        /**
         * Fixed when the constant is created and never changed, so enumToInt always returns the
         * constructor argument.
         */
        private final int value;
        private Peq_WaveFilterType(int value) {
            this.value = value;
        }

        public int enumToInt() {
            return this.value;
        }
    }

    public enum ChannelType {
        ChannelType_Mono,
        ChannelType_FX,
        ChannelType_USB,
        ChannelType_AES,
        ChannelType_AESOUT,
        ChannelType_AUX,
        ChannelType_MTRX,
        ChannelType_DCA,
        ChannelType_Main,
        ChannelType_Monitor,
        ChannelType_None,
        ChannelType_GlobalPreset,
        ChannelType_CUE,
        ChannelType_BLE
    }



    /**
     * Codes 0 to 5 currently equal the ordinals, so enumToInt() and ordinal() agree only until a
     * constant is inserted or reordered; code should read enumToInt() when it needs the value.
     */
    public static enum KSRoutType {
        RoutType_Off(0x0),
        RoutType_AUX(0x01),
        RoutType_FX(0x02),
        RoutType_MTRX(0x03),
        RoutType_AesOut(0x04),
        RoutType_Monitor(0x05);

        private final int value;
        private KSRoutType(int value) {
            this.value = value;
        }

        public int enumToInt() {
            return this.value;
        }
    }

    public static enum SimElectType {
        SimElect_OFF,
        SimElect_Yellow,
        SimElect_Green,
        SimElect_Red
    }


    /**
     * Maps each packet kind to a one-byte code in the range 0x00 to 0xB5; declaration order means
     * nothing here. Some codes are shared: 0x57 by Preset_Scene and Automix_Weight, 0x58 by
     * Automix_Channel and Sleep_Setup, and 0xB5 by Btn_Gate and Slider_Test. A code alone
     * therefore does not identify one constant, and a lookup that scans values() for a code stops
     * at whichever of the pair is declared first.
     */
    public enum PacketType {
        // 初始化页面
        Packet_NoThing(0x00),



        Packet_RequestData(0xAC),               //请求同步全部数据
        Packet_AcToClient(0xAB),                //同步参数指令
        Packet_disConnected(0xBA),              //失去连接请重新连接
        Packet_HeartAcToClient(0xAD),           //心跳
        Packet_EndSynchroData(0xAE),            //全部数据同步完成
        // 初始化页面


        Packet_Slider_Home(0x01),               //参数改变
        Packet_Btn_Solo(0x02),                  //Solo按钮被按
        Packet_Btn_Mute(0x03),
        Packet_Peq(0x04),
        Packet_Btn_Peq(0xB4),
        Packet_Btn_Gate(0xB5),
        Packet_Slider_Gate(0x05),
        Packet_Btn_Comp(0xB6),
        Packet_Slider_Comp(0x06),
        Packet_Btn_Copy(0x07),
        Packet_Preset(0x08),
        Packet_Setup(0x09),
        Packet_Slider_Geq(0x0A),                 //GEQ发送参数
        Packet_Btn_Geq(0x0B),                    //GEQ scene
        Packet_Btn_MuteGroup_Mute(0x0D),         //mutegroup/单个按钮
        Packet_Btn_MuteGroup_SubBtn(0x0C),         //mutegroup/subbutton
        Packet_Btn_Dca_Group(0x0E),             //dcagroup/单个按钮
        Packet_Btn_Dca_GroupMute(0x0F),         //dcagroup/mute按钮
        
        Packet_EffectType(0x31),                 //效果器效果类型
        Packet_Btn_Effect(0x29),                   //Effect选中效果
        Packet_Slider_EffectHlpf(0x30),          //效果器高低通
        Packet_Slider_EffectType(0x28),          //效果器参数

        Packet_Btn_RecStart(0x23),
        Packet_Btn_RecStop(0x24),
        Packet_Btn_RecTime(0x25),
        Packet_Btn_RecBus(0x27),             //选择录音
        
        Packet_Btn_Doc_List(0x19),
        Packet_Btn_Usb_ControlBar(0x12),       //ControlView
        /**
         * 0X14 and 0x14 are the same literal in Java; the capital X changes nothing.
         */
        Packet_Btn_Usb_Pause(0X14),            //Pause
        Packet_Btn_Usb_Play(0X13),             //Play
        Packet_Btn_Usb_PlayMusic(0X97),             //PlayMusic

        Packet_Btn_Usb_TouchDown(0X20),       //触摸到进度条
        Packet_Btn_Usb_TouchMove(0X21),       //触摸进度条移动
        Packet_Btn_Usb_TouchUp(0X22),         //触摸进度条移动结束

        Packet_Play_allTime(0x17),             //总播放时长
        Packet_Play_CurrentTime(0x18),         //当前播放时长
        Packet_Play_Exceptions(0x15),        //没有usb连接
        Packet_Play_MusicList(0x16),         //返回歌曲列表
        Packet_Usb_Connected(0x32),             //查看是否连接USB

        Packet_Btn_ResetClear(0x41),            //minikey Reset按钮
        Packet_Slider_Brightness(0x91),         //minikey 背光
        Packet_Btn_SideBar(0x92),             //minikey  侧边栏
        Packet_Btn_QuickScene(0x93),          //minikey 快速场景
        Packet_Noise(0x61),                     //噪声

        // Jack页面按钮
        Packet_Slider_HomeElect(0x10),             //elect泄露包
        Packet_Slider_CompElect(0x11),             //comp泄露包

        // preset页面按钮
        Packet_Preset_Receive_Mono_St(0x50),      //Preset Receive Mono&St
        Packet_Preset_Recall_Mono_St(0x51),       //Preset Recall Mono&St
        Packet_Preset_More_Mono_St(0x52),         //Preset More Mono&St
        Packet_Preset_Omit_Mono_St(0x53),           //Preset Omit Mono&St

        Packet_Preset_Receive_Other(0x54),      //Preset Receive Other
        Packet_Preset_Recall_Other(0x55),       //Preset Recall Other
        Packet_Preset_More_Other(0x56),         //Preset More Other

        Packet_Preset_Scene(0x57),              //Scene

        //automix
        Packet_Slider_Automix_H(0x59),          //Automix的时间常数
        Packet_Slider_Automix_Enable(0x60),     //Automix的enable
        Packet_Slider_Automix_Weight(0x57),     //Automix的weight
        Packet_Btn_Automix_Channel(0x58),       //Automix的channel
        Packet_Btn_Assign(0x94),                //assign minikey ,第二个字节表示是哪个按钮按下
        Packet_Sleep_Setup(0x58),

        //ElectLocation
        Packet_ElectLocation(0x40),
        // jack页面点亮按钮
        Packet_HomeElect(0x96),
        // 获取32个电平信号
        Packet_EffectTypes(0x98),
        Packet_HomePage(0x99),

       //自己封装的FadePacket
        Packet_Fader(0x9A),
        //仪表调试版
        Packet_Slider_Test(0xB5);


        /**
         * Holds the packet code as an int; values above 0x7F, such as 0xAC, stay positive here,
         * but they turn negative if cast to a Java byte.
         */
        private final int value;
        private PacketType(int value) {
            this.value = value;
        }

        public int enumToInt() {
            return this.value;
        }
    }

    /**
     * Codes run 0x00 to 0x0C in declaration order, so they currently equal the ordinals; a new
     * constant must take the next free code to keep that true.
     */
    public enum SignalType {
        Signal_Main(0x00),
        Signal_Mono(0x01),
        Signal_AUX(0x02),
        Signal_FX(0x03),
        Signal_MTRX(0x04),
        Signal_DCA(0x05),
        Signal_Stein(0x06),
        Signal_USB(0x07),
        Signal_GlobalPreset(0x08),
        Signal_MuteGroup(0x09),
        Signal_FxEffect(0x0A),
        Signal_AesOut(0x0B),
        Signal_Monitor(0x0C);

        private final int value;
        private SignalType(int value) {
            this.value = value;
        }

        public int enumToInt() {
            return this.value;
        }

    }

    /**
     * Codes 0 to 2 follow declaration order, matching the ordinals.
     */
    public enum DataType {
        DataType_Int(0x00),
        DataType_Float(0x01),
        DataType_CharPointer(0x02);

        private final int value;
        private DataType(int value) {
            this.value = value;
        }

        public int enumToInt() {
            return this.value;
        }

    }

    /**
     * Codes 0 to 3 follow declaration order, so Fader_PreAll has code 3 and ordinal 3.
     */
    public enum Fader_Type {
        Fader_PsFdr(0x00),
        Fader_PreFdr(0x01),
        Fader_PrDyn(0x02),
        Fader_PreAll(0x03);

        private final int value;
        private Fader_Type(int value) {
            this.value = value;
        }

        public int enumToInt() {
            return this.value;
        }
    }

    public static enum Ch_IO_Type {
        Input_Channel,
        Output_Channel,
        Other_Channel
    }


    /**
     * Codes 0 to 2 match the ordinals; enumToInt() gives the value, e.g. NoiseType_Pink returns 2.
     */
    public static enum NoiseType {
        NoiseType_Sine(0x00),
        NoiseType_White(0x01),
        NoiseType_Pink(0x02);

        private final int value;
        private NoiseType(int value) {
            this.value = value;
        }

        public int enumToInt() {
            return this.value;
        }
    }

    public static enum PresetChildType {
        PresetChildType_Fac,
        PresetChildType_Int,
        PresetChildType_Usb,
        PresetChildType_None,
    }

    public static enum PresetOperateType {
        PresetOperateType_Receive,
        PresetOperateType_Recall,
        PresetOperateType_Copy,
        PresetOperateType_Delete,
        PresetOperateType_Save,          //写入
        PresetOperateType_Omit          //清空
    }

    public static enum PresetOperate_SubType {
        PresetOperate_SubType_Receive_Int,
        PresetOperate_SubType_Receive_Usb,
        PresetOperate_SubType_Recall_Fac,
        PresetOperate_SubType_Recall_Int,
        PresetOperate_SubType_Recall_Usb,
        PresetOperate_SubType_Copy_To_Usb,
        PresetOperate_SubType_Copy_To_Int,
        PresetOperate_SubType_Delete,
        PresetChildType_SubType_Save,
        PresetChildType_Omit_level,
        PresetChildType_Omit_name,
        PresetChildType_Omit_phantom
    }

    /**
     * Codes 0x00 to 0x06 follow declaration order, then jump to 0x0F for Echo_Reverb, so ordinal()
     * and enumToInt() agree only for the first seven constants.
     */
    public enum Effect_Type {
        /*
         * Effect_Type_Blank 空效果
         * Effect_Type_Chorus 合唱
         * Effect_Type_Flanger 镶边
         * Effect_Type_PitchShift 变调
         * Effect_Type_Reverb 混响
         * */
        Effect_Type_Chorus(0x00),
        Effect_Type_Flanger(0x01),
        Effect_Type_PitchShift(0x02),
        Effect_Type_Echo(0x03),
        Effect_Type_StereoDelay(0x04),
        Effect_Type_Reverb(0x05),
        Effect_Type_Blank(0x06),
        /**
         * Reuses Blank's code, so Guitar and Blank both return 0x06 from enumToInt(). Reading
         * Effect_Type_Blank.value here works only because Blank is created earlier in declaration
         * order; if Blank moved below this line, the reference would still be null and class
         * initialization would fail with a NullPointerException.
         */
        Effect_Type_Guitar(Effect_Type_Blank.value),  //扯吉他改变效果器
        Effect_Type_Echo_Reverb(0x0F),

        ;

        private final int value;
        private Effect_Type(int value) {
            this.value = value;
        }

        public int enumToInt() {
            return this.value;
        }
    }

    /**
     * Codes are out of declaration order: LoopType_Order is ordinal 0 but code 2, and
     * LoopType_ListLoop is ordinal 2 but code 0, so the code must go through enumToInt and
     * intToEnum, not ordinal().
     */
    public static enum LoopType {
        LoopType_Order(2),           //顺序一次播放
        LoopType_Single(1),           //单曲循环播放
        LoopType_ListLoop(0),         //全部循环播放
        LoopType_Random(3),           //随机播放
        ;

        private final int value;
        
        private LoopType(int value) {
            this.value = value;
        }
        
        public int enumToInt() {
            return this.value;
        }
        
        /**
         * Reverses enumToInt for codes 0 to 3 through a switch, so a round trip such as
         * intToEnum(LoopType_Random.enumToInt()) returns LoopType_Random.
         */
        public static LoopType intToEnum(int value) {
            switch (value) {
                case 0:
                    return LoopType_ListLoop;
                case 1:
                    return LoopType_Single;
                case 2:
                    return LoopType_Order;
                case 3:
                    return LoopType_Random;
            }
            // Reached for any code outside 0 to 3, negatives included; intToEnum(7) returns
            // LoopType_ListLoop rather than null or an exception, so callers never need a null
            // check.
            return  LoopType_ListLoop;
        }
    }

    public static enum TransType {
        TransType_Udp,
        TransType_Ble
    }

    public enum Ble_ST_Type {
        Ble_ST_unAssign,
        Ble_ST_BlueTooth,
        Ble_ST_Aes
    }


    public static enum JumpType {
        JumpType_Comm,
        JumpType_Menu,
        JumpType_Scene,
        JumpType_MuteGroup,
        JumpType_Overview,
        JumpType_Default
    }

    public static enum Over_Nav_Type {
        Over_Nav_Left,
        Over_Nav_Center,
        Over_Nav_Right
    }

    public static enum Axis_Link_At { //0 全不选 1 左边 2 右边。

        Axis_Link_None,                        //不link
        Axis_Link_Left,
        Axis_Link_Right
    }



}
