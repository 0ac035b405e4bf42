/*
 * Base container for the app's custom widgets, which place children with absolute frames rather
 * than measured layout. onSizeChanged stores the view's width and height and derives spacing and
 * bar sizes from them. onLayout records whether the bounds changed and calls layoutSubviews;
 * subclasses override that to call setFrame_2 on each child, and the base version hands off to an
 * optional Layout_Delegate. dispatchDraw skips drawing when hidden or unsized, and can clip
 * children to the rounded rectangle set by setBorder. Helpers post broadcasts, show a centered
 * custom dialog whose reference cusDialog is reused by the dismiss and keyboard calls, and report
 * taps to a listener.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.drameto.AppPro.ProHandle;

import java.util.Map;
import java.util.Set;

public class Basic_View extends ViewGroup {
    /**
     * Frame scratch fields. setFrame_2 fills org, size, min and max, so siblings can chain their
     * positions from another child's max_x or max_y. Subclasses also reuse org_x, org_y, size_w
     * and size_h as temporaries while laying out.
     */
    public int max_x = 0;
    public int max_y = 0;
    public int size_h = 0;
    public int size_w = 0;
    public int min_x = 0;
    public int min_y = 0;
    /**
     * Set only in onSizeChanged; dispatchDraw draws nothing while either one is zero.
     */
    public int height = 0;
    public int width = 0;
    public int org_x = 0;
    public int org_y = 0;
    public int space = 0;
    public int start_X = 0;
    public int start_Y = 0;
    public int end_X = 0;
    public int end_Y = 0;

    /**
     * Mirrors visibility: hidden(true) also makes dispatchDraw return before drawing any children.
     */
    public Boolean hidden = false;

    protected Paint paint;
    public Context context;


    protected float topLeft_Radius = 0.0f;
    protected float topRight_Radius = 0.0f;
    protected float leftBottom_Radius = 0.0f;
    protected float rightBottom_Radius = 0.0f;
    protected Path clipPath = new Path();
    /**
     * Rectangle of the rounded clip. It is created on the first clipped draw from the width and
     * height at that time, and the same object is reused afterwards.
     */
    public RectF bounse;
    /**
     * Last changed flag from onLayout; it gates the Layout_Delegate call in layoutSubviews.
     */
    boolean changed = false;

    /**
     * Corner flags from setBorder; in dispatchDraw each flagged corner takes the shared radius.
     */
    protected Boolean topLeft = false;
    protected Boolean topRight = false;
    protected Boolean leftBottom = false;
    protected Boolean rightBottom = false;
    protected float radius = 0.0f;


    public void hidden(Boolean hidden){
        this.hidden = hidden;
        if (hidden){
            this.setVisibility(View.INVISIBLE);
        }else{
            this.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Takes a color resource id, not a color value, and resolves it through the resources.
     */
    public void setBgColor(int bgColor){
        this.setBackgroundColor(this.getResources().getColor(bgColor));
    }

    public void setBorder(Boolean topLeft, Boolean topRight,Boolean leftBottom,Boolean rightBottom,float radius){
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
        this.radius = radius;
        // Redraws only when ProHandle.canInvalidate allows it; otherwise the new corners appear on
        // a later redraw.
        this.canInvalidate();
    }


    public Basic_View(Context context) {
        super(context);
        this.context = context;
        drawPrepare();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;

        // Worked sizes for a 1000 by 600 view: space is 18, the vertical bar is 110 by 390, and
        // the horizontal bar is (int)(390*0.96)=374 by 55.
        space = (int)(height * 0.03);

        v_full_Bar_W = (int)(width * 0.11);
        v_full_Bar_H = (int)(height * 0.65);
        h_full_Bar_W = (int)((v_full_Bar_H*0.8)*1.2);
        h_full_Bar_H = (int)(v_full_Bar_W*0.5);
    }



    //要求子控件填充自身view的方法
    public interface Layout_Delegate{
        public void layoutSubviews();
    }
    private Layout_Delegate layout_delegate;
    public void setLayout_delegate(Layout_Delegate layout_delegate) {
        this.layout_delegate = layout_delegate;
    }

    /**
     * Subclasses override this and call super first. Their own layout therefore runs on every
     * onLayout, while the delegate runs only when the bounds changed.
     */
    public void layoutSubviews(){
        if (layout_delegate != null && changed) {
            layout_delegate.layoutSubviews();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // No child is laid out here; children get their bounds only from setFrame_2 calls made in
        // layoutSubviews.
        this.changed = changed;
        layoutSubviews();
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (hidden || width == 0 || height == 0){
            return;
        }
        // Antialiasing plus bitmap filtering smooths the edge of the rounded clip.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));//圆角+锯齿
        if (topLeft || topRight || leftBottom || rightBottom){
            clipPath.reset();
            if(topLeft ) topLeft_Radius = radius;
            if(topRight ) topRight_Radius = radius;
            if(leftBottom ) leftBottom_Radius = radius;
            if(rightBottom ) rightBottom_Radius = radius;
            // Path.addRoundRect takes x and y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left, so the two bottom corners are swapped relative to the
            // field order.
            float[] rids = {topLeft_Radius,topLeft_Radius, topRight_Radius,topRight_Radius, rightBottom_Radius,rightBottom_Radius, leftBottom_Radius,leftBottom_Radius};

            if (bounse == null) bounse = new RectF(0f,0f,width,height);
            clipPath.addRoundRect(bounse,rids, Path.Direction.CW);

            canvas.clipPath(clipPath);
        }

        super.dispatchDraw(canvas);
    }




    //    ***********************************************************

    private void drawPrepare(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);     //连接处
        paint.setStrokeCap(Paint.Cap.ROUND);       //画笔笔触

    }

    public int spaceX;
    public int spaceY;
    public int vSpace;
    public int hSpace;
    public int v_full_Bar_H;
    public int v_full_Bar_W;
    public int h_full_Bar_H;
    public int h_full_Bar_W;


    /**
     * Example: setFrame_2(10, 20, 100, 50) gives a min of 10,20 and a max of 110,70, and calls
     * layout with those values as left, top, right and bottom in parent coordinates.
     */
    public void setFrame_2(int orgX, int orgY, int width, int height) {
        org_x = orgX;
        org_y = orgY;
        size_w = width;
        size_h = height;

        min_x = org_x;
        min_y = org_y;
        max_x = org_x + size_w;
        max_y = org_y + size_h;

        this.layout(min_x, min_y, max_x, max_y);
    }



    /**
     * Each map entry becomes a string extra under its own key. The intent carries only an action,
     * so it reaches the receivers registered for that action.
     */
    protected void BroadcastSend(String action, Map<String,String> value){
        Intent i = new Intent(action);
        Set<String> allKey = value.keySet();
        for (String aKey : allKey) {
            String vlue = value.get(aKey);
            i.putExtra(aKey, vlue);
        }
        this.getContext().sendBroadcast(i);
    }


    protected Dialog cusDialog;
    /**
     * Works like show_CusDialog, but also asks for the soft keyboard to stay visible, for content
     * that holds text fields.
     */
    protected Dialog show_TF_CusDialog(Basic_View cusView, int width, int height){
        cusDialog = new AlertDialog.Builder(context).create();
        // show comes first so that the dialog's window exists before its attributes, background
        // and content are changed.
        cusDialog.show();
        Window window = cusDialog.getWindow();
        WindowManager.LayoutParams wLP = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable(0));//取消 之前window默认的背景

        // Clearing this flag lets focused fields inside the dialog work with the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        wLP.height = height;
        wLP.width = width;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(wLP);

        window.setContentView(cusView);
        return  cusDialog;
    }


    public Dialog show_CusDialog(Basic_View cusView, int width, int height){
        // Overwrites cusDialog, so dismiss_CusDialog and hiddenKeyBoard act on the most recently
        // shown dialog.
        cusDialog = new AlertDialog.Builder(context).create();
        cusDialog.show();
        Window window = cusDialog.getWindow();
        WindowManager.LayoutParams wLP = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable(0));//取消 之前window默认的背景

//        没有这个属性,获取输入焦点的键盘无法接收事件
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        wLP.height = height;
        wLP.width = width;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(wLP);

        window.setContentView(cusView);

        return  cusDialog;
    }
    public void dismiss_CusDialog(){
        cusDialog.dismiss();
    }



    /**
     * Needs a dialog shown first, since the window token comes from cusDialog's decor view.
     */
    protected void hiddenKeyBoard(){
        InputMethodManager inputMethodManager = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager != null){
            inputMethodManager.hideSoftInputFromWindow(cusDialog.getWindow().getDecorView().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

//    **********************************

    public void canInvalidate(){
        if (ProHandle.canInvalidate) this.invalidate();
    }

    //    监听 ***************************
    //    点微控件的触摸事件
    public interface Basic_View_Listener {
        void tap_Gesture(Basic_View view);
    }

    protected Basic_View_Listener tap_delegate;
    public void setTap_delegate(Basic_View_Listener tap_delegate) {
        this.tap_delegate = tap_delegate;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN notifies the listener, so a tap is reported at press time, before any
        // move or release. The event then goes to the default handling, whose result is returned.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(tap_delegate != null) tap_delegate.tap_Gesture(this);
                break;
        }
        return super.onTouchEvent(event);
    }


//    ******************************
    public void removeFromParent(){
        ViewGroup _super = (ViewGroup)this.getParent();
        if (_super != null && _super instanceof  ViewGroup){
            _super.removeView(this);
        }
    }
}
