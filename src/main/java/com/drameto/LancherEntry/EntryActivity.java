/*
 * Launch screen for the app. It registers itself as the current activity, starts crash reporting,
 * shows a full-screen splash image and picks the device model from substrings of the package name.
 * It then applies any saved language choice, and half a second later opens the home screen and
 * finishes. In non-release builds it also creates a floating window, which layoutSubviews
 * stretches over the whole screen.
 */
package com.drameto.LancherEntry;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import com.drameto.AppPro.App_Data_Center.Update_Center_Activity;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.Float_Window.Float_Window;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.tq_22_mid.R;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/*******************************************************************************
 *  type:  Activity
 *  name:  EntryActivity.java
 *      应用启动开始的入口
 *******************************************************************************/
public class EntryActivity extends Update_Center_Activity {
    /**
     * Reference to this activity that setLanguage passes to changeAppLanguage.
     */
    EntryActivity self;
    private Basic_ImageView bgImageV;
    Intent homeIntent;
    static String LANGUAGE = "LANGUAGE";
    static String COUNTRY = "COUNTRY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        // Publishes this activity as the current one through a shared static field.
        ProHandle.cur_Activity = this;

        //*****************************************************************************
        //BUGLY
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //*****************************************************************************
        bgImageV = new Basic_ImageView(this);
        selfView.addView(bgImageV);
        bgImageV.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);

        bgImageV.setImage(R.mipmap.app_lancher);
        //*****************************************************************************
        //*****************************************************************************
        String applicationId = KSTool.getPackageName(this);
        // Branches are tried in order and the first substring match wins. Only the TQ22 branch
        // passes a mini flag, which is true when the id also contains "mini". An id that matches
        // none of them leaves InitDevice uncalled.
        if (applicationId.contains("tq_22") ||
                applicationId.contains("ts_22pd_12") ||
                applicationId.contains("mdx_22") ||
                applicationId.contains("ts_22pd_12_mid")
                ){
            Boolean mini= applicationId.contains("mini");
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_TQ22,mini);
        }else if(applicationId.contains("tq_18") ||
                applicationId.contains("ts_18pd_8") ||
                applicationId.contains("ts_18pd_8_mid") ){
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_TQ18,false);
        }else if(applicationId.contains("med_md_18") ||
                applicationId.contains("md_18")||
                applicationId.contains("alesis_mu18")||
                applicationId.contains("dsp_1812")
                ) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_MD18,false);
        }else if(applicationId.contains("mu_22") ||
                applicationId.contains("alesis_mu22")
                ){
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_MU22,false);
        }else if(applicationId.contains("rs_6015")){
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_RS6015,false);
        }else if(applicationId.contains("rs_6012")){
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_RS6012,false);
        }else if(applicationId.contains("tf_10")){
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_TF10,false);
        }else if(applicationId.contains("tf_12")){
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_TF12,false);
        }else if(applicationId.contains("app_test")){
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_Default,false);
        }else if(applicationId.contains("ljyzy_20")){
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_LJYZY_20,false);
        }

        //*****************************************************************************
        //*****************************************************************************
        //0.5S 后自动跳转
        homeIntent = new Intent(this, App_Home_Controller.class);
        // Runs before the timer is scheduled, so any locale change happens ahead of starting the
        // home activity.
        setLanguage();
        // After 500 ms the timer thread starts the home activity and finishes this one, so Back
        // does not return to the splash screen.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                startActivity(homeIntent);
                finish();
            }
        },500);
        //*****************************************************************************
        //判断 是不是 正式版本
        ProHandle.release = ProHandle.isRelease(context);
        if(!ProHandle.release) {
            ProHandle.float_view = new Float_Window(context);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        bgImageV.setFrame_2(org_x,org_y,size_w,size_h);
        // float_view stays null in release builds, hence the check.
        if(ProHandle.float_view!=null){
            ProHandle.float_view.setFrame_2(0,0,width,height);
        }
    }

    //*****************************************************************************
    //*****************************************************************************
    private void setLanguage() {
        SharedPreferences sharedPreferences =
                getSharedPreferences(ProHandle.AppDefaultKey, Context.MODE_PRIVATE);
        // Stays true only when a saved flag exists. On first launch, inChinese defaults to true,
        // but the locale is left unchanged and only a log line is written.
        boolean useUserSettingLanguage = true;
        // A saved flag of true selects Chinese and false selects English; either way,
        // changeAppLanguage applies the locale and saves it.
        if(sharedPreferences.contains(ProHandle.InChineseKey)){
            ProHandle.inChinese = sharedPreferences.getBoolean(ProHandle.InChineseKey,false);
        }else{
            ProHandle.inChinese = true;
            useUserSettingLanguage = false;
        }
        if(ProHandle.inChinese) {
            if (useUserSettingLanguage) {
                changeAppLanguage(self, Locale.CHINESE, true);
            }
            Log.e("语言环境 ==> ", "中文");
        }else {
            if (useUserSettingLanguage) {
                changeAppLanguage(self, Locale.ENGLISH, true);
            }
            Log.e("语言环境 ==> ", "英文");
        }
    }

    private void languageWork() {
    }
    /**
     * 设置语言
     */
    public static void changeAppLanguage(Context context,Locale locale, boolean savedSetting) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // setLocale exists from API 17 (JELLY_BEAN_MR1) onward; older versions assign the public
        // locale field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
        // updateConfiguration pushes the new locale into these resources, so later string lookups
        // through them use it.
        resources.updateConfiguration(config, metrics);

        //是否保存用户语言偏好设置
        if(savedSetting) {
            saveLanguageSetting(context, locale);
        }
    }
    /**
     * 保存语言
     */
    private static void saveLanguageSetting(Context context, Locale locale) {
        // Language and country codes go into the preferences file named by InChineseKey, for
        // example language "en" for Locale.ENGLISH. Each putString uses its own editor and
        // apply(), which writes asynchronously.
        SharedPreferences viewSettings = context.getSharedPreferences(ProHandle.InChineseKey, 0);
        viewSettings.edit().putString(LANGUAGE, locale.getLanguage()).apply();
        viewSettings.edit().putString(COUNTRY, locale.getCountry()).apply();
    }

}
