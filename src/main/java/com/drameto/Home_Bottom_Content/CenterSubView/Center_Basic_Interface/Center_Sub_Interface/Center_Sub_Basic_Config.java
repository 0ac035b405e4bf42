/*
 * Builds a channel settings panel: a top row with the channel name and rename, link and assign
 * buttons, a middle area with the phantom panel, a phase-or-delay toggle and a value slider, and a
 * bottom pan control. showSubView creates and configures the child widgets and must run before
 * layoutSubviews, which reads every widget field to position it. User input arrives through the
 * seek bar, pan, button and switch callbacks. These mostly update the matching widget through the
 * public setters and then report the new value to Center_Sub_Basic_Config_Listener. The public
 * setters let outside code push device state into the widgets without notifying the listener, and
 * lastSeekBar is shared by the two touch-start callbacks to move the focus highlight between
 * sliders.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.AppBasicWidget.Setup_Bottom_Pan_Content;
import com.drameto.AppTheme.AppBasicWidget.Setup_Center_Delay;
import com.drameto.AppTheme.AppBasicWidget.Setup_Center_Phantom;
import com.drameto.AppTheme.AppBasicWidget.Switch_Bar;
import com.drameto.AppTheme.AppBasicWidget.Top_Input_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

//显示通道设置界面
public class Center_Sub_Basic_Config extends Center_Sub_Basic_View implements Setup_Bottom_Pan_Content.Setup_Bottom_Pan_ContentListener, Basic_SeekBar.SeekBar_Change_Listener, Basic_Button.ButtonTap_Listener, Switch_Bar.Switch_Bar_Listener {

    /**
     * Stays null until setCenter_Config_Listener is called. The seek bar and button callbacks do
     * nothing while it is null, not even a local display update. Pan changes still update the pan
     * display first.
     */
    protected Center_Sub_Basic_Config_Listener center_Config_Listener;

    protected Top_Input_Bar name_bar;
    protected Basic_Button rename_btn;
    protected Basic_Button link_btn;
    protected Basic_Button assign_btn;

    protected Basic_Button ble_st_mode;

    protected Basic_Button fx_Btn;

    protected Setup_Center_Phantom center_Phantom;
    protected Setup_Center_Delay center_delay;

    protected Basic_Button phase_or_delay_Btn;
    protected Basic_SeekBar center_Bar;
    protected Full_Info_Bar full_center_Bar;

    protected Basic_Button howl_freq_Btn;
    protected Full_Info_Bar full_howl_freq_Bar;

    protected Basic_SeekBar howl_freq_Bar;

    protected Setup_Bottom_Pan_Content pan_Content;

    protected Switch_Bar high_zBar;

    /**
     * Holds whichever slider was touched last, either a Basic_SeekBar from this panel or
     * pan_Content.pan_bar, so that the next touch on the other kind of slider can clear its focus.
     */
    protected Basic_View lastSeekBar;


    public void setCenter_Config_Listener(Center_Sub_Basic_Config_Listener center_Config_Listener) {
        this.center_Config_Listener = center_Config_Listener;
    }

    /**
     * Callbacks receive the value after the widget has already changed, so toggle callbacks get
     * the new selected state rather than the old one.
     */
    public interface Center_Sub_Basic_Config_Listener {
        void pan_Change(float change);

        void mainAssign(Boolean isMainAssign);
        void link_Touch(Boolean isLink);
        void reName();
        void phantom_Touch(Boolean isPhantom);
        void gain_or_delay_Change(float change);

        void phase_or_delay_Touch(Boolean isPhase_to_Delay);

        void high_z_Block(Boolean isHighZ);

        void howl_state_Block(Boolean isOpen);
        void fx_state_Block(Boolean isOpen);
        void howl_freq_Block(float fre);

    }

    /**
     * Only stores the context through the superclass; every widget is built later in showSubView.
     */
    public Center_Sub_Basic_Config(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        super.showSubView();

        this.setBackground(getResources().getDrawable(R.mipmap.center_sub_setup_bg));

        name_bar = new Top_Input_Bar(context);
        this.addView(name_bar);
        name_bar.title_TV.setText(R.string.home_135);

        rename_btn = new Basic_Button(context);
        this.addView(rename_btn);
        rename_btn.setTitle(R.string.home_083, Basic_Button.ButtonState.ButtonState_Normal);
        rename_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        rename_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        rename_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        rename_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        // Unlike the toggles below, rename uses the highlighted state instead of selected, and
        // btn_Touch never flips its selection, so it acts as a momentary press.
        rename_btn.setDelegate(this);

        link_btn = new Basic_Button(context);
        this.addView(link_btn);
        link_btn.setTitle(R.string.home_034, Basic_Button.ButtonState.ButtonState_Normal);
        link_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        link_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);
        link_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        link_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        link_btn.setDelegate(this);

        assign_btn = new Basic_Button(context);
        this.addView(assign_btn);
        assign_btn.setTitle(R.string.home_052, Basic_Button.ButtonState.ButtonState_Normal);
        assign_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        assign_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);
        assign_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        assign_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        assign_btn.setDelegate(this);

        center_Phantom = new Setup_Center_Phantom(context);
        this.addView(center_Phantom);
        // Only the inner phantom_Btn is given this panel as delegate, so btn_Touch recognises
        // phantom taps by comparing against that inner button.
        center_Phantom.phantom_Btn.setDelegate(this);

        // center_delay is not added as a child here. It only receives the same frame as
        // center_Phantom in layoutSubviews, and setDelay pushes its time.
        center_delay = new Setup_Center_Delay(context);

        phase_or_delay_Btn = new Basic_Button(context);
        this.addView(phase_or_delay_Btn);
        phase_or_delay_Btn.setTitle(R.string.home_086, Basic_Button.ButtonState.ButtonState_Normal);
        phase_or_delay_Btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        phase_or_delay_Btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);
        phase_or_delay_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        phase_or_delay_Btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        phase_or_delay_Btn.setDelegate(this);
        // On TQ18 and TQ22 devices the title is replaced with home_252. Every other device type
        // keeps home_086.
        switch (DeviceItem.deviceType) {
            case DeviceType_TQ18:
            case DeviceType_TQ22:
            phase_or_delay_Btn.setTitle(R.string.home_252, Basic_Button.ButtonState.ButtonState_Normal);
            break;
            default:
            break;
        }

        center_Bar = new Basic_SeekBar(context);
        // The Full_Info_Bar wrapper is what gets added and laid out. The delegate goes on the
        // inner center_Bar, so onProgressChanged can identify the slider by reference.
        full_center_Bar = new Full_Info_Bar(context, center_Bar);
        this.addView(full_center_Bar);
        full_center_Bar.setTitle(R.string.home_063);
        center_Bar.setDelegate(this);

        howl_freq_Btn = new Basic_Button(context);
        howl_freq_Btn.setTitle(R.string.home_151, Basic_Button.ButtonState.ButtonState_Normal);
        howl_freq_Btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        howl_freq_Btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);
        howl_freq_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        howl_freq_Btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        howl_freq_Btn.setDelegate(this);

        fx_Btn = new Basic_Button(context);
        fx_Btn.setTitle(R.string.home_224, Basic_Button.ButtonState.ButtonState_Normal);
        fx_Btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        fx_Btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);
        fx_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        fx_Btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        fx_Btn.setDelegate(this);

        howl_freq_Bar = new Basic_SeekBar(context);
        full_howl_freq_Bar = new Full_Info_Bar(context, howl_freq_Bar);
        full_howl_freq_Bar.setTitle(R.string.home_152);
        howl_freq_Bar.setDelegate(this);
        // Limits the howl frequency slider to 1 through 7. setHowl_freq prints the value as whole
        // hertz, so 3.6 is shown as "4Hz".
        howl_freq_Bar.setRange(1.0F, 7.0F);

        pan_Content = new Setup_Bottom_Pan_Content(context);
        this.addView(pan_Content);
        pan_Content.setSetup_Pan_Listener(this);
        // The pan slider starts unfocused; focus is given only when a touch starts on it.
        pan_Content.setFocus(false);

        high_zBar = new Switch_Bar(context);
        high_zBar.hidden(true);
        high_zBar.setDelegate(this);
        // Starts hidden, with tip labels for the normal and high-impedance states; its changes
        // arrive through switch_Block.
        high_zBar.setBarTip("正常", "高阻抗");

        // In preview mode the flag is passed to the composite widgets, and the rename button is
        // hidden.
        if (forPreview) {
            name_bar.setForPreview(forPreview);
            center_Phantom.setForPreview(forPreview);
            full_howl_freq_Bar.setForPreview(forPreview);
            high_zBar.setForPreview(forPreview);
            pan_Content.setForPreview(forPreview);
            full_center_Bar.setForPreview(forPreview);
            center_delay.setForPreview(forPreview);

            rename_btn.hidden(true);
        }

        // Uses the same title resource and styling as fx_Btn.
        ble_st_mode = new Basic_Button(context);
        ble_st_mode.setTitle(R.string.home_224, Basic_Button.ButtonState.ButtonState_Normal);
        ble_st_mode.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        ble_st_mode.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);
        ble_st_mode.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        ble_st_mode.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        ble_st_mode.setDelegate(this);
    }

    /**
     * org_x, org_y, size_w and size_h are inherited scratch values reused for each widget. Later
     * frames are derived from the max_x, min_y and size of widgets placed earlier, so the order of
     * these steps matters.
     */
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = spaceX;
        org_y = spaceY;

        size_h = UILogic.longBarH;
        if (forPreview) {
            size_h = UILogic.previewH;
        }

        // The name bar keeps a 655:72 aspect ratio, so a bar height of 72 gives a width of 655.
        size_w = size_h * 655 / 72;
        name_bar.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = name_bar.max_x + spaceX;
        // The three top buttons share a 215:98 ratio: a height of 98 gives a width of 215, laid
        // out left to right with spaceX between them.
        size_w = size_h * 215 / 98;
        rename_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = rename_btn.max_x + spaceX;
        link_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = link_btn.max_x + spaceX;
        assign_btn.setFrame_2(org_x, org_y, size_w, size_h);

        //phantom
        int phantom_w = width / 4;
        org_x = spaceX;
        org_y = (height - phantom_w) / 2;
        size_w = width / 2 - org_x;
        size_h = phantom_w;
        // center_delay and center_Phantom get the identical frame, so they occupy the same area.
        center_delay.setFrame_2(org_x, org_y, size_w, size_h);
        center_Phantom.setFrame_2(org_x, org_y, size_w, size_h);

        //phase_or_delay_Btn
        org_x = center_delay.max_x + space;
        // The phase-or-delay button sits just right of the phantom block, half a spacing below its
        // top. In preview it aligns with the top exactly.
        org_y = center_Phantom.org_y + spaceY / 2;
        if (forPreview) {
            org_y = center_Phantom.min_y;
        }
        size_h = UILogic.longBarH;
        if (forPreview) {
            size_h = UILogic.previewH;
        }
        size_w = size_h * 215 / 98;
        phase_or_delay_Btn.setFrame_2(org_x, org_y, size_w, size_h);

        //center_Bar、full_center_Bar
        org_x = phase_or_delay_Btn.min_x;
        org_y = phase_or_delay_Btn.max_y + spaceY / 2;
        // The value slider is twice a bar height and sits half a spacing below the button. It
        // stretches from the button's left edge to spaceX short of the right edge.
        size_h = UILogic.longBarH * 2;
        if (forPreview) {
            size_h = UILogic.previewH * 2;
        }
        size_w = width - spaceX - phase_or_delay_Btn.min_x;
        full_center_Bar.setFrame_2(org_x, org_y, size_w, size_h);

        //high_zBar
        org_x = phase_or_delay_Btn.max_x;
        org_y = phase_or_delay_Btn.org_y;
        size_h = UILogic.longBarH;
        if (forPreview) {
            size_h = UILogic.previewH;
        }
        size_w = full_center_Bar.width;
        high_zBar.setFrame_2(org_x, org_y, size_w, size_h);

        //howl_freq_Btn、fx_Btn、full_howl_freq_Bar
        org_x = spaceX;
        org_y = phase_or_delay_Btn.min_y;
        size_h = phase_or_delay_Btn.size_h;
        size_w = phase_or_delay_Btn.size_w;
        howl_freq_Btn.setFrame_2(org_x, org_y, size_w, size_h);
        org_y = howl_freq_Btn.max_y + spaceY / 2;
        fx_Btn.setFrame_2(org_x, org_y, size_w, size_h);

        size_h = full_center_Bar.height;
        size_w = full_center_Bar.width;
        org_y = full_center_Bar.min_y;
        full_howl_freq_Bar.setFrame_2(org_x, org_y, size_w, size_h);

        // pan_Content
        org_x = spaceX * 3;
        size_h = UILogic.longBarH * 2;
        // The pan control gets a margin of three spaceX on each side. Its top is measured up from
        // the bottom by one bar height plus three spaceY, using the preview height in preview
        // mode.
        org_y = height - spaceY * 3 - UILogic.longBarH;
        if (forPreview) {
            size_h = UILogic.previewH * 2;
            org_y = height - spaceY * 3 - UILogic.previewH;
        }
        size_w = width - org_x - org_x;
        pan_Content.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void onProgressChanged(Setup_Bottom_Pan_Content pan_Bar, float progress) {
        setPan(progress);
        if (center_Config_Listener != null) {
            center_Config_Listener.pan_Change(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(Setup_Bottom_Pan_Content pan_Bar) {
        //取消焦点
        if (lastSeekBar == center_Bar) {
            center_Bar.setFocus(false);
        }
        pan_Bar.pan_bar.setFocus(true);
        lastSeekBar = pan_Bar.pan_bar;
    }

    @Override
    public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
        if (center_Config_Listener != null) {
            if (seekBar == center_Bar) {
                switch (channelItem.channelType) {
                    case ChannelType_Mono:
                    case ChannelType_AES:
                        setGain(progress);
                        break;
                    case ChannelType_USB:
                        setCurTrim(progress);
                        break;
                    default:
                        setDelay(progress);
                        break;
                }

                center_Config_Listener.gain_or_delay_Change(progress);
            } else if (seekBar == howl_freq_Bar) {
                setHowl_freq(progress);
                center_Config_Listener.howl_freq_Block(progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {
        //取消焦点
        if (lastSeekBar == pan_Content.pan_bar) {
            pan_Content.pan_bar.setFocus(false);
        }
        seekBar.setFocus(true);
        lastSeekBar = seekBar;
    }

    /**
     * Releasing a slider needs no action; values are already applied while they change.
     */
    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(Setup_Bottom_Pan_Content pan_Bar) {

    }

    @Override
    public void btn_Touch(final Basic_Button button) {
        if (center_Config_Listener != null) {
            if (button == center_Phantom.phantom_Btn) {
                int detailId = R.string.home_137;
                // The dialog text depends on the current state: home_138 is shown when phantom is
                // already on, home_137 when it is off.
                if (button.selecteMe) {
                    detailId = R.string.home_138;
                }

                //提示窗口
                Confirm_Operation confirm_operation = new Confirm_Operation(context);
                confirm_operation.setDetail(detailId);
                show_CusDialog(confirm_operation, UILogic.tip_popW, UILogic.tip_popH);
                confirm_operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                    @Override
                    public void confirm() {
                        // The toggle happens only on confirm, so cancelling leaves the button
                        // unchanged. setPhantom then reapplies the same new state to the same
                        // button.
                        button.setSelecteMe(!button.selecteMe);
                        center_Config_Listener.phantom_Touch(button.selecteMe);
                        setPhantom(button.selecteMe);
                        dismiss_CusDialog();
                    }

                    @Override
                    public void cancel() {
                        dismiss_CusDialog();
                    }
                });
            } else if (button == phase_or_delay_Btn) {
                button.setSelecteMe(!button.selecteMe);
                center_Config_Listener.phase_or_delay_Touch(button.selecteMe);
                // Mono and AES channels treat the button as phase and other types as delay on.
                // Both setters write to the same phase_or_delay_Btn.
                switch (channelItem.channelType) {
                    case ChannelType_Mono:
                    case ChannelType_AES:
                        setPhase(button.selecteMe);
                        break;
                    default:
                        setDelayOn(button.selecteMe);
                        break;
                }
            } else if (button == link_btn) {
                button.setSelecteMe(!button.selecteMe);
                center_Config_Listener.link_Touch(button.selecteMe);
            } else if (button == rename_btn) {
                // Rename has no selection state; it only asks the listener to start renaming.
                center_Config_Listener.reName();
            } else if (button == assign_btn) {
                button.setSelecteMe(!button.selecteMe);
                center_Config_Listener.mainAssign(button.selecteMe);
            } else if (button == howl_freq_Btn) {
                button.setSelecteMe(!button.selecteMe);
                center_Config_Listener.howl_state_Block(button.selecteMe);
            } else if (button == fx_Btn) {
                button.setSelecteMe(!button.selecteMe);
                center_Config_Listener.fx_state_Block(button.selecteMe);
            }
        }
    }

    @Override
    public void switch_Block(Boolean status) {
        // Passes the switch status straight to high_z_Block without changing any widget here.
        center_Config_Listener.high_z_Block(status);
    }

    //private
    private void setChangeInfo(float value) {
        // Rounds to whole decibels, so -12.6 is shown as "-13dB".
        String string = String.format("%.0fdB", value);
        full_center_Bar.setChangeInfo(string);
    }

    //中间section
    public void setChannelName(String channelName) {
        // These setters only change widgets and never call the listener, so they can mirror device
        // state without echoing it back.
        name_bar.info_TV.setText(channelName);
    }
    public void setChannelName(int channelNameId) {
        // Resolves the string resource and delegates to the String overload.
        setChannelName(getResources().getString(channelNameId));
    }

    public void setLink(Boolean isLink) {
        link_btn.setSelecteMe(isLink);
    }

    public void setAssign(Boolean isMainAssign) {
        assign_btn.setSelecteMe(isMainAssign);
    }

    public void setPhantom(Boolean isOn) {
        center_Phantom.phantom_Btn.setSelecteMe(isOn);
    }

    public void setPhase(Boolean isOn) {
        phase_or_delay_Btn.setSelecteMe(isOn);
    }

    public void setGain(float value) {
        // Sets the slider and its whole-decibel label together.
        center_Bar.setCurrentValue(value);
        setChangeInfo(value);
    }

    public void setDelayOn(Boolean isOn) {
        phase_or_delay_Btn.setSelecteMe(isOn);
    }

    public void setDelay(float value) {
        // Moves the slider and sets the delay panel time, but leaves the slider's info label
        // unchanged.
        center_Bar.setCurrentValue(value);
        center_delay.setTime(value);
    }

    public void setCurTrim(float value) {
        // Shows one decimal place, unlike setGain, so 2.26 is shown as "2.3dB".
        String string = String.format("%.1fdB", value);
        full_center_Bar.setChangeInfo(string);
        center_Bar.setCurrentValue(value);
    }

    //底部 section
    public void setPan(float curPan) {
        // Only updates the pan widget; pan_Change is sent from the pan progress callback instead.
        pan_Content.setPanValue(curPan);
    }

    public void setHowl_freq(float value) {
        // Label and slider are set together; the label rounds to whole hertz.
        String changeInfo = String.format("%.0fHz", value);
        full_howl_freq_Bar.setChangeInfo(changeInfo);
        howl_freq_Bar.setCurrentValue(value);
    }

    public void setFx_State(Boolean isOpened) {
        // Mirrors the effects state onto fx_Btn without calling fx_state_Block.
        fx_Btn.setSelecteMe(isOpened);
    }

}
