/*
 * A small vertical track with a coloured dot. The dot's height shows a channel's value for the
 * current router, and its colour depends on the device, router and channel types. update_MiniBar
 * reads ProHandle.curRouterItem, picks the dot colour, then fetches the value through
 * ProHandle.getFit_SeekValue, and each step requests a redraw. layoutSubviews sizes the track and
 * its scale segments. dispatchDraw maps the value onto a vertical offset with a piecewise scale
 * and draws the child views last.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.tq_22_mid.R;

public class Home_Nav_Mini_Bar extends Basic_View
{

RectF rectF = new RectF(0, 0, 0, 0);
int bar_Radius;
int bar_w;
Boolean isBlank = false;
private float currentValue;

float linearH;
float oneLinearH;
float twoLinearH;
float threeLinearH;

/**
 * Must be set before any update call, because both the colour choice and the value lookup read it.
 */
public ChannelItem channelItem;

public void update_MiniBar(RouterItem routerItem)
{
    // Nothing changes while no router is current, and the router that is read is always the shared
    // one in ProHandle.
    if (ProHandle.curRouterItem != null)
    {
        this.update_MiniBar_DotColor();
        this.update_MiniBar_CurrentValue();

    }
}

public void update_MiniBar_CurrentValue()
{
    float currentValue = ProHandle.getFit_SeekValue(channelItem, ProHandle.curRouterItem);
    setCurrentValue(currentValue);
}

public void setBlank(Boolean isBlank)
{
    this.isBlank = isBlank;
    canInvalidate();
}

private void setCurrentValue(float currentValue)
{
    this.currentValue = currentValue;
    canInvalidate();
}

int colorId = R.color.seekBarBorderColor;

private void setDotColor(int colorId)
{
    this.colorId = colorId;
    canInvalidate();
}

private void update_MiniBar_DotColor()
{
    RouterItem routerItem = ProHandle.curRouterItem;

    // The colour is looked up by device, then router type, then channel type. Router types without
    // a case here keep the previous colour.
    switch (DeviceItem.deviceType)
    {
        case DeviceType_RS6012:
        case DeviceType_RS6015:
            // For RS6012/RS6015, only the FX, AesOut, Monitor and Off routers are handled.
            switch (routerItem.routerType)
            {
                case RoutType_FX:
                {
                    switch (channelItem.channelType)
                    {
                        case ChannelType_Mono:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                            setDotColor(R.color.green);
                            break;

                        default:
                            setDotColor(R.color.RoutType_Off_Input);
                            break;
                    }
                }
                break;
                case RoutType_AesOut:
                case RoutType_Monitor: {
                    switch (channelItem.channelType) {
                        case ChannelType_Mono:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                        case ChannelType_FX:
                            setDotColor(R.color.orange);
                            break;

                        default:
                            setDotColor(R.color.RoutType_Off_Input);
                            break;
                    }
                }
                break;
                case RoutType_Off: {
                    setDotColor(R.color.RoutType_Off_Input);
                }

            }
            break;
        default:
            switch (routerItem.routerType)
            {
                case RoutType_AUX:
                {
                    switch (channelItem.channelType)
                    {
                        case ChannelType_AES:
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_USB:
                            setDotColor(R.color.orange);
                            break;

                        case ChannelType_AUX:
                        case ChannelType_Monitor:
                        case ChannelType_Main:
                        case ChannelType_MTRX:
                            setDotColor(R.color.green);
                            break;
                        default:
                            setDotColor(R.color.RoutType_Off_Input);
                            break;
                    }
                }
                break;
                case RoutType_MTRX:
                {
                    switch (channelItem.channelType)
                    {
                        case ChannelType_MTRX:
                        case ChannelType_Monitor:
                            setDotColor(R.color.green);
                            break;
                        case ChannelType_AUX:
                        case ChannelType_Main:
                            setDotColor(R.color.yellow);
                            break;
                        default:
                            setDotColor(R.color.RoutType_Off_Input);
                            break;
                    }
                }

                break;
                // In this branch, FX is the only router type that falls back to green for unlisted
                // channels.
                case RoutType_FX:
                {
                    switch (channelItem.channelType)
                    {
                        case ChannelType_DCA:
                        case ChannelType_FX:
                            setDotColor(R.color.RoutType_Off_Input);
                            break;
                        case ChannelType_AES:
                        case ChannelType_Mono:
                        case ChannelType_USB:
                            setDotColor(R.color.orange);
                            break;

                        default:
                            setDotColor(R.color.green);
                            break;
                    }
                }
                break;
                case RoutType_Off:
                {
                    switch (channelItem.channelType)
                    {
                        case ChannelType_MTRX:
                        case ChannelType_AUX:
                        case ChannelType_Monitor:
                        case ChannelType_Main:
                            setDotColor(R.color.RoutType_Off_Output);
                            break;
                        default:
                            setDotColor(R.color.RoutType_Off_Input);
                            break;
                    }
                }
                break;
                default:
                    break;
            }
    }
}


public Home_Nav_Mini_Bar(Context context)
{
    super(context);

}

@Override
public void layoutSubviews()
{
    super.layoutSubviews();
    bar_w = width / 3;
    spaceY = height / 10;
    // The dot is 1.5 times bar_w across, while the track spans width minus 2 × bar_w, about one
    // third of the width, so the dot overhangs the track on both sides.
    dotSize = (int) (bar_w * 1.5);
    bar_Radius = bar_w / 2;
    // The first 82.2% of the usable height covers values 10 down to −30 in four equal steps of 10.
    // The two smaller segments after it are 31% and 23% of one step. For example, height 110 gives
    // spaceY 11, linearH ≈ 72.34, oneLinearH ≈ 18.08, twoLinearH ≈ 5.61 and threeLinearH ≈ 4.16.
    linearH = (float) ((height - spaceY * 2) * 0.822);
    oneLinearH = linearH / 4;
    twoLinearH = (float) (oneLinearH * 0.31);
    threeLinearH = (float) (oneLinearH * 0.23);
}

int spaceY;
int dotSize;
float dotCenterY ;

@Override
protected void dispatchDraw(Canvas canvas)
{
    // A hidden bar draws nothing, not even its children, because super.dispatchDraw is skipped as
    // well.
    if (hidden)
    {
        return;
    }
    rectF.left = bar_w;
    rectF.top = spaceY;
    rectF.right = width - bar_w;
    rectF.bottom = height - spaceY;

    paint.setColor(getResources().getColor(R.color.navMiniBarColor));
    paint.setStyle(Paint.Style.FILL);
    canvas.drawRoundRect(rectF, bar_Radius, bar_Radius, paint);


    if (!isBlank)
    {

        // Piecewise mapping of the value onto the bar height
        float currentH;

        // The segments join without jumps: at −30 the first gives 40 × oneLinearH / 10 = linearH,
        // which is where the second starts. Values of 10 or more pin the dot to the top, and with
        // the example sizes a value of 0 gives 18.08 px.
        if (currentValue >= -30){
            currentH = (currentValue >= 10) ? 0 : ((10 - currentValue) * oneLinearH / 10);
        }
        else if (currentValue >= -40) {
            // The ranges −30 to −40 and −40 to −60 each take one twoLinearH, and −60 to −200 takes
            // threeLinearH. Values of −200 and below jump to the full usable height.
            currentH = 1 * linearH + (-30 - currentValue) * twoLinearH / 10;
        }
        else if (currentValue >= -60) {
            currentH = 1 * linearH + 1 * twoLinearH + (-40 - currentValue) * twoLinearH / 20;
        }
        else if (currentValue > -200) {
            currentH = 1 * linearH + 2 * twoLinearH + (-60 - currentValue) * threeLinearH / 140;
        }
        else {
            currentH = (height - spaceY * 2);
        }

        // The offset is measured from the top margin, so higher values sit nearer the top.
        dotCenterY = currentH + spaceY;
        paint.setColor(getResources().getColor(colorId));

        canvas.drawCircle(width / 2, dotCenterY, dotSize / 2, paint);
    }




    // The children are drawn last, on top of the track and dot.
    super.dispatchDraw(canvas);
}
}
