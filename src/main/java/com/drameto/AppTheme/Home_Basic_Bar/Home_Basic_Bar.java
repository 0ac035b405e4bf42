/*
 * Builds one channel strip as a view and lays out its widgets in proportion to its own size. The
 * constructor creates every child in addSubView and only then wires their callbacks in doEvent,
 * because the wiring reads the fields that addSubView fills. updateSubDisplay shows or hides
 * controls by channel type and device type. layoutSubviews stacks the widgets top to bottom, each
 * placed from the edge of the one above. User actions reach a single Home_Basic_Bar_Listener, and
 * most of them also send onStartTrackingTouch.
 */
package com.drameto.AppTheme.Home_Basic_Bar;

import android.content.Context;
import android.view.MotionEvent;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Ear_Pan;
import com.drameto.AppTheme.AppBasicWidget.Home_ElectricBar;
import com.drameto.AppTheme.AppBasicWidget.Home_SeekBar;
import com.drameto.AppTheme.Curve_Peq.Sub_Curve_Peq;
import com.drameto.tq_22_mid.R;

import java.text.DecimalFormat;

public class Home_Basic_Bar extends  Basic_View{

    //布局
    public Basic_ImageView bg_Img;
    public Ear_Pan pan_seekBar;
    public Basic_Button btn_Mute;
    public Basic_Label tv_barValue;
    public Basic_ImageView img_link;
    public Basic_Button btn_48v;
    public Basic_Button btn_Gate;
    public Basic_Button btn_Comp;
    public Basic_Button btn_Eq;
    public Home_ElectricBar electricBar;
    public Home_SeekBar home_SeekBar;
    public Basic_Button btn_solo;
    public Home_Bottom_Button btn_Bottom;
    public Basic_View subLine;

    public Sub_Curve_Peq curve_Peq;
    /**
     * When true, layoutSubviews places only the background and the divider line, and every other
     * child keeps the frame it already had. It is a boxed Boolean, so a null here would throw when
     * layoutSubviews unboxes it.
     */
    public Boolean isBlank = false;

    /**
     * The anonymous listeners in doEvent use this field to pass the strip itself, because inside
     * them `this` is the listener object.
     */
    Home_Basic_Bar home_Bar = this;

    /**
     * Only one listener is held, so a new call replaces the old one. Every forwarding site checks
     * for null, so passing null turns off all callbacks.
     */
    public void setA_delegate(Home_Basic_Bar_Listener a_delegate) {
        this.a_delegate = a_delegate;
    }

    /**
     * Each call first makes every control visible and resets the meter to showElectric(true,true),
     * and only then hides what the type excludes. This means a previous channel type never leaves
     * controls hidden. A type with no case here keeps everything visible. The call does not change
     * bg_Img, tv_barValue or img_link.
     */
    protected void updateSubDisplay(KSEnum.ChannelType channelType){
        curve_Peq.hidden(false);
        pan_seekBar.hidden(false);
        btn_Mute.hidden(false);
        btn_48v.hidden(false);
        btn_Gate.hidden(false);
        btn_Comp.hidden(false);
        electricBar.hidden(false);
        electricBar.showElectric(true,true);
        home_SeekBar.hidden(false);
        btn_solo.hidden(false);
        btn_Bottom.hidden(false);
        switch (channelType){
            case ChannelType_Mono:
                this.electricBar.showElectric(true,false);
                break;
            case ChannelType_Main:
                this.pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);
                this.electricBar.showElectric(true,true);
                break;
            case ChannelType_AESOUT:
                this.pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);
                // For the AESOUT type, only the LJYZY_20 device hides the meter. Every other
                // device shows it again explicitly.
                switch (DeviceItem.deviceType){
                    case DeviceType_LJYZY_20:  //没有电平
                        this.electricBar.hidden(true);
                        break;
                    default:
                        this.electricBar.hidden(false);
                        this.electricBar.showElectric(true,true);
                }
                break;
            case ChannelType_AES:
                this.pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                this.electricBar.showElectric(true,true);
                break;
            case ChannelType_BLE:
                this.pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                this.electricBar.showElectric(true,true);
                break;
            case ChannelType_USB:
                this.pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);
                btn_Comp.hidden(true);
                this.electricBar.showElectric(true,true);
                break;
            case ChannelType_FX:
                this.pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);
                btn_Comp.hidden(true);
                this.electricBar.showElectric(true,true);
                break;
            case ChannelType_CUE:
                this.curve_Peq.hidden(true);
                this.pan_seekBar.hidden(true);
                btn_Mute.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);
                btn_Comp.hidden(true);
                this.electricBar.showElectric(true,true);
                btn_solo.hidden(true);
                break;
            case ChannelType_AUX:
                this.pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);
                this.electricBar.showElectric(true,false);
                break;
            case ChannelType_MTRX:
                this.pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);
                this.electricBar.showElectric(true,false);
                break;
            case ChannelType_DCA:
                this.curve_Peq.hidden(true);
                this.pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);
                btn_Comp.hidden(true);
                //只有 LJYZY_20 机型显示电平
                switch (DeviceItem.deviceType){
                    case DeviceType_LJYZY_20:
                        this.electricBar.hidden(false);
                        this.electricBar.showElectric(true,true);
                        break;
                    default:
                        this.electricBar.hidden(true);
                        break;
                }
                btn_solo.hidden(true);
                break;
            case ChannelType_Monitor:
                // On the Monitor type, three devices keep mute, comp, solo and the curve. Every
                // other device gets the same reduced set as CUE.
                switch (DeviceItem.deviceType){
                    case DeviceType_LJYZY_20:
                    case DeviceType_RS6015:
                    case DeviceType_RS6012:
                        this.pan_seekBar.hidden(true);
                        this.btn_48v.hidden(true);
                        this.btn_Gate.hidden(true);
                        this.electricBar.showElectric(true,false);
                        break;
                    default:
                        this.curve_Peq.hidden(true);
                        this.pan_seekBar.hidden(true);
                        btn_Mute.hidden(true);
                        btn_48v.hidden(true);
                        btn_Gate.hidden(true);
                        btn_Comp.hidden(true);
                        this.electricBar.showElectric(true,true);
                        btn_solo.hidden(true);
                        break;
                }
                break;
        }
        // This reads the curve's visibility after the switch, so EQ also disappears for the types
        // that hid the curve (CUE, DCA and non-listed Monitor devices).
        btn_Eq.hidden(curve_Peq.hidden);
    }

    /**
     * Writes the fixed-name label on the bottom button. The int overload below resolves a string
     * resource id first.
     */
    public void setFixName(String string){
        btn_Bottom.tv_fix.setText(string);
    }

    public void setFixName(int res){
        String string = getResources().getString(res);
        btn_Bottom.tv_fix.setText(string);
    }

    /**
     * Writes the editable-name label on the bottom button, either directly or from a string
     * resource id.
     */
    public void setCanChangeName(String string){
        btn_Bottom.tv_change.setText(string);
    }
    public void setCanChangeName(int res){
        String string = getResources().getString(res);
        btn_Bottom.tv_change.setText(string);
    }

    //下方时序号数字
    public void setTipNum(String string){
        btn_Bottom.tv_tipNum.setText(string);
    }

    /**
     * Only stores the flag and does not trigger layout itself, so it takes effect on the next
     * layoutSubviews pass.
     */
    public void setBlank(Boolean bool){
        this.isBlank = bool;
    }

    //选中-未选中状态
    public void setSelecteMe(Boolean selecteMe){
        if (selecteMe){
            bg_Img.setImage(R.mipmap.home_basic_bar_bg_on);
        }else{
            bg_Img.setImage(R.mipmap.home_basic_bar_bg_off);
        }
    }
    /**
     * Keeps one decimal and at least one integer digit, so -12.34f prints as "-12.3". The "00"
     * pattern pads to two digits, so 3 prints as "03".
     */
    DecimalFormat format = new DecimalFormat("#0.0");
    DecimalFormat myFormat = new DecimalFormat("00");
    //更新数值显示
    public void updateSeekBar(float progress){
        // Values at or below -200 show "-∞". For example, -200 gives "-∞", while -199.96 is above
        // the threshold and rounds to "-200.0". The seek bar receives the raw value in both cases.
        if (progress <= -200){
            tv_barValue.setText("-∞");
        }else{
            tv_barValue.setText(format.format(progress));
        }
        home_SeekBar.setCurrentValue(progress);
    }

    /**
     * Sets the mute state from outside; unlike the tap handler in doEvent, this method makes no
     * listener call.
     */
    public void updateMute(Boolean muteMe){
        btn_Mute.setSelecteMe(muteMe);
    }

    /**
     * Sets the solo state from outside without calling the listener, just as updateMute does.
     */
    public void updateSolo(Boolean soloMe){
        btn_solo.setSelecteMe(soloMe);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (a_delegate!=null){
            a_delegate.onStartTrackingTouch(this);
        }
        return false;
    }

    /**
     * addSubView must run before doEvent, because doEvent sets delegates on the child widgets that
     * addSubView creates.
     */
    public Home_Basic_Bar(Context context) {
        super(context);
        addSubView(context);
        doEvent();
    }

    /**
     * Connects each child's callbacks to the strip's listener. After a pan touch-down, a mute or
     * solo tap, a seek-bar drag start or a bottom-button tap, it also reports onStartTrackingTouch
     * with the strip. Pan touch-up and seek-bar drag stop do nothing.
     */
    private void doEvent(){

        pan_seekBar.setDelegate(new Ear_Pan.Ear_Pan_Listener() {
            @Override
            public void pan_Changed(Ear_Pan pan) {
                if (a_delegate!= null){
                    // Forwards the pan widget's currentPan as it stands at the moment of the
                    // change.
                    a_delegate.panChange(home_Bar, pan.currentPan);
                }
            }
            @Override
            public void pan_Touch_Down(Ear_Pan pan) {
                if (a_delegate!= null){
                    a_delegate.onStartTrackingTouch(home_Bar);
                }
            }
            @Override
            public void pan_Touch_Up(Ear_Pan pan) {
            }
        });

        btn_Mute.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                // The button toggles before the listener is told, so the value passed is the new
                // state. For example, an unmuted strip that is tapped sends true. onMuteTouch
                // always comes before onStartTrackingTouch.
                btn.setSelecteMe(!btn.selecteMe);
                if (a_delegate!= null){
                    a_delegate.onMuteTouch(home_Bar, btn.selecteMe);
                }
                if (a_delegate!= null){
                    a_delegate.onStartTrackingTouch(home_Bar);
                }
            }
        });

        home_SeekBar.setDelegate(new Home_SeekBar.OnSeekBarChangeListener(){
            @Override
            public void onProgressChanged(Home_SeekBar seekBar, float progress) {
                // The value label and seek bar are refreshed before the listener runs. The
                // listener receives the Home_SeekBar rather than the strip, so it must identify
                // the channel from that object.
                updateSeekBar(progress);
                if (a_delegate!= null){
                    a_delegate.homeSeekBarChange(seekBar, progress);
                }
            }
            @Override
            public void onStartTrackingTouch(Home_SeekBar seekBar) {

                if (a_delegate!= null){
                    a_delegate.onStartTrackingTouch(home_Bar);
                }
            }
            @Override
            public void onStopTrackingTouch(Home_SeekBar seekBar) {

            }
        });

        btn_solo.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                // Toggles in the same way as mute, so onSoloTouch receives the new solo state.
                btn.setSelecteMe(!btn.selecteMe);
                if (a_delegate!= null){
                    a_delegate.onSoloTouch(home_Bar, btn.selecteMe);
                }
                if (a_delegate!= null){
                    a_delegate.onStartTrackingTouch(home_Bar);
                }
            }
        });

        btn_Bottom.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                // The bottom button has no toggle state, so only the strip is reported.
                if (a_delegate!= null){
                    a_delegate.onBottomTouch(home_Bar);
                }
                if (a_delegate!= null){
                    a_delegate.onStartTrackingTouch(home_Bar);
                }
            }
        });
    }


    /**
     * Creates and configures every child. tv_barValue shows the placeholder "-12.3" until
     * updateSeekBar runs. img_link starts hidden, and layoutSubviews never gives it a frame.
     */
    private void addSubView(Context context){

        bg_Img = new Basic_ImageView(context);
        addView(bg_Img);

        curve_Peq = new Sub_Curve_Peq(context);
        curve_Peq.isMiniCurve(true);
        addView(curve_Peq);

        pan_seekBar = new Ear_Pan(context);
        addView(pan_seekBar);

        btn_Mute = new Basic_Button(context);
        btn_Mute.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        btn_Mute.setBgImage(R.mipmap.bar_ch_mute_on, Basic_Button.ButtonState.ButtonState_Selected);
        btn_Mute.setTitle(R.string.home_123, Basic_Button.ButtonState.ButtonState_Normal);
        btn_Mute.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        btn_Mute.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        btn_Mute.setFontBold(true);
        btn_Mute.setFontSize(18);
        addView(btn_Mute);

        tv_barValue = new Basic_Label(context);
        tv_barValue.setText("-12.3");
        tv_barValue.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        tv_barValue.setTextColor(R.color.white);
        addView(tv_barValue);

        img_link = new Basic_ImageView(context);
        img_link.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);
        img_link.hidden(true);
        addView(img_link);

        btn_48v = new Basic_Button(context);
        btn_48v.setBgImage(R.mipmap.home_basic_bar_48_off, Basic_Button.ButtonState.ButtonState_Normal);
        btn_48v.setBgImage(R.mipmap.home_basic_bar_48_on, Basic_Button.ButtonState.ButtonState_Selected);
        btn_48v.setTitle(R.string.home_067, Basic_Button.ButtonState.ButtonState_Normal);
        btn_48v.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        addView(btn_48v);

        btn_Gate = new Basic_Button(context);
        btn_Gate.setBgImage(R.mipmap.home_basic_bar_g_off, Basic_Button.ButtonState.ButtonState_Normal);
        btn_Gate.setBgImage(R.mipmap.home_basic_bar_g_on, Basic_Button.ButtonState.ButtonState_Selected);
        btn_Gate.setTitle("G", Basic_Button.ButtonState.ButtonState_Normal);
        btn_Gate.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        addView(btn_Gate);

        btn_Comp = new Basic_Button(context);
        btn_Comp.setBgImage(R.mipmap.home_basic_bar_c_off, Basic_Button.ButtonState.ButtonState_Normal);
        btn_Comp.setBgImage(R.mipmap.home_basic_bar_c_on, Basic_Button.ButtonState.ButtonState_Selected);
        btn_Comp.setTitle("C", Basic_Button.ButtonState.ButtonState_Normal);
        btn_Comp.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        addView(btn_Comp);

        btn_Eq = new Basic_Button(context);
        btn_Eq.setBgImage(R.mipmap.home_basic_bar_eq_off, Basic_Button.ButtonState.ButtonState_Normal);
        btn_Eq.setBgImage(R.mipmap.home_basic_bar_eq_on, Basic_Button.ButtonState.ButtonState_Selected);
        btn_Eq.setTitle("EQ", Basic_Button.ButtonState.ButtonState_Normal);
        btn_Eq.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        addView(btn_Eq);

        electricBar = new Home_ElectricBar(context);
        addView(electricBar);

        home_SeekBar = new Home_SeekBar(context);
        addView(home_SeekBar);


        btn_solo = new Basic_Button(context);
        btn_solo.setFontSize(18);
        btn_solo.setBgImage(R.mipmap.bar_ch_solo_on, Basic_Button.ButtonState.ButtonState_Selected);
        btn_solo.setBgImage(R.mipmap.bar_ch_solo_off, Basic_Button.ButtonState.ButtonState_Normal);
        btn_solo.setTitle(R.string.home_124, Basic_Button.ButtonState.ButtonState_Normal);
        btn_solo.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        btn_solo.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        addView(btn_solo);

        btn_Bottom = new Home_Bottom_Button(context);
        addView(btn_Bottom);

        // This call needs bg_Img, which is created above, and it sets the unselected background as
        // the initial look.
        setSelecteMe(false);

        subLine = new Basic_View(context);
        subLine.setBackgroundColor(getResources().getColor(R.color.black));
        addView(subLine);

    }

    /**
     * These are recomputed from the current size on every non-blank layout pass and hold no state
     * between passes.
     */
    private int hSpace;
    private int vSpace;
    private int btnSpace;
    private int btnH;

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        //背景图
        bg_Img.setFrame_2(0,0,width,height);

        if (!isBlank){
            Basic_View leftView;
            Basic_View rightView;;
            // On TQ18 and TQ22, solo goes above the value label and mute goes below the seek bar.
            // Every other device swaps the two.
            switch (DeviceItem.deviceType){
                case DeviceType_TQ18:
                case DeviceType_TQ22:
                    leftView = btn_solo;
                    rightView = btn_Mute;
                    break;
                default:
                    leftView = btn_Mute;
                    rightView = btn_solo;
                    break;
            }
            //左右间距
            btnSpace = (int) (width*0.22f);
            //水平间距
            hSpace = (int) (width*0.1f);
            //垂直间距
            vSpace = (int) (height*0.02);
            //按钮高度
            btnH = (int) (height*0.04f);

            //设置小曲线图
            org_x = hSpace;
            // For a 100×1000 strip: btnSpace is 22, hSpace is 10, vSpace is 20 and btnH is 40. The
            // curve then sits at x 10 and y (int)(20*1.2)=24, with size 80×85.
            org_y = (int) (vSpace*1.2);
            size_w = width - 2*hSpace;
            size_h = (int)(height*0.085f);
            curve_Peq.setFrame_2(org_x, org_y, size_w, size_h);

            //设置pan
            org_y = curve_Peq.max_y + (int) (height*0.05);
            size_h = (int)(height*0.023f);
            pan_seekBar.setFrame_2(org_x, org_y, size_w, size_h);

            //左按钮
            org_x = btnSpace;
            org_y = pan_seekBar.max_y + vSpace;
            size_w = width - 2*btnSpace;
            size_h = btnH;
            leftView.setFrame_2(org_x, org_y, size_w, size_h);

            //tv_barValue
            org_x = 0;
            org_y = leftView.max_y + vSpace;
            size_w = width;
            size_h = btnH;
            tv_barValue.setFrame_2(org_x, org_y, size_w, size_h);

            //48V Gate Comp EQ
            int smallBtnSpace = (int) (width*0.0667);
            // Each small button is square and about twice the side margin wide. For a width of
            // 100, the margin is 6 and the side is 13.
            int smallBtnW = (int) (width * 0.1333);

            org_y = tv_barValue.max_y + (int)(height*0.013);
            org_x = smallBtnSpace;
            size_w = smallBtnW;
            size_h = smallBtnW;
            btn_48v.setFrame_2(org_x, org_y, size_w, size_h);

            // Each next small button starts one full button height below the previous one's bottom
            // edge, so the gap between them equals their own size.
            org_y = btn_48v.max_y + size_h;
            btn_Gate.setFrame_2(org_x, org_y, size_w, size_h);
            org_y = btn_Gate.max_y + size_h;
            btn_Comp.setFrame_2(org_x, org_y, size_w, size_h);
            org_y = btn_Comp.max_y + size_h;
            btn_Eq.setFrame_2(org_x, org_y, size_w, size_h);

            //左边电柱、右方seek
            org_y = btn_Eq.max_y + size_h;
            // The meter fills the space from below the EQ slot down to 75% of the strip height. If
            // the small-button column reaches past that line, this height becomes zero or
            // negative.
            size_h = (int)(height*0.75) - org_y;

            // The meter takes the left third of the strip, and the column of small buttons, from
            // about 6.7% to 20% of the width, lies within that range.
            size_w = (int) (width * 0.33);
            org_x = 0;
            electricBar.setFrame_2(org_x, org_y, size_w, size_h);

            org_x = electricBar.max_x;
            // The seek bar takes everything to the right of the meter. It starts level with the
            // top of the 48V button and ends at the meter's bottom.
            org_y = btn_48v.min_y;
            size_w = width - org_x;
            size_h = electricBar.max_y - org_y;
            home_SeekBar.setFrame_2(org_x, org_y, size_w, size_h);

            //右按钮
            org_x = btnSpace;
            org_y = home_SeekBar.max_y + vSpace;
            size_w = width - 2*btnSpace;
            size_h = btnH;
            rightView.setFrame_2(org_x, org_y, size_w, size_h);

            //btn_Bottom
            org_x = (int) (width*0.12);
            size_w = width - 2*org_x;
            size_h = (int) (height*0.132);
            // The bottom button is anchored to the strip's bottom edge with a margin of half a
            // small button. For 100×1000, its height is 132 and y = 1000-6-132 = 862.
            org_y = height - (int)(smallBtnW*0.5) - size_h;
            btn_Bottom.setFrame_2(org_x, org_y, size_w, size_h);
        }

        //右侧分割线
        subLine.setFrame_2(width-1,0,1,height);
    }

    public interface Home_Basic_Bar_Listener{
        /**
         * panValue is Ear_Pan.currentPan, read inside the pan's change callback.
         */
        void panChange(Home_Basic_Bar seekBar, float panValue);
        //静音键按下
        void onMuteTouch(Home_Basic_Bar basicBar, Boolean mute);
        //电平值改变
        void homeSeekBarChange(Home_SeekBar basicBar, float progress);
        //solo按键按下
        void onSoloTouch(Home_Basic_Bar basicBar, Boolean solo);
        //BottomBtn按键按下
        void onBottomTouch(Home_Basic_Bar basicBar);

        //开始拖动
        void onStartTrackingTouch(Home_Basic_Bar basicBar);
    }
    /**
     * Stays null until setA_delegate is called, and in that state all interactions are silently
     * dropped.
     */
    private Home_Basic_Bar_Listener a_delegate;
}
