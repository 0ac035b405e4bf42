/*
 * Lets the user change the host address the app sends to, then leaves the screen once the network
 * reports a connection. Confirm copies the typed text into the shared SetupItem's SendAddr, sets
 * serverChange, calls KSUdpNet.udpListen() to reconnect and stores the address in the
 * "AppSendAddrKey" preferences under "SendAddr". The default button does the same with
 * SendAddr_reset, minus the udpListen call. Both handlers set confirmTap, and update_commSigns
 * acts only when that flag and netConnected are both true, so a screen opened while already
 * connected does not close itself.
 */
package com.drameto.MiniPart.ChangeHostAddrView;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.drameto.AppPro.App_Data_Center.Update_Center_Activity;
import com.drameto.AppPro.KSUdpNet;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_EditText;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import java.util.Timer;
import java.util.TimerTask;

/*
*用于更新IP页面
*/
public class KSChangeHostAddrActivity extends Update_Center_Activity{
    Basic_EditText      inputTF;                    //输入框,用于输入IP地址;
    Basic_Button         confirm;                    //确认按钮
    Basic_Button         setDefault;                 //设置为默认IP
    SetupItem           setupItem           = ProHandle.getSetupItem();
    /**
     * Set by either button and cleared by the first update_commSigns call that sees netConnected,
     * so a tap yields at most one success toast and one exit.
     */
    Boolean             confirmTap          = false;    //确认按钮已经被触摸;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hiddenNavBar(false);
        this.setTitle(R.string.home_057);

        inputTF = new Basic_EditText(this);
        this.selfView.addView(inputTF);

        inputTF.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        inputTF.setTextColor(this.getResources().getColor(R.color.white));

        //设置默认值为SendAddr
        inputTF.setText(setupItem.SendAddr);

        inputTF.setTextSize(30);

        //确认按钮
        confirm = new Basic_Button(this);
        selfView.addView(confirm);
        confirm.setTitle(R.string.home_053, Basic_Button.ButtonState.ButtonState_Normal);
        confirm.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        confirm.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        confirm.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        confirm.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        confirm.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button basic_button) {
                String  hostStr = inputTF.getText().toString();
                // The text is stored unchanged; an empty field becomes an empty SendAddr.
                setupItem.SendAddr = hostStr;
                setupItem.serverChange = true;  //用于更新目标IP

                Toast.makeText(context, R.string.home_214, Toast.LENGTH_SHORT).show();

                //重新连接;
                KSUdpNet.udpListen();

                //等待连接成功后提示并退出界面
                confirmTap = true;

                // commit() writes the preference synchronously on this thread, unlike apply(), so
                // the value is stored before the handler returns.
                SharedPreferences preferences_white = getSharedPreferences("AppSendAddrKey", MODE_PRIVATE);
                SharedPreferences.Editor    editor = preferences_white.edit();
                editor.putString("SendAddr", setupItem.SendAddr);

                editor.commit();
            }
        });

        setDefault = new Basic_Button(this);
        selfView.addView(setDefault);
        setDefault.setTitle(R.string.home_112, Basic_Button.ButtonState.ButtonState_Normal);
        setDefault.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        setDefault.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        setDefault.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        setDefault.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);

        setDefault.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button basic_button) {
                setupItem.SendAddr = setupItem.SendAddr_reset;
                setupItem.serverChange = true;  //用于更新目标IP

                // The field is refreshed to show the restored address, so a later confirm does not
                // write the old text back.
                inputTF.setText(setupItem.SendAddr);

                Toast.makeText(context, R.string.home_214, Toast.LENGTH_SHORT).show();

                confirmTap = true;

                SharedPreferences preferences_white = getSharedPreferences("AppSendAddrKey", MODE_PRIVATE);
                SharedPreferences.Editor    editor = preferences_white.edit();
                editor.putString("SendAddr", setupItem.SendAddr);

                editor.commit();
            }
        });
    }

    //布局;
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = spaceX;
        // The input box spans the width less spaceX on each side, sits two spaceY below the nav
        // bar and is three long bars tall.
        org_y = nav_bar.max_y + spaceY*2;
        size_w = width - org_x - spaceX;
        size_h = UILogic.longBarH*3;

        inputTF.setFrame0(org_x,org_y,size_w,size_h);

        size_h = UILogic.longBarH;
        // Buttons keep a 215:98 width-to-height ratio; with longBarH 98, each is 215 wide.
        size_w = size_h*215/98;

        // Centers a span of three button widths. With width 1000 and size_w 215, org_x =
        // (1000-645)/2 = 177, so setDefault covers 177–392, a 215 gap follows and confirm covers
        // 607–822.
        org_x = (width-size_w*3)/2;
        org_y = inputTF.max_y + spaceY;

        setDefault.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = setDefault.max_x+size_w;

        confirm.setFrame_2(org_x, org_y, size_w, size_h);

    }

    //定时更新回调
    @Override
    public void update_commSigns(){

        // Acts only on the first connected call after a tap; every other call returns without side
        // effects.
        if(setupItem.netConnected == true){

            if(confirmTap == true){
                confirmTap = false;
            }
            else{
                return;
            }

            //非主线程时准备Looper以显示Toast;
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }

            Toast.makeText(context, R.string.home_213, Toast.LENGTH_SHORT).show();
            //自动退出;
            Timer delay_Time = new Timer();
            delay_Time.schedule(new TimerTask() {
                @Override
                public void run() {
                    back_To();
                }
            }, 500);

        }

    }



}
