/*
 * Hosts one home view chosen by DeviceItem.deviceType, publishes it as the shared
 * ProHandle.update_main and sizes it on each layoutSubviews. The activity is the listener for all
 * three home views. Their navigation requests start other activities, and most of them go through
 * canJump, so repeated taps start one screen until onRestart clears the flag. jumpType records the
 * last destination so that onRestart can choose between refreshing connection signs and reloading
 * the whole view. mode_professinal and mode_simple swap the view held in ProHandle.update_main,
 * and ProHandle.float_view is re-added above the new view.
 */
package com.drameto.App_Home;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.drameto.AppPro.App_Data_Center.App_Data_Center;
import com.drameto.AppPro.App_Data_Center.Main_Update_Activity;
import com.drameto.AppPro.BlueTooth.Find_Ble_Controller;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SoundPoolUtil;
import com.drameto.AppTheme.UILogic;
import com.drameto.Drameto_Demo.Demo.Demo_Home_Controller;
import com.drameto.Menu_Setup.KSMenuActivity;
import com.drameto.MiniPart.App_MuteGroups.KSMuteGroupsActivity;
import com.drameto.MiniPart.App_Scene.KSSceneActivity;
import com.drameto.MiniPart.Chan_Overview.Overview_Controller;

import java.util.Timer;
import java.util.TimerTask;

public class App_Home_Controller extends Main_Update_Activity implements App_Simple_Mode.Home_Simple_Mode_Listener,App_Pro_Main.App_Pro_Main_Listener,App_LJYZY_Mode.App_LJYZY_Mode_Listener {
    /**
     * Home views, each created lazily by its same-named method, which also registers this activity
     * as the view's delegate, so every later request returns the same instance.
     */
    App_Pro_Main home_professinal;
    App_Simple_Mode home_simple;
    App_LJYZY_Mode ljyzy_mode;
    KSEnum.JumpType jumpType = KSEnum.JumpType.JumpType_Default;//跳转进入当前页面的类型
    Boolean canJump = true;//是否可以跳转

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // RS6015 and RS6012 start in the simple view, LJYZY_20 starts in its own view, and every
        // other type starts in the professional view.
        switch (DeviceItem.deviceType){
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                ProHandle.update_main = home_simple();
                break;
            case DeviceType_LJYZY_20:
                ProHandle.update_main = ljyzy_mode();
                break;
            default:
                ProHandle.update_main = home_professinal();
                break;
        }
        selfView.addView(ProHandle.update_main);

        KSSendData.Init_SendRelate(this);
        // A one-shot Timer task, one second after creation, builds the professional view ahead of
        // time for simple and LJYZY device types without attaching it, so a later mode_professinal
        // finds it already made.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                switch (DeviceItem.deviceType){
                    case DeviceType_RS6015:
                    case DeviceType_RS6012:
                    case DeviceType_LJYZY_20:
                        home_professinal();
                        break;
                    default:
                        break;
                }
            }
        },1000);

        ProHandle.soundPoolUtil = SoundPoolUtil.getInstance(context);
    }
    App_Pro_Main home_professinal(){
        if(home_professinal == null){
            home_professinal = new App_Pro_Main(this);
            home_professinal.setDelegate(this);
        }
        return home_professinal;
    }
    App_Simple_Mode home_simple(){
        if(home_simple == null){
            home_simple = new App_Simple_Mode(this);
            home_simple.setDelegate(this);
        }
        return home_simple;
    }
    App_LJYZY_Mode ljyzy_mode(){
        if(ljyzy_mode == null){
            ljyzy_mode = new App_LJYZY_Mode(this);
            ljyzy_mode.setDelegate(this);
        }
        return ljyzy_mode;
    }
    //实时监听屏幕大小的位置、大小
    public void layoutSubviews() {
        super.layoutSubviews();
        if(ProHandle.update_main != null){
            // The bottom navigation bar is one twenty-first of the height, for example 84 for a
            // height of 1764.
            UILogic.longBarH = height/21;   //最底层的导航条高度
            ProHandle.update_main.setFrame_2(org_x,org_y,size_w,size_h);
        }
    }
    //回到这个界面之后
    @Override
    protected void onRestart() {
        super.onRestart();
        canJump = true;//可以跳转
        // Coming back from the connection screen only refreshes the connection signs, and coming
        // back from anywhere else reloads the whole current view.
        switch (jumpType){
            case JumpType_Comm:
                App_Data_Center.update_commSigns();
                break;
            default:
                ProHandle.update_main.reloadDisplay();
                break;
        }
    }
    //从当前界面跳转到场景界面
    @Override
    public void jumpTo_Scene() {
        // canJump is cleared before starting the activity so that a second tap is ignored until
        // onRestart sets it again.
        if(!canJump)return;
        canJump = false;
        Intent intent = new Intent();
        intent.setClass(this, KSSceneActivity.class);
        startActivity(intent);
        jumpType = KSEnum.JumpType.JumpType_Scene;
    }
    //从当前界面跳转到连接界面
    @Override
    public void jumpTo_Comm() {
        if(!canJump)return;
        canJump = false;
        jumpType = KSEnum.JumpType.JumpType_Comm;
        // UDP transport opens the system Wi-Fi settings and BLE opens the scan screen, and any
        // other transport type starts nothing.
        switch (DeviceItem.transType){
            case TransType_Udp:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case TransType_Ble:
                startActivity(new Intent(this, Find_Ble_Controller.class));
                break;
            default:

                break;
        }
    }

    //切换到专业模式
    @Override
    public void mode_professinal() {
        // The float view is detached first and re-added after the new main view, so it stays on
        // top.
        if(ProHandle.float_view!=null){
            ProHandle.float_view.removeFromParent();
        }
        selfView.removeView(ProHandle.update_main);
        ProHandle.update_main = home_professinal();
        selfView.addView(ProHandle.update_main);
        if(ProHandle.float_view!=null){
            selfView.addView(ProHandle.float_view);
        }
        // The new view gets the activity's current frame at once and is then refreshed from the
        // current data.
        ProHandle.update_main.setFrame_2(org_x,org_y,size_w,size_h);
        ProHandle.update_main.update_all_Info();
    }
    @Override
    public void jumpTo_Setup() {
        if(!canJump)return;
        canJump = false;
        Intent intent = new Intent();
        intent.setClass(this, KSMenuActivity.class);
        startActivity(intent);
        jumpType = KSEnum.JumpType.JumpType_Menu;
    }
    @Override
    public void muteGroup() {
        // LJYZY_20 and default device types open the demo screen with no canJump guard and leave
        // jumpType at its previous value, and that value decides what onRestart refreshes.
        switch (DeviceItem.deviceType){
            case DeviceType_LJYZY_20:
            case DeviceType_Default:
                startActivity(new Intent(this, Demo_Home_Controller.class));

                break;
            default:
                if(!canJump)return;
                canJump = false;
                Intent intent = new Intent();
                intent.setClass(this, KSMuteGroupsActivity.class);
                startActivity(intent);
                jumpType = KSEnum.JumpType.JumpType_MuteGroup;
                break;
        }
    }



    //切换到精简模式   只需换update_main
    @Override
    public void mode_simple() {
        if(ProHandle.float_view!=null){
            ProHandle.float_view.removeFromParent();
        }
        selfView.removeView(ProHandle.update_main);
        // For device types other than these three, update_main stays the view that was just
        // removed and is re-added unchanged.
        switch (DeviceItem.deviceType){
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                ProHandle.update_main = home_simple();
                break;
            case DeviceType_LJYZY_20:
                ProHandle.update_main = ljyzy_mode();
                break;
            default:
                break;
        }
        selfView.addView(ProHandle.update_main);
        if(ProHandle.float_view!=null){
            selfView.addView(ProHandle.float_view);
        }
        ProHandle.update_main.setFrame_2(org_x,org_y,size_w,size_h);
        ProHandle.update_main.update_all_Info();
    }



    @Override
    public void jumpTo_Overview() {
        if(!canJump)return;
        canJump = false;
        Intent intent = new Intent();
        intent.setClass(this, Overview_Controller.class);
        startActivity(intent);
        jumpType = KSEnum.JumpType.JumpType_Overview;
    }
}
