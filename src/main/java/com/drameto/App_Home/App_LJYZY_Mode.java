/*
 * Builds the home view for the LJYZY device: a background, a battery readout, a connection
 * indicator, one dial board per channel in three rows, and a bottom bar with USB and BT player
 * buttons, two switches, a scene button and a pro button. Each dial board takes its channel's
 * rawIndex as its view id. Layout and every update callback later find the board again with
 * findViewById on that id. Navigation and mode changes go out through delegate. Player updates
 * reach the USB popup only, and only while it is open. The language switch saves the choice and
 * restarts the app.
 */
package com.drameto.App_Home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.drameto.AppPro.App_Data_Center.App_Update_Center;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.LJYZY_Connect;
import com.drameto.AppTheme.AppBasicWidget.LJYZY_Electric_Content;
import com.drameto.AppTheme.AppBasicWidget.Switch_Bar;
import com.drameto.AppTheme.Home_Dial_Board.Home_Dial_Comm_Board;
import com.drameto.Home_Top_Content.Scene_Setup_Btn;
import com.drameto.Drameto_Demo.USB_BLE_Paly_Pop;
import com.drameto.LancherEntry.EntryActivity;
import com.drameto.tq_22_mid.R;

public class App_LJYZY_Mode extends App_Update_Center implements Basic_Button.ButtonTap_Listener, LJYZY_Connect.LJYZY_Connect_Listener {
    /**
     * Set by the hosting screen; btn_Touch ignores every tap while it is null.
     */
    protected App_LJYZY_Mode_Listener delegate;
    public void setDelegate(App_LJYZY_Mode_Listener delegate) {
        this.delegate = delegate;
    }
    public interface App_LJYZY_Mode_Listener{
        public void jumpTo_Scene();
        public void jumpTo_Comm();
        public void mode_professinal();
    }


    Basic_ImageView bgImageV;
    LJYZY_Electric_Content electric_content;
    LJYZY_Connect ljyzy_connect;
    Basic_Button btn_usb;
    Basic_Button btn_ble;
    Switch_Bar switch_mode;
    Switch_Bar switch_language;
    Scene_Setup_Btn scene_Btn;
    Basic_Button btn_professinal;
    /**
     * USB player popup. It is non-null only between opening and dismissal, and the BT popup is
     * never stored here.
     */
    USB_BLE_Paly_Pop play_pop;
    public App_LJYZY_Mode(Context context) {
        super(context);

        bgImageV = new Basic_ImageView(context);
        addView(bgImageV);
        bgImageV.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);
        bgImageV.setImage(R.mipmap.ljyzy_home_bg);

        electric_content = new LJYZY_Electric_Content(context);
        addView(electric_content);

        //连接状态
        ljyzy_connect = new LJYZY_Connect(context);
        addView(ljyzy_connect);
        ljyzy_connect.setDelegate(this);

        //上间
        for (int i = 0; i < ProHandle.getTopItems_to_Simple().size(); i++){
            ChannelItem channelItem = ProHandle.getTopItems_to_Simple().get(i);
            Home_Dial_Comm_Board comm_board = new Home_Dial_Comm_Board(context);
            comm_board.channelItem = channelItem;
            comm_board.setId(channelItem.rawIndex);
            addView(comm_board);
            comm_board.updateChannelDispaly();

            //电量监听
            switch (channelItem.channelType){
                case ChannelType_Monitor:
                    electric_content.monitor_Electric.channelItem = channelItem;
                    electric_content.monitor_Electric.update_Info_To_Electric();
                    break;
                case ChannelType_FX:
                    electric_content.fx_Electric.channelItem = channelItem;
                    electric_content.fx_Electric.update_Info_To_Electric();
                    break;
                case ChannelType_DCA:
                    electric_content.master_Electric .channelItem = channelItem;
                    electric_content.master_Electric .update_Info_To_Electric();
                    break;
                default:
                    break;
            }
        }

        //中间
        for (int i = 0; i < ProHandle.getCenterItems_to_Simple().size(); i++){
            ChannelItem channelItem = ProHandle.getCenterItems_to_Simple().get(i);
            Home_Dial_Comm_Board comm_board = new Home_Dial_Comm_Board(context);
            comm_board.channelItem = channelItem;
            comm_board.setId(channelItem.rawIndex);
            addView(comm_board);
            comm_board.updateChannelDispaly();
        }

        //下间
        for (int i = 0; i < ProHandle.getBottomItems_to_Simple().size(); i++){
            ChannelItem channelItem = ProHandle.getBottomItems_to_Simple().get(i);
            Home_Dial_Comm_Board comm_board = new Home_Dial_Comm_Board(context);
            comm_board.channelItem = channelItem;
            comm_board.setId(channelItem.rawIndex);
            addView(comm_board);
            comm_board.updateChannelDispaly();
        }

        ////播放器
        btn_usb = new Basic_Button(context);
        addView(btn_usb);
        btn_usb.setDelegate(this);
        ////播放器
        btn_ble = new Basic_Button(context);
        addView(btn_ble);
        btn_ble.setDelegate(this);

        switch_mode = new Switch_Bar(context);
        addView(switch_mode);
        switch_mode.setForSimple(true);
        switch_mode.setBarTip(R.string.home_228,0);
        // On selects the Aes type and off selects the BlueTooth type. The choice is only stored in
        // the shared setup item at this point.
        switch_mode.setDelegate(new Switch_Bar.Switch_Bar_Listener() {
            @Override
            public void switch_Block(Boolean on) {
                KSEnum.Ble_ST_Type ble_st_type;
                if(on){
                    ble_st_type = KSEnum.Ble_ST_Type.Ble_ST_Aes;
                }else {
                    ble_st_type = KSEnum.Ble_ST_Type.Ble_ST_BlueTooth;
                }
                ProHandle.getSetupItem().ble_st_type = ble_st_type;
            }
        });



        //切换语言
        SharedPreferences sharedPreferences = context.getSharedPreferences(ProHandle.AppDefaultKey, Context.MODE_PRIVATE);
        // The editor is final so that the switch listener below can capture it.
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        switch_language  = new Switch_Bar(context);
        addView(switch_language);
        switch_language.setForSimple(true);
        switch_language.setBarTip("English/中文","");
        switch_language.setDelegate(new Switch_Bar.Switch_Bar_Listener() {
            @Override
            public void switch_Block(Boolean on) {
                editor.putBoolean(ProHandle.InChineseKey, on);
                editor.apply();

                // After one second the entry activity starts in a new, cleared task and the
                // process is killed, so every screen and static value is rebuilt in the chosen
                // language. The preference was written with apply before this delay.
                new Handler().postDelayed(new Runnable() {
                    public void run(){
                        Intent i = new Intent(context, EntryActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(i);
                        //完全退出，保证其他数据不会出错
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                }, 1000);
            }
        });

        //场景
        scene_Btn = new Scene_Setup_Btn(context);
        addView(scene_Btn);
        scene_Btn.setInSimple(true);
        scene_Btn.setDelegate(this);

        //专业按钮
        btn_professinal = new Basic_Button(context);
        addView(btn_professinal);
        btn_professinal.setDelegate(this);

        // Button images and titles are picked from ProHandle.inChinese once, at construction, so a
        // language change shows only after the restart above.
        if(ProHandle.inChinese){
            btn_usb.setBgImage(R.mipmap.usb_cn_off, Basic_Button.ButtonState.ButtonState_Normal);
            btn_usb.setBgImage(R.mipmap.usb_cn_on, Basic_Button.ButtonState.ButtonState_Selected);
            btn_ble.setBgImage(R.mipmap.ble_cn_off, Basic_Button.ButtonState.ButtonState_Normal);
            btn_ble.setBgImage(R.mipmap.ble_cn_on, Basic_Button.ButtonState.ButtonState_Selected);
            btn_professinal.setBgImage(R.mipmap.switch_pro_cn_off, Basic_Button.ButtonState.ButtonState_Normal);
            btn_professinal.setTitle("专家模式", Basic_Button.ButtonState.ButtonState_Normal);
        }else {
            btn_usb.setBgImage(R.mipmap.usb_en_off, Basic_Button.ButtonState.ButtonState_Normal);
            btn_usb.setBgImage(R.mipmap.usb_en_on, Basic_Button.ButtonState.ButtonState_Selected);
            btn_ble.setBgImage(R.mipmap.ble_en_off, Basic_Button.ButtonState.ButtonState_Normal);
            btn_ble.setBgImage(R.mipmap.ble_en_on, Basic_Button.ButtonState.ButtonState_Selected);
            btn_professinal.setBgImage(R.mipmap.switch_pro_en_off, Basic_Button.ButtonState.ButtonState_Normal);
            btn_professinal.setTitle("Pro", Basic_Button.ButtonState.ButtonState_Normal);
        }
        btn_usb.setTitle(R.string.home_026, Basic_Button.ButtonState.ButtonState_Normal);
        btn_ble.setTitle("BT", Basic_Button.ButtonState.ButtonState_Normal);
        btn_usb.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        btn_ble.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        btn_professinal.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);



        // The switch shows the saved choice only when one exists, and otherwise keeps its default
        // state.
        if(sharedPreferences.contains(ProHandle.InChineseKey)){
            Boolean inChinese =  sharedPreferences.getBoolean(ProHandle.InChineseKey,false);
            switch_language. setOnState(inChinese);
        }
    }

    /**
     * Fetched once when the view is created. update_all_Info and update_commSigns read
     * netConnected from this same object.
     */
    SetupItem setupItem = ProHandle.getSetupItem();
    public void layoutSubviews() {
        super.layoutSubviews();

        // The background takes the incoming frame before org_x, org_y, size_w and size_h are
        // reused as scratch values for every child below.
        bgImageV.setFrame_2(org_x,org_y,size_w,size_h);

        // The battery readout is height/8 tall and three times as wide, inset height/10 from the
        // top and right. For example, height 800 gives 100 by 300 at y 80 and x width-380.
        size_h = height/8;
        size_w = size_h*3;
        org_y = height/10;
        org_x = width - size_w - org_y;
        electric_content.setFrame_2(org_x,org_y,size_w,size_h);

        // The connection indicator is two-thirds of the readout's height and a quarter of its
        // width, placed 50 below and 50 left of its far corner. For height 800 this gives 66 by
        // 75.
        size_h = size_h*2/3;
        size_w = size_w/4;
        org_y = electric_content.max_y + 50;
        org_x = electric_content.max_x - size_w-50;
        ljyzy_connect.setFrame_2(org_x,org_y,size_w,size_h);

        // Dial boards are height/6 wide with a 170:150 height ratio. For height 800: width 133,
        // height 150, gap 33, first column at 79.
        org_y = height/10;
        size_w = height/6;
        size_h = size_w*170/150;

        space = size_w/4;
        int base_org_x = size_w*3/5;
        Home_Dial_Comm_Board comm_board;
        for (int i = 0; i < ProHandle.getTopItems_to_Simple().size(); i++) {
            ChannelItem channelItem = ProHandle.getTopItems_to_Simple().get(i);
            comm_board = (Home_Dial_Comm_Board) findViewById(channelItem.rawIndex);
            // Column i starts at base_org_x + (space + size_w) * i. For example, column 2 starts
            // at 79 + 166 * 2 = 411.
            org_x = base_org_x+(space+size_w)*i;
            // A DCA board becomes a square 1.5 times as wide. It is raised by half the growth and
            // shifted right by a quarter of its new width. With width 133: 199 square, raised
            // (199-150)/2 = 24, shifted 49. These values stay in size_w, size_h and org_y for any
            // later top-row board.
            if(channelItem.channelType == KSEnum.ChannelType.ChannelType_DCA){
                int DCA_W = size_w*3/2;
                org_y -= (DCA_W - size_h)/2;
                size_w = DCA_W;
                size_h = size_w;
                org_x += size_w/4;

            }
            comm_board.setFrame_2(org_x, org_y, size_w, size_h);
        }
        // Size is reset here because a DCA board in the top row may have enlarged it. The centre
        // row sits at 9/23 of the height.
        size_w = height/6;
        size_h = size_w*170/150;
        org_y = height*9/23;
        for (int i = 0; i < ProHandle.getCenterItems_to_Simple().size(); i++) {
            ChannelItem channelItem = ProHandle.getCenterItems_to_Simple().get(i);
            comm_board = (Home_Dial_Comm_Board) findViewById(channelItem.rawIndex);
            org_x = base_org_x+(space+size_w)*i;
            // Boards whose channel type is None are still added but never get a frame.
            if(channelItem.channelType != KSEnum.ChannelType.ChannelType_None){
                comm_board.setFrame_2(org_x, org_y, size_w, size_h);
            }
        }
        // The bottom row uses the same column positions at 5/8 of the height.
        org_y = height*5/8;
        for (int i = 0; i < ProHandle.getBottomItems_to_Simple().size(); i++) {
            ChannelItem channelItem = ProHandle.getBottomItems_to_Simple().get(i);
            comm_board = (Home_Dial_Comm_Board) findViewById(channelItem.rawIndex);
            org_x = base_org_x+(space+size_w)*i;
            if(channelItem.channelType != KSEnum.ChannelType.ChannelType_None){
                comm_board.setFrame_2(org_x, org_y, size_w, size_h);
            }
        }

        // Bottom-bar buttons are 98/942 of the height with a 236:159 width ratio. The gap is a
        // quarter of what is left of half the width after three buttons. For height 942 and width
        // 1600: 145 by 98, gap (800-435)/4 = 91, y 813.
        size_h = height*98/942;
        size_w = size_h*236/159;
        int space_usb_ble = (width/2-size_w*3)/4;
        org_x = (space_usb_ble);
        org_y = height*813/942;
        btn_usb.setFrame_2(org_x, org_y, size_w, size_h);

        org_x += (size_w+space_usb_ble);
        btn_ble.setFrame_2(org_x, org_y, size_w, size_h);

        org_x += (size_w+space_usb_ble);
        switch_mode.setFrame_2(org_x, org_y, size_w, size_h);

        // A double gap sets the language switch apart from the first three controls. In the
        // example it lands at x 890, and the scene button at 1126.
        org_x += (size_w+space_usb_ble*2);
        switch_language.setFrame_2(org_x, org_y, size_w, size_h);

        org_x += (size_w+space_usb_ble);
        scene_Btn.setFrame_2(org_x, org_y, size_w, size_h);

        // The pro button is square and centred between the scene button's right edge and the
        // view's right edge. In the example: (1600-1271-98)/2 = 115, so x = 1386.
        size_w = size_h;
        int space_pro = (width-scene_Btn.max_x-size_w)/2;
        org_x = (scene_Btn.max_x+space_pro);
        btn_professinal.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void btn_Touch(Basic_Button btn) {
        if(delegate == null)return;
        if(scene_Btn == btn){
            delegate.jumpTo_Scene();
        }
        else if(btn_professinal == btn){
            delegate.mode_professinal();
        }else if(btn_usb == btn){
            // The USB button stays selected while its popup is open. Dismissing the popup clears
            // the selection and play_pop, which stops forwarding player updates.
            btn.setSelecteMe(true);
            play_pop = new USB_BLE_Paly_Pop(context);
            play_pop.setUsb_mode(true);
            // The popup is 600/944 of the height and 1450/970 as wide. For example, height 944
            // gives 600 by 896.
            int pop_h = height*600/944;
            int pop_w = pop_h*1450/970;
            show_CusDialog(play_pop,  pop_w,pop_h).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    btn.setSelecteMe(false);
                    play_pop = null;
                }
            });
        }else if(btn_ble == btn){
            btn.setSelecteMe(true);
            // The BT popup is kept only in a local variable, so none of the update_Play or
            // update_Usb callbacks reach it.
            USB_BLE_Paly_Pop ble_pop = new USB_BLE_Paly_Pop(context);
            ble_pop.setUsb_mode(false);
            int pop_h = height*600/944;
            int pop_w = pop_h*1450/970;
            show_CusDialog(ble_pop,  pop_w,pop_h).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    btn.setSelecteMe(false);
                }
            });
        }
    }

    @Override
    public void jumpTo_Comm() {
        // Passes the connection indicator's request straight to the hosting screen.
        delegate.jumpTo_Comm();
    }




    /**
     * Finds the board by the channel's rawIndex. Channels without a board in this view are
     * skipped.
     */
    public void update_Seek(ChannelItem channelItem) {
        Home_Dial_Comm_Board comm_board = (Home_Dial_Comm_Board) findViewById(channelItem.rawIndex);
        if(comm_board == null)return;
        comm_board.refresh_Seek();
    }
    public void update_48vState(ChannelItem channelItem) {
        Home_Dial_Comm_Board comm_board = (Home_Dial_Comm_Board) findViewById(channelItem.rawIndex);
        if(comm_board == null)return;
        comm_board.refresh_48vState();
    }

    /**
     * The battery readout for the channel's type is refreshed only when the channel also has a
     * board here.
     */
    public void update_electric(ChannelItem channelItem) {
        Home_Dial_Comm_Board comm_board = (Home_Dial_Comm_Board) findViewById(channelItem.rawIndex);
        if(comm_board == null)return;
        comm_board.refresh_electric();
        switch (channelItem.channelType){
            case ChannelType_Monitor:
                electric_content.monitor_Electric.update_Electric();
                break;
            case ChannelType_FX:
                electric_content.fx_Electric.update_Electric();
                break;
            case ChannelType_DCA:
                electric_content.master_Electric.update_Electric();
                break;
            default:
                break;
        }
    }

    /**
     * Walks every channel except those of type None, then shows the current connection state.
     */
    public void update_all_Info() {
        for (int i = 0; i < ProHandle.getChItemArray().size(); i++) {
            ChannelItem item = ProHandle.getChItemArray().get(i);
            if(item.channelType != KSEnum.ChannelType.ChannelType_None){
                update_Seek(item);
                update_48vState(item);
                update_electric(item);
            }
        }
        ljyzy_connect.mini_ble.mini_show_state(setupItem.netConnected);
    }

    @Override
    public void update_commSigns() {
        ljyzy_connect.mini_ble.mini_show_state(setupItem.netConnected);
    }

    @Override
    public void update_homeSeek(ChannelItem channelItem, RouterItem routerItem) {
        //简单这个之刷新音量
        if(routerItem.routerType != KSEnum.KSRoutType.RoutType_Off)return;//只有RoutType_Off需要更新
        update_Seek(channelItem);
    }

    @Override
    public void update_Setup(ChannelItem channelItem, int setupType) {
        update_48vState(channelItem);
    }

    @Override
    public void update_homeElect(ChannelItem channelItem) {
        // Unlike update_electric, this refreshes only the board and leaves the battery readout as
        // it is.
        Home_Dial_Comm_Board comm_board = (Home_Dial_Comm_Board) findViewById(channelItem.rawIndex);
        if(comm_board == null)return;
        comm_board.refresh_electric();
    }

    @Override
    public void update_Play_allTime(ChannelItem channelItem) {
        // This and the player callbacks below do nothing unless the USB popup is open.
        if(play_pop != null){
            play_pop.update_Play_allTime(channelItem);
        }
    }

    @Override
    public void update_Play_CurrentTime(ChannelItem channelItem) {
        if(play_pop != null){
            play_pop.update_Play_CurrentTime(channelItem);
        }
    }

    @Override
    public void update_Play_exceptions(ChannelItem channelItem) {
        if(play_pop != null){
            play_pop.update_Play_exceptions(channelItem);
        }
    }

    @Override
    public void update_Play_musicList(ChannelItem channelItem) {
        if(play_pop != null){
            play_pop.update_Play_musicList(channelItem);
        }
    }

    @Override
    public void update_Usb_ControlBar(ChannelItem channelItem, int controlType) {
        if(play_pop != null){
            play_pop.update_Usb_ControlBar(channelItem, controlType);
        }
    }

    @Override
    public void update_Usb_Play(ChannelItem channelItem) {
        if(play_pop != null){
            play_pop.update_Usb_Play(channelItem);
        }
    }

    @Override
    public void update_Usb_Pause(ChannelItem channelItem) {
        if(play_pop != null){
            play_pop.update_Usb_Pause(channelItem);
        }
    }

    @Override
    public void update_doc_List(ChannelItem channelItem) {
        // The base class handles the list first, then the open USB popup gets the same channel.
        super.update_doc_List(channelItem);
        if(play_pop != null){
            play_pop.update_doc_List(channelItem);
        }
    }
}
