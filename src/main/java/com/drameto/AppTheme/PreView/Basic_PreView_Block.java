/*
 * Base tile for preview blocks: a bold title strip on top, a subclass-supplied keyView below it,
 * and faded separator lines along the bottom and right edges. Subclass constructors set the title,
 * keyView and sub_Nav_Type. setChannelType then attaches keyView in preview mode, and
 * setChannelItem and setSide_channelItem pass data on to it. A tap reports sub_Nav_Type to
 * pre_delegate.
 */
package com.drameto.AppTheme.PreView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_View;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.tq_22_mid.R;

public class Basic_PreView_Block extends Basic_View implements Basic_View.Basic_View_Listener {
    public interface Basic_PreView_Block_Listener
    {
        void tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type type);
    }
    protected Basic_PreView_Block_Listener pre_delegate;
    public void setPre_delegate(Basic_PreView_Block_Listener delegate) {this.pre_delegate = delegate;}

    /**
     * Edge lines drawn by dispatchDraw. The constructor turns both on, and setting either to false
     * drops that line. They are boxed, so a null would fail at the == true check.
     */
    public Boolean line_bottom = false;
    public Boolean line_right = false;

    public Center_Sub_Basic_View keyView;

    public Basic_Label tv_title;

    KSEnum.ChannelType channelType;
    ChannelItem channelItem;
    ChannelItem side_channelItem;
    Center_Sub_Nav_Bar.Sub_Nav_Type sub_Nav_Type;

    public Basic_PreView_Block(Context context) {
        super(context);

        tv_title = new Basic_Label(context);
        addView(tv_title);

        tv_title.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        tv_title.setBgColor(R.color.dimgrey);
        tv_title.setFontSize(22);
        tv_title.setFontBold(true);
        tv_title.setTextColor(R.color.white);
        line_bottom = true;

        line_right = true;

        // Routes this view's own tap gestures to tap_Gesture below.
        setTap_delegate(this);

    }
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The title starts 5 px in and stops 1 px short of the right edge; for example, width 200
        // gives x 5 and width 194.
        org_x = 5;
        org_y = 0;
        size_w = width - org_x - 1;
        size_h = UILogic.longBarH;
        tv_title.setFrame_2(org_x,org_y,size_w,size_h);

        // 可视区域
        if(keyView != null)
        {
            // keyView fills the rest below the title and stops 1 px short of the right and bottom
            // edges, where the lines are drawn.
            org_x = 0;
            org_y = tv_title.max_y;
            size_h = height - 1  - org_y;
            size_w = width - org_x - 1;
            keyView.setFrame_2(org_x,org_y,size_w,size_h);
        }


    };
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // The lines are drawn after the children, so they sit on top. The shader is cleared first,
        // and each line gets its own gradient.
        coordinatePath.reset();

        paint.setShader(null);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(getResources().getColor(R.color.white));

        if(line_bottom == true)
        {
            coordinatePath.moveTo(0,height-1);
            coordinatePath.lineTo(width,height-1);

            // The gradient runs along the bottom edge; CLAMP holds the end colours outside the 1%
            // and 99% stops.
            LinearGradient linearGradient = new LinearGradient(0,height-1,width,height-1,colorArray,gradientScale, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);

            canvas.drawPath(coordinatePath,paint);
        }

        if(line_right == true)
        {
            coordinatePath.moveTo(width-1,0);
            coordinatePath.lineTo(width-1,height-1);
            LinearGradient linearGradient = new LinearGradient(0,0,0,height-1,colorArray,gradientScale, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);

            canvas.drawPath(coordinatePath,paint);
        }

    }

    //-----------------------------------------------------------------------------------

    public void setTitle(int resid)
    {
        tv_title.setText(resid);
    }

    /**
     * Both ends use alpha 0x11 and the middle stops use alpha 0xBB of the same grey, so each line
     * is faint near its ends and strongest between the 33% and 66% stops.
     */
    private int colorArray[] = new int[]{
            Color.parseColor("#11cccccc"),
            Color.parseColor("#BBcccccc"),
            Color.parseColor("#BBcccccc"),
            Color.parseColor("#11cccccc")
    };
    private float gradientScale[] = new float[]{0.01f, 0.33f, 0.66f, 0.99f};
    private Path coordinatePath = new Path();

    //--
    protected Path linePath = new Path();

    /**
     * Puts keyView in preview mode and adds it as a child. Call this once, since Android's addView
     * throws if the view already has a parent.
     */
    public void setChannelType(KSEnum.ChannelType type)
    {
        channelType = type;
        if(keyView != null)
        {
            keyView.forPreview = true;
            keyView.setChannelType(type);
            addView(keyView);
        }
    }

    public void setChannelItem(ChannelItem item)
    {
        // Hands the item to keyView and refreshes its display; with no keyView, the item is only
        // stored.
        channelItem = item;
        if(keyView != null)
        {
            keyView.channelItem = channelItem;
            keyView.updateChannelDataDispaly(channelItem);
        }

    }

    public void setSide_channelItem(ChannelItem item)
    {

        // The side item is only stored on keyView; no display refresh happens here.
        side_channelItem = item;
        if(keyView != null)
        {
            keyView.side_channelItem = side_channelItem;
        }
    }

    @Override
    public void tap_Gesture(Basic_View view) {
        if(pre_delegate != null)
            pre_delegate.tap_to_Nav(sub_Nav_Type);
    }
}
