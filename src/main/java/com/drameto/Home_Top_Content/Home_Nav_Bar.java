/*
 * Draws the top navigation strip: one mini bar per channel in a row, a label under each page of
 * bars taken from ProParm.groupArray, and a Home_Nav_Obscure overlay spread across all bars. Mini
 * bars use view ids equal to their channel index, and the group labels take the ids right after
 * them, so every findViewById here depends on that numbering. Scroll position, page and channel
 * requests pass through the overlay in both directions: callers forward to it, and its callbacks
 * are relayed to this bar's listener. A route change refreshes every mini bar with
 * ProHandle.curRouterItem.
 */
package com.drameto.Home_Top_Content;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Home_Nav_Mini_Bar;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

//顶部导航图
public class Home_Nav_Bar extends Basic_View {
    /**
     * Width of one page of bars; dispatchDraw also uses it to place the separator lines.
     */
    int onePage_w;
    /**
     * Left offset that centers the MaxChCount unit slots; dispatchDraw also uses it.
     */
    int barPreX;
    ArrayList<ChannelItem> channelItemArray = ProHandle.getChItemArray();
    private int[] groupArray = ProParm.groupArray;
    private ArrayList<Home_Nav_Mini_Bar> scro_Sub = new ArrayList<>();

    private Home_Nav_Obscure obscure;

    public interface Home_Nav_Bar_Listener{
        void positionChanged(float percent);
        void changeToChannel(int chRawIndex);
    }
    private Home_Nav_Bar_Listener home_Nav_Bar_Listener;

    public void setHome_Nav_Bar_Listener(Home_Nav_Bar_Listener home_Nav_Bar_Listener) {
        this.home_Nav_Bar_Listener = home_Nav_Bar_Listener;
    }

    public void scroPercent(float percent) {
        obscure.scroPercent(percent);
    }

    public void updateHomeSeekBar(ChannelItem channelItem,RouterItem routItem) {
        // Relies on channelItem.rawIndex matching the mini bar's view id, which is its position in
        // the channel list.
        Home_Nav_Mini_Bar mini_bar = (Home_Nav_Mini_Bar) findViewById(channelItem.rawIndex);
        mini_bar.update_MiniBar(routItem);
    }

    public void routTypeChange() {
        update_All_MiniBar();
    }

    public Home_Nav_Bar(Context context) {
        super(context);

        for (int i = 0; i< channelItemArray.size(); i++) {
            Home_Nav_Mini_Bar mini_bar = new Home_Nav_Mini_Bar(context);
            addView(mini_bar);
            mini_bar.setId(i);

            scro_Sub.add(mini_bar);

            ChannelItem channelItem = channelItemArray.get(i);
            mini_bar.channelItem = channelItem;

            String str = getResources().getString(channelItem.cn_channelName);
            // Channels whose cn_channelName resource resolves to an empty string get a blank mini
            // bar.
            if (str.equals("")) {
                mini_bar.setBlank(true);
            }
        }

        for (int i = 0; i< groupArray.length; i++ ) {
            Basic_Label gNumTv = new Basic_Label(context);
            addView(gNumTv);
            // These ids continue after the mini bar ids, so the two groups never collide.
            gNumTv.setId(scro_Sub.size() + i);

            gNumTv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
            int num = groupArray[i];
            String str = getResources().getString(num);
            gNumTv.setText(str);
            gNumTv.setFontSize(20);
            gNumTv.setTextColor(R.color.white);
        }

        // Added last, so it sits above the bars and labels in both drawing and touch order.
        obscure = new Home_Nav_Obscure(context);
        addView(obscure);
        obscure.setNav_Obscure_Listener(new Home_Nav_Obscure.Nav_Obscure_Listener() {
            @Override
            public void positionChanged(float percent) {
                if (home_Nav_Bar_Listener != null) {
                    home_Nav_Bar_Listener.positionChanged(percent);
                }
            }

            @Override
            public void changeToChannel(int chRawIndex) {
                if (home_Nav_Bar_Listener != null) {
                    home_Nav_Bar_Listener.changeToChannel(chRawIndex);
                }
            }
        });
    }

    public void update_All_MiniBar() {
        for (int i = 0; i<scro_Sub.size(); i++) {
            Home_Nav_Mini_Bar miniBar =  (Home_Nav_Mini_Bar)findViewById(i);
            miniBar.update_MiniBar(ProHandle.curRouterItem);
        }
    }
    public void topUpdateToThin(int chN) {
        obscure.topUpdateToThin(chN);
    }
    public void backHome() {
        obscure.backHome();
    }

    public void update_HomePage(int chN) {
        obscure.update_HomePage(chN);
    }

    /**
     * Gradient stops for the separator lines: faint at the top and bottom ends, and stronger
     * between 33% and 66% of the height.
     */
    private int[] colorArray = new int[] { Color.parseColor("#11cccccc"),
            Color.parseColor("#BBcccccc"),Color.parseColor("#BBcccccc"),
            Color.parseColor("#11cccccc")};
    private float[] gradientScale = new float[] { 0.01f, 0.33f, 0.66f, 0.99f };
    private Path coordinatePath = new Path();

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Example: width 1000 with MaxChCount 48 and onePageBarCount 8 gives unitW 20, onePage_w
        // 160 and barPreX (1000 - 960) / 2 = 20.
        int unitW = width / ProParm.MaxChCount;
        onePage_w = ProParm.onePageBarCount * unitW;

        int bar_page = scro_Sub.size() % ProParm.onePageBarCount;
        int groupNum = scro_Sub.size() / ProParm.onePageBarCount;

        barPreX = (width-ProParm.MaxChCount*unitW)/2;

        org_y = 0;
        size_w = unitW;
        // Bars take the top 80% of the height, and the group labels fill the strip below, one page
        // wide each.
        size_h = height*8/10;
        int bar_h = size_h;

        for (int i = 0; i<scro_Sub.size(); i++) {
            Home_Nav_Mini_Bar subView =  (Home_Nav_Mini_Bar)findViewById(i);
            org_x = barPreX + i*unitW;
             subView.setFrame_2(org_x,org_y,size_w,size_h);
        }

        org_y = bar_h;
        size_w = onePage_w;
        size_h = height-org_y;
        for (int i = 0; i< groupArray.length; i++ ) {
            Basic_Label gNumTv = (Basic_Label)findViewById(scro_Sub.size()+i);
            org_x = barPreX + i*onePage_w;
            gNumTv.setFrame_2(org_x,org_y,size_w,size_h);
        }

        org_x = barPreX;
        org_y = 0;
        // The overlay spans only the occupied bar slots, not the full MaxChCount width.
        size_w = unitW*scro_Sub.size();
        size_h = height;
        obscure.setFrame_2(org_x,org_y,size_w,size_h);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The path is rebuilt on every draw, and the shader is cleared so the background fill is
        // not painted with the previous gradient.
        coordinatePath.reset();
        paint.setShader(null);

        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#33cccccc"));
        canvas.drawRoundRect(start_X,start_Y,end_X,end_Y,10,10,paint);

        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);

        // groupArray.length + 1 lines mark both edges of every page.
        for (int i = 0; i<groupArray.length+1; i++) {
            org_x = barPreX + i*onePage_w;
            coordinatePath.moveTo(org_x, 0);
            coordinatePath.lineTo(org_x, height);
        }

        LinearGradient lg = new LinearGradient(0, 0, 0, height, colorArray, gradientScale, Shader.TileMode.CLAMP);
        paint.setShader(lg);
        canvas.drawPath(coordinatePath,paint);

        // Called last, so the children are drawn over the background and the separator lines.
        super.dispatchDraw(canvas);
    }
}
