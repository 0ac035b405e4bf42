/*
 * A base activity that sets up a full-screen immersive window and a vertical LinearLayout holding
 * one Basic_View, selfView, which holds the nav bar. It receives selfView's layout callbacks and
 * computes shared geometry fields for subclasses. After layoutSubviews, org_x/org_y/size_w/size_h
 * describe the area below the nav bar when the bar is shown. Subclasses add content with addView,
 * which targets selfView. onResume moves the shared floating view from ProHandle into this
 * activity.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.tq_22_mid.R;

public class KSBasicActivity extends Activity implements Basic_View.Layout_Delegate{

    public Context context;

    protected ViewGroup curView;

    public int width;
    public int height;
    public int spaceX;
    public int spaceY;
    public int size_w;
    public int size_h;
    public int org_x = 0;
    public int org_y = 0;
    public int start_X = 0;
    public int end_X;
    public int start_Y;
    public int end_Y;

    public App_Nav_Bar nav_bar;
    /**
     * nav_bar is created in onCreate, so the title can be set only after that.
     */
    @Override
    public void setTitle(int strId) {
        Resources res = this.getResources();
        this.title = res.getString(strId);
        this.nav_bar.setTitle(this.title);
    }
    public String title;


    public Basic_View selfView;

    /**
     * Holds a colour resource id, which is resolved before it is applied.
     */
    public int bgColor;
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        this.curView.setBackgroundColor(this.getResources().getColor(bgColor));
    }

    //=======================【Ovveride】============================
    @Override
    public void layoutSubviews() {

        // Example: a 1080 by 1920 selfView gives spaceX 108, spaceY 128, and a nav bar 1920/11 =
        // 174 tall, which leaves a content area starting at y 174 that is 1746 tall. When the nav
        // is hidden, the size fields cover the whole view and org_x/org_y are left unchanged.
        size_w = this.selfView.width;
        size_h = this.selfView.height;
        width = this.selfView.width;
        height = this.selfView.height;
        spaceX = this.width / 10;
        spaceY = this.height / 15;

        if (!this.hiddenNav){
            this.nav_bar.setFrame_2(0, 0, this.size_w, this.size_h / 11);
            this.org_x = this.nav_bar.min_x;
            this.org_y = this.nav_bar.max_y;
            this.size_w = this.nav_bar.size_w;
            this.size_h = this.size_h - this.org_y;
        }
    }

    /**
     * Defaults to true, so layoutSubviews does not reserve nav bar space unless
     * hiddenNavBar(false) is called.
     */
    public Boolean hiddenNav = true;
    public void hiddenNavBar(Boolean hidden){
        this.hiddenNav = hidden;
        this.nav_bar.hidden(hidden);
    }

    //backBtn 是否隐藏
    public Boolean hiddenBack = false;
    public void setHiddenBack(Boolean hidden) {
        this.hiddenBack = hidden;
        this.nav_bar.backBtn.hidden(hidden);
    }

    public void setTitle(String str){
        this.title = str;
        nav_bar.setTitle(this.title);
    }

    /**
     * Called by the nav bar's back button; subclasses can override it to change back behaviour.
     */
    protected void back_To(){
        this.finish();
    }

    public void addView(View view){
        this.selfView.addView(view);
    }

    //=========================【生命周期】===========================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.AppThemeNavColor));

        // requestWindowFeature has to come before setContentView, or Android throws.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window_1 = this.getWindow();
        WindowManager.LayoutParams lp = window_1.getAttributes();
        // Immersive mode with the hide-navigation flag hides the system navigation bar until the
        // user swipes.
        lp.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window_1.setAttributes(lp);

        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        this.setContentView(layout);
        this.curView = layout;

        // Setting the layout delegate routes selfView's layout passes into this activity's
        // layoutSubviews.
        selfView = new Basic_View(this);
        this.curView.addView(selfView);
        selfView.setLayout_delegate(this);

        nav_bar = new App_Nav_Bar(this);
        this.selfView.addView(nav_bar);
        nav_bar.setBgColor(R.color.AppThemeNavColor);
        nav_bar.setNav_listener(new App_Nav_Bar.App_Nav_Bar_Listener(){
            @Override
            public void backTo_Pre() {
                back_To();
            }
        });
        this.setBgColor(R.color.black);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // The floating view is detached from the previous activity's tree first, because a view
        // can have only one parent. It is then re-added as selfView's last child.
        if(ProHandle.float_view != null){
            ProHandle.float_view.removeFromParent();
            selfView.addView(ProHandle.float_view);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    BroadcastReceiver receiver;
    private void bdReceiverTest(){
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        IntentFilter filter = new IntentFilter(ProParm.MustPostChangeValue);
        this.registerReceiver(receiver,filter);
    }

    public static boolean isMainThread(){
        // Compares the main looper's thread with the calling thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
