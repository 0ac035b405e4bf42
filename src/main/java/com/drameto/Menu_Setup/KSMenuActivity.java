package com.drameto.Menu_Setup;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.KSBasicActivity;
import com.drameto.AppTheme.AppBasicWidget.Switch_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.LancherEntry.EntryActivity;
import com.drameto.MiniPart.App_MuteGroups.KSMuteGroupsActivity;
import com.drameto.MiniPart.App_UI_View.KSUserInterfaceActivity;
import com.drameto.MiniPart.App_Version_View.KSVersionInfoActivity;
import com.drameto.MiniPart.AutoMix.AutoMixActivity;
import com.drameto.MiniPart.ChangeHostAddrView.KSChangeHostAddrActivity;
import com.drameto.MiniPart.Noise_Generator.KSNoise_GeneratorActivity;
import com.drameto.tq_22_mid.R;

public class KSMenuActivity extends KSBasicActivity implements Menu_Left_Setup.Menu_Left_Setup_Listener, Menu_Right_Setup.Menu_Right_Setup_Listener, Sleep_Setup_Pop.Sleep_Setup_Pop_Listener{

    Menu_Left_Setup left_setup;
    Menu_Center_Setup center_setup;
    Menu_Right_Setup right_setup;

    KSMenuActivity self;
    public Switch_Bar languageBar;
    int hSpace;

    /**
     * canJump is cleared by each jump method before startActivity, so repeated taps start only one
     * activity until the user returns here.
     */
    Boolean canJump = true;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user comes back from a started activity, so navigation works again.
        canJump = true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        hiddenNavBar(false);

        //默认公共引用
        SharedPreferences sharedPreferences = getSharedPreferences(ProHandle.AppDefaultKey, Context.MODE_PRIVATE);
        // The editor is final so the anonymous switch listener below can capture it.
        final SharedPreferences.Editor editor = sharedPreferences.edit();

        addView(languageBar = new Switch_Bar(context));
        languageBar.setDelegate(new Switch_Bar.Switch_Bar_Listener() {
            @Override
            public void switch_Block(Boolean isOn) {
                editor.putBoolean(ProHandle.InChineseKey, isOn);
                // apply returns before the disk write finishes, and the process is killed one
                // second later.
                editor.apply();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent(self, EntryActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);//将当前的activity移除，然后在新的entity显示
                        startActivity(intent);
                        // Ending the process after starting EntryActivity means the app starts
                        // again from scratch under the new setting.
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                },1000);
            }
        });

        addView(left_setup = new Menu_Left_Setup(context));
        left_setup.setLeft_setup_listener(this);

        // For RS6012 and RS6015, center_setup and right_setup stay null, and layoutSubviews checks
        // for that.
        switch (DeviceItem.deviceType) {

            case DeviceType_RS6012:
            case DeviceType_RS6015:
                break;
            default: {
                addView(center_setup = new Menu_Center_Setup(context));

                addView(right_setup = new Menu_Right_Setup(context));
                right_setup.setRight_setup_listener(this);
                break;
            }
        }

        // Sets the switch from the stored ProHandle.inChinese value, which keeps it in step with
        // the preference written above.
        setInChinese(ProHandle.inChinese);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        int nav_to_lan_Space = spaceY*2/5;

        size_w = width/6;
        org_x = spaceX;
        org_y = nav_bar.max_y + nav_to_lan_Space;
        size_h = UILogic.longBarH;
        languageBar.setFrame_2(org_x ,org_y ,size_w ,size_h);

        size_w = width/4;
        // hSpace is the gap between three columns of width/4 after both side margins. For example,
        // width 1200 with spaceX 20 gives hSpace (1200-900-40)/2 = 130 and setupSpace 65.
        hSpace = (width-size_w*3-spaceX*2)/2;
        // These statics are set before the columns are framed, and Menu_Clear_Setup's layout reads
        // them to size and place its buttons.
        UILogic.setupBtnH = height/14;
        UILogic.setupSpace = hSpace/2;

        org_x = spaceX;
        org_y = languageBar.max_y+ nav_to_lan_Space;
        // Each column takes the rest of the height down to a bottom margin of spaceY.
        size_h = height-org_y-spaceY;
        left_setup.setFrame_2(org_x ,org_y ,size_w ,size_h);

        // lastView chains the columns left to right, so any column that exists starts hSpace after
        // the previous one.
        Basic_View lastView = left_setup;

        if (center_setup != null) {
            org_x = lastView.max_x + hSpace;
            center_setup.setFrame_2(org_x ,org_y ,size_w ,size_h);
            lastView = center_setup;
        }

        if (right_setup != null) {
            org_x = lastView.max_x + hSpace;
            right_setup.setFrame_2(org_x ,org_y ,size_w ,size_h);
        }
    }


    public void setInChinese(Boolean inChinese){
        languageBar.setOnState(inChinese);
    }

    @Override
    public void autoMix() {
        // Same guard as every jump method: a second tap before onRestart is ignored.
        if (canJump == false) {return;}
        canJump = false;
        Intent intent = new Intent();
        intent.setClass(this, AutoMixActivity.class);
        startActivity(intent);
    }

    @Override
    public void mute_Groups() {
        if (canJump == false) {return;}
        canJump = false;
        Intent intent = new Intent();
        intent.setClass(this, KSMuteGroupsActivity.class);
        startActivity(intent);
    }

    @Override
    public void gernerator() {
        if (canJump == false) {return;}
        canJump = false;
        Intent intent = new Intent();
        intent.setClass(this, KSNoise_GeneratorActivity.class);
        startActivity(intent);
    }


    @Override
    public void update() {

    }

    @Override
    public void download_firmware() {

    }

    @Override
    public void permission() {

    }

    @Override
    public void sleep() {
        // The delegate is set after the dialog is shown, and the popup's close callback arrives in
        // close() below.
        Sleep_Setup_Pop sleep_setup_pop = new Sleep_Setup_Pop(self.context);
        selfView.show_CusDialog(sleep_setup_pop,UILogic.tip_popW,UILogic.tip_popH);
        sleep_setup_pop.setDelegate(this);
    }

    @Override
    public void firmware_update() {
        final Confirm_Operation confirm_operation = new Confirm_Operation(self.context);
        // Both confirm and cancel only dismiss, so this dialog is an informational notice.
        confirm_operation.setNoCancel(R.string.home_163);
        confirm_operation.setDetail(R.string.home_167);
        selfView.show_CusDialog(confirm_operation,UILogic.tip_popW,UILogic.tip_popH);
        confirm_operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
            @Override
            public void confirm() {
                selfView.dismiss_CusDialog();
            }

            @Override
            public void cancel() {
                selfView.dismiss_CusDialog();
            }
        });
    }

    @Override
    public void afc_setup() {
        Afc_Setup_Pop afc_setup_pop = new Afc_Setup_Pop(self.context);
        selfView.show_CusDialog(afc_setup_pop,UILogic.tip_popW,UILogic.tip_popH);
    }


    @Override
    public void versionInfo() {
        if (canJump == false) {return;}
        canJump = false;
        Intent intent = new Intent();
        intent.setClass(this, KSVersionInfoActivity.class);
        startActivity(intent);
    }

    @Override
    public void userInterface() {
        if (canJump == false) {return;}
        canJump = false;
        Intent intent = new Intent();
        intent.setClass(this, KSUserInterfaceActivity.class);
        startActivity(intent);
    }

    @Override
    public void changeConnecte() {

        if (canJump == false) {return;}
        canJump = false;
        Intent intent = new Intent();
        intent.setClass(this, KSChangeHostAddrActivity.class);
        startActivity(intent);
    }

    @Override
    public void close() {
        // Called by the sleep popup through Sleep_Setup_Pop_Listener, and dismisses whatever
        // custom dialog selfView shows.
        selfView.dismiss_CusDialog();
    }
}
