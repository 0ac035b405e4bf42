/*
 * Builds a single-channel strip on top of Home_Basic_Comm_Bar. It removes the curve button, adds
 * Prev and Next buttons at the top corners, and passes the base bar's mute, pan and seek-bar
 * callbacks on to a Sub_Single_Bar_Listener. Both new buttons report taps to btn_Touch, which
 * reads the enum tag stored on the button and calls preTouch with true for Prev and false for
 * Next. Solo, bottom and start-tracking events from the base bar are dropped. For the main
 * channel, display updates also set a fixed name, a two-character tip number and the electric bar
 * display.
 */
package com.drameto.AppTheme.Home_Basic_Bar;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.tq_22_mid.R;

/**
 * Class: Sub_Single_Bar
 * Description: 继承 Home_Basic_Comm_Bar
 * 增加 pre_Btn,next_Btn按钮功能
 */

public class Sub_Single_Bar extends Home_Basic_Comm_Bar implements Basic_Button.ButtonTap_Listener {
    /************************************************************************************************************************************/
    //button枚举区
    private enum Sub_Single_Bar_Tag {
        /**
         * Each value is stored on one button with setTag in the constructor and read back in
         * btn_Touch to tell the two buttons apart.
         */
        Single_Bar_Tag_Pre,
        Single_Bar_Tag_Next,
    }

    /************************************************************************************************************************************/
    //变量定义区
    private Basic_Button pre_Btn;
    private Basic_Button next_Btn;
    /************************************************************************************************************************************/
    //代理接口
    public interface Sub_Single_Bar_Listener {
        void panChange(ChannelItem this_ChannelItem);
        void homeSeekBarChange(ChannelItem this_ChannelItem);
        void onMuteTouch(ChannelItem this_ChannelItem);
        void preTouch(Boolean isPre);
    }
    /**
     * This listener can stay null. Every forward checks it first, so events that arrive before
     * setSub_single_bar_listener is called are dropped without an error.
     */
    private Sub_Single_Bar_Listener sub_single_bar_listener;
    public void setSub_single_bar_listener(Sub_Single_Bar_Listener sub_single_bar_listener) {
        this.sub_single_bar_listener = sub_single_bar_listener;
    }

    /************************************************************************************************************************************/
    //Sub_Single_Bar重写父类方法
    public Sub_Single_Bar(Context context) {
        super(context);
        isSingleBar = true;
        //去掉曲线按钮
        removeView(curve_Peq);

        //增加pre_Btn,next_Btn按钮功能
        pre_Btn = new Basic_Button(context);
        // Each button is added as a child before it is styled. Its frame is set only in
        // layoutSubviews, so it has no usable size until the first layout.
        addView(pre_Btn);
        pre_Btn.setBgImage(R.mipmap.btn_pre_page_normal, Basic_Button.ButtonState.ButtonState_Normal);
        pre_Btn.setBgImage(R.mipmap.btn_pre_page_hilighted, Basic_Button.ButtonState.ButtonState_Hilighted);
        pre_Btn.setTitle("Prev", Basic_Button.ButtonState.ButtonState_Normal);
        pre_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        next_Btn = new Basic_Button(context);
        addView(next_Btn);
        next_Btn.setBgImage(R.mipmap.btn_next_page_normal, Basic_Button.ButtonState.ButtonState_Normal);
        next_Btn.setBgImage(R.mipmap.btn_next_page_hilighted, Basic_Button.ButtonState.ButtonState_Hilighted);
        next_Btn.setTitle("Next", Basic_Button.ButtonState.ButtonState_Normal);
        next_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        // Both buttons share this bar as their delegate, so the tags set next are the only way
        // btn_Touch can tell which one was tapped.
        pre_Btn.setDelegate(this);
        pre_Btn.setTag(Sub_Single_Bar_Tag.Single_Bar_Tag_Pre);
        next_Btn.setDelegate(this);
        next_Btn.setTag(Sub_Single_Bar_Tag.Single_Bar_Tag_Next);

        //重写基类回调
        setB_delegate(new Home_Basic_Comm_Bar.Home_Basic_Comm_Bar_Listener() {
            @Override
            public void onMuteTouch(ChannelItem this_ChannelItem) {
                if (sub_single_bar_listener !=null) {
                    sub_single_bar_listener.onMuteTouch(this_ChannelItem);
                }
            }

            @Override
            public void pan_Change(ChannelItem this_ChannelItem) {
                if (sub_single_bar_listener !=null){
                    sub_single_bar_listener.panChange(this_ChannelItem);
                }
            }

            @Override
            public void onSoloTouch(ChannelItem this_ChannelItem) {

            }

            @Override
            public void onBottomTouch(ChannelItem this_ChannelItem) {

            }

            @Override
            public void onStartTrackingTouch(Home_Basic_Comm_Bar home_basic_comm_bar) {

            }

            @Override
            public void homeSeekBarChange(ChannelItem this_ChannelItem) {
                if (sub_single_bar_listener !=null){
                    sub_single_bar_listener.homeSeekBarChange(this_ChannelItem);
                }
            }
        });

        setBorder(true, false, true, false, 10);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Both buttons share the same top offset and size, each 37.5% of the width. For example,
        // with width 200 and height 1000: y = 29, w = 75, h = 72. Prev sits at x = 0 and Next at x
        // = 200 − 75 = 125, flush with the right edge.
        org_x = 0;
        org_y = (int)(height * 0.029f);
        size_w = (int) (width * 0.750 / 2);
        size_h = (int) (height * 0.072f);
        pre_Btn.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = width - size_w;
        next_Btn.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void btn_Touch(Basic_Button this_Button) {
        // The cast relies on the tag set in the constructor. With no listener, the tap is ignored.
        Sub_Single_Bar_Tag this_Tag = (Sub_Single_Bar_Tag)this_Button.getTag();
        if (sub_single_bar_listener != null) {
            switch (this_Tag) {
                case Single_Bar_Tag_Pre: {
                    sub_single_bar_listener.preTouch(true);
                }
                break;

                case Single_Bar_Tag_Next: {
                    sub_single_bar_listener.preTouch(false);
                }
                break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void updateSubDisplay(KSEnum.ChannelType channelType) {
        super.updateSubDisplay(channelType);
        // This runs after the base update, so for the main channel it forces the electric bar to
        // show, with both flags true.
        if (channelType == KSEnum.ChannelType.ChannelType_Main) {
            electricBar.showElectric(true, true);
        }
    }

    @Override
    public void updateChannelDispaly() {
        super.updateChannelDispaly();

        //主通道使用固定名称与编号
        if (channelItem.channelType == KSEnum.ChannelType.ChannelType_Main) {
            setFixName(R.string.home_253);
            // substring(0, 2) needs tipNum to have at least two characters, or it throws
            // StringIndexOutOfBoundsException.
            setTipNum(channelItem.tipNum.substring(0,2));
        }
    }
}
