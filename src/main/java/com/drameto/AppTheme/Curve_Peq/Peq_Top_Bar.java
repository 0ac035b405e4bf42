/*
 * Builds a row of PEQ control buttons (focus, reset, high-pass, low-pass) plus a mode button whose
 * three popup lists choose a wave filter type or a shelf option for the currently selected PEQ
 * handle. peqHandleDown_Update records the handle and sets btn_state, and btn_state decides which
 * popup a tap on the mode button opens. Choosing a list row dismisses its popup, updates the mode
 * button's title or image, and reports the choice to the Peq_Top_Bar_Listener together with the
 * stored handle. Taps on the other buttons are passed on unchanged through onButtonTouch.
 * setupChannelType should run before handle updates, because the LPF, LF and HF branches read
 * channelType.
 */
package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;
import android.widget.PopupWindow;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.KSEnum.PeqHandleType;
import com.drameto.AppPro.KSEnum.Peq_WaveFilterType;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonState;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonTap_Listener;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.Curve_Peq.H_Shelf_Selecte_List.H_Shelf_Selecte_List_Listener;
import com.drameto.AppTheme.Curve_Peq.L_H_Shelf_Selecte_List.L_H_Shelf_Selecte_List_Listener;
import com.drameto.AppTheme.Curve_Peq.WaveFilter_Selecte_List.WaveFilter_Selecte_List_Listener;
import com.drameto.tq_22_mid.R;

import static com.drameto.AppPro.DeviceItem.deviceType;
import static com.drameto.AppPro.KSEnum.ChannelType.ChannelType_FX;
import static com.drameto.AppPro.KSEnum.ChannelType.ChannelType_USB;
import static com.drameto.AppPro.ProParm.h_shelfImgNameArray;
import static com.drameto.AppPro.ProParm.l_shelfImgNameArray;
import static com.drameto.AppPro.ProParm.waveFilterArray;
import static com.drameto.AppTheme.UILogic.preFont;

/**
 * Acts as its own ButtonTap_Listener, so taps on the buttons that delegate to it reach btn_Touch.
 */
public class Peq_Top_Bar extends Basic_View implements ButtonTap_Listener {
    /**
     * Holds this instance so the anonymous list listeners in the constructor can read curHandle
     * through it.
     */
    Peq_Top_Bar self;
    /**
     * Stays null until the first peqHandleDown_Update, so a popup choice made before then reports
     * a null handle to the listener.
     */
    PeqHandle curHandle;
    KSEnum.PeqHandleType curHandleType;

    public Basic_Button peqFocusBtn,highPassBtn,lowPassBtn;
    private Basic_Button resetPeqBtn;
    public PeqMode_Button peqModeBtn;

    /**
     * Row lists for the three popups: A lists wave filter types, B holds the low-shelf options, C
     * holds the high-shelf options.
     */
    WaveFilter_Selecte_List effect_List_A;
    L_H_Shelf_Selecte_List effect_List_B;
    H_Shelf_Selecte_List effect_List_C;
    /**
     * Each popup shows one list. They are sized in layoutSubviews and dropped below the mode
     * button.
     */
    PopupWindow popupWindow_A,popupWindow_B,popupWindow_C;

    /**
     * Optional. Every call on it is guarded by a null check, so events are simply dropped while it
     * is unset.
     */
    private Peq_Top_Bar_Listener peq_Top_BarListener;
    /**
     * Attached as view tags in the constructor, so a listener handling onButtonTouch can tell the
     * buttons apart.
     */
    public enum Peq_Top_BarBtn_Tag{
        BarBtn_Tag_PeqFocus,
        BarBtn_Tag_ResetPeq,
        BarBtn_Tag_HighPass,
        BarBtn_Tag_LowPass,
        BarBtn_Tag_PeqMode,
    }

    public void setPeq_Top_BarListener(Peq_Top_Bar_Listener peq_Top_BarListener) {
        this.peq_Top_BarListener = peq_Top_BarListener;
    }

    /**
     * The boolean only switches the button between its Normal and Selected images. No listener is
     * notified.
     */
    public void setPeqFocus(Boolean flag){
        peqFocusBtn.setSelecteMe(flag);
    }

    public void setHighPass(Boolean flag){
        highPassBtn.setSelecteMe(flag);

    }
    public void setLowPass(Boolean flag){
        lowPassBtn.setSelecteMe(flag);

    }

    /**
     * Read by peqHandleDown_Update to leave the mode button blank for FX (and, on most devices,
     * USB) channels.
     */
    protected ChannelType channelType;

    /**
     * Only hides buttons and never makes one visible again, so a later call with another channel
     * keeps the buttons hidden earlier. channelT must not be null, because switching on a null
     * enum throws NullPointerException.
     */
    public void setupChannelType(ChannelType channelT){
        channelType = channelT;
        // Each device family hides a different set of buttons. For example, on TF10 or TF12 a USB
        // channel hides the mode, low-pass and high-pass buttons, while an AES channel hides only
        // the mode and low-pass buttons.
        switch (deviceType){
            case DeviceType_TQ22:
            case DeviceType_TQ18:
                switch (channelT){
                    case ChannelType_FX:
                        lowPassBtn.setVisibility(INVISIBLE);
                        break;
                }
                break;
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                switch (channelT){
                    case ChannelType_BLE:
                        lowPassBtn.setVisibility(INVISIBLE);
                        highPassBtn.setVisibility(INVISIBLE);
                        break;
                }
                break;
            case DeviceType_TF10:
            case DeviceType_TF12:
                // On these two devices the mode button is hidden for every channel type, before
                // the channel switch runs.
                peqModeBtn.setVisibility(INVISIBLE);
                switch (channelT){
                    case ChannelType_USB:
                        lowPassBtn.setVisibility(INVISIBLE);
                        highPassBtn.setVisibility(INVISIBLE);
                        break;
                    case ChannelType_AES:
                        lowPassBtn.setVisibility(INVISIBLE);
                        break;
                }
                break;
            // Device types not named above hide only the low-pass button, and only on USB or FX
            // channels.
            default:
                switch (channelT){
                    case ChannelType_USB:
                    case ChannelType_FX:
                        lowPassBtn.setVisibility(INVISIBLE);
                        break;
                }
                break;
        }
    }

    /**
     * Callbacks fired from the constructor's list listeners and from btn_Touch.
     */
    public interface Peq_Top_Bar_Listener{
        void atWaveFilter(PeqHandle curHandle,Peq_WaveFilterType wave_filter_type);
        /**
         * The Boolean comes from the chosen row index: false for row 0, true for any other row.
         * Both shelf lists use this same rule.
         */
        void atShelfType(PeqHandle curHandle, Boolean isLow);
        void onButtonTouch(Basic_Button button);
    }

    /**
     * Decides what a tap on the mode button does: open popup A, B or C, or do nothing (Blank).
     */
    public enum Peq_Top_BarBtn_State{
        BarBtn_State_WaveFilter,
        BarBtn_State_L_Shelf,
        BarBtn_State_H_Shelf,
        BarBtn_State_Blank,
    }


    /**
     * Starts as WaveFilter, so before any handle update a tap can still open the wave filter popup
     * on the devices listed in the mode button's handler.
     */
    Peq_Top_BarBtn_State btn_state = Peq_Top_BarBtn_State.BarBtn_State_WaveFilter;

    /**
     * Set by peqHandleDown_Update: atLowShelf is true for LF handles and false for HPF and HF
     * handles.
     */
    Boolean  atLowPass=true,atLowShelf=true;


    /**
     * Forwards the tapped button unchanged. The listener identifies it by the tag set in the
     * constructor.
     */
    @Override
    public void btn_Touch(Basic_Button sender) {
        if (peq_Top_BarListener != null){
            peq_Top_BarListener.onButtonTouch(sender);
        }
    }


    /**
     * Changed through setForPreview, which shrinks the title fonts when it is true.
     */
    public Boolean forPreview = false;
    public Peq_Top_Bar(Context context) {
        super(context);
        self = this;
        peqFocusBtn = new Basic_Button(context);
        resetPeqBtn = new Basic_Button(context);
        highPassBtn = new Basic_Button(context);
        lowPassBtn = new Basic_Button(context);
        peqModeBtn = new PeqMode_Button(context);

        addView(peqFocusBtn);
        addView(resetPeqBtn);
        addView(highPassBtn);
        addView(lowPassBtn);
        addView(peqModeBtn);

        // peqFocusBtn, highPassBtn and lowPassBtn swap images for the Selected state, set through
        // setPeqFocus, setHighPass and setLowPass.
        peqFocusBtn.setBgImage(R.mipmap.btn_all_round_off, ButtonState.ButtonState_Normal);
        peqFocusBtn.setBgImage(R.mipmap.btn_all_round_on, ButtonState.ButtonState_Selected);
        peqFocusBtn.setTitle(R.string.home_003, ButtonState.ButtonState_Normal);
        peqFocusBtn.setTitleColor(R.color.white, ButtonState.ButtonState_Normal);
        peqFocusBtn.setTitleColor(R.color.black, ButtonState.ButtonState_Selected);

        // Reset defines a Hilighted look instead of a Selected one, so it shows feedback while
        // pressed rather than keeping an on/off state.
        resetPeqBtn.setBgImage(R.mipmap.btn_all_round_off, ButtonState.ButtonState_Normal);
        resetPeqBtn.setBgImage(R.mipmap.btn_all_round_on,ButtonState.ButtonState_Hilighted);
        resetPeqBtn.setTitle(R.string.home_078,ButtonState.ButtonState_Normal);
        resetPeqBtn.setTitleColor(R.color.white,ButtonState.ButtonState_Normal);
        resetPeqBtn.setTitleColor(R.color.black,ButtonState.ButtonState_Hilighted);

        highPassBtn.setBgImage(R.mipmap.btn_all_round_off, ButtonState.ButtonState_Normal);
        highPassBtn.setBgImage(R.mipmap.btn_all_round_on, ButtonState.ButtonState_Selected);
        highPassBtn.setCenterImage(R.mipmap.peq_highpass_off, ButtonState.ButtonState_Normal);
        highPassBtn.setCenterImage(R.mipmap.peq_highpass_on, ButtonState.ButtonState_Selected);

        lowPassBtn.setBgImage(R.mipmap.btn_all_round_off, ButtonState.ButtonState_Normal);
        lowPassBtn.setBgImage(R.mipmap.btn_all_round_on, ButtonState.ButtonState_Selected);
        lowPassBtn.setCenterImage(R.mipmap.peq_lowpass_off, ButtonState.ButtonState_Normal);
        lowPassBtn.setCenterImage(R.mipmap.peq_lowpass_on, ButtonState.ButtonState_Selected);

        peqModeBtn.setBgImage(R.mipmap.curve_peq_mode_off, ButtonState.ButtonState_Normal);
        peqModeBtn.setCenterImage(R.mipmap.peq_shelf_on,ButtonState.ButtonState_Normal);
        peqModeBtn.setTitleColor(R.color.white,ButtonState.ButtonState_Normal);
        // The arrow flips to point up while the button is Selected, that is, while one of its
        // popups is open.
        peqModeBtn.setRightImage(R.mipmap.arrow_down,ButtonState.ButtonState_Normal);
        peqModeBtn.setRightImage(R.mipmap.arrow_upward,ButtonState.ButtonState_Selected);

        // The mode button gets a different delegate further down in this constructor, which
        // handles its taps by opening popups.
        peqFocusBtn.setDelegate(this);
        resetPeqBtn.setDelegate(this);
        highPassBtn.setDelegate(this);
        lowPassBtn.setDelegate(this);
        peqModeBtn.setDelegate(this);

        // Each tag comes from Peq_Top_BarBtn_Tag, so any Peq_Top_Bar_Listener can switch on it in
        // onButtonTouch.
        peqFocusBtn.setTag(Peq_Top_BarBtn_Tag.BarBtn_Tag_PeqFocus);
        resetPeqBtn.setTag(Peq_Top_BarBtn_Tag.BarBtn_Tag_ResetPeq);
        highPassBtn.setTag(Peq_Top_BarBtn_Tag.BarBtn_Tag_HighPass);
        lowPassBtn.setTag(Peq_Top_BarBtn_Tag.BarBtn_Tag_LowPass);
        peqModeBtn.setTag(Peq_Top_BarBtn_Tag.BarBtn_Tag_PeqMode);


        effect_List_A = new WaveFilter_Selecte_List(context);
        effect_List_B = new L_H_Shelf_Selecte_List(context);
        effect_List_C = new H_Shelf_Selecte_List(context);


        effect_List_A.setWaveFilter_List_Listener(new WaveFilter_Selecte_List_Listener() {
            @Override
            public void waveFilter_Selecte(int i) {
                // Dismissing first triggers popup A's dismiss listener, which clears the mode
                // button's Selected state.
                popupWindow_A.dismiss();
                // Row i of the list matches entry i of ProParm.waveFilterArray. The title is
                // updated even when no listener is set.
                peqModeBtn.setTitle(ProParm.waveFilterArray[i], ButtonState.ButtonState_Normal);
                if (peq_Top_BarListener != null){
                    // ProHandle.getWaveFilterType converts the row index into the enum the
                    // listener expects.
                    Peq_WaveFilterType waveFilterType = ProHandle.getWaveFilterType(i);
                    peq_Top_BarListener.atWaveFilter(self.curHandle,waveFilterType);
                }
            }
        });
        effect_List_B.setL_h_shelf_list_listener(new L_H_Shelf_Selecte_List_Listener() {
            @Override
            public void l_H_Shelf_Selecte(int i) {
                popupWindow_B.dismiss();

                // Row 0 shows the plain shelf image and any other row shows the low-shelf image.
                // The high-shelf list below uses the same rule with its own image.
                if (i == 0){
                    peqModeBtn.setCenterImage(R.mipmap.peq_shelf_on,ButtonState.ButtonState_Normal);
                }else {

                    peqModeBtn.setCenterImage(R.mipmap.peq_lowshelf_on,ButtonState.ButtonState_Normal);
                }

                if (peq_Top_BarListener != null){
                    // Starts as true, so a row index other than 0 or 1 also reports true.
                    Boolean shelfT = true;
                    if (i == 0){
                        shelfT = false;
                    }else if (i == 1){
                        shelfT = true;
                    }
                    peq_Top_BarListener.atShelfType(self.curHandle,shelfT);
                }

            }
        });
        this.effect_List_C.setH_shelf_list_listener(new H_Shelf_Selecte_List_Listener() {
            @Override
            public void h_Shelf_Selecte(int i) {
                // Same flow as the low-shelf list: dismiss, update the center image, then report
                // to the listener.
                popupWindow_C.dismiss();
                if (i == 0){
                    peqModeBtn.setCenterImage(R.mipmap.peq_shelf_on,ButtonState.ButtonState_Normal);
                }else {
                    peqModeBtn.setCenterImage(R.mipmap.peq_hightshelf_on,ButtonState.ButtonState_Normal);
                }

                if (peq_Top_BarListener != null){
                    Boolean shelfT = true;
                    if (i == 0){
                        shelfT = false;
                    }else if (i == 1){
                        shelfT = true;
                    }
                    peq_Top_BarListener.atShelfType(self.curHandle,shelfT);
                }
            }
        });


        // Popup sizes are not set here. layoutSubviews sets them once the bar's height is known.
        popupWindow_A = new PopupWindow();
        popupWindow_A.setContentView(effect_List_A);
        // Lets a touch outside the popup close it, and that also fires the dismiss listener below.
        popupWindow_A.setOutsideTouchable(true);

        popupWindow_B = new PopupWindow();
        popupWindow_B.setContentView(effect_List_B);
        popupWindow_B.setOutsideTouchable(true);

        popupWindow_C = new PopupWindow();
        popupWindow_C.setContentView(effect_List_C);
        popupWindow_C.setOutsideTouchable(true);



       // Replaces the delegate assigned earlier, so the mode button's taps open popups here and do
       // not reach btn_Touch.
       peqModeBtn.setDelegate(new ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button sender) {
                switch (btn_state){
                    case BarBtn_State_WaveFilter:
                        // Popup A opens only for the device types named here. On any other device,
                        // including MD18, a tap in WaveFilter state does nothing.
                        switch (deviceType){
                            case DeviceType_TQ22:
                            case DeviceType_TQ18:
                            case DeviceType_RS6015:
                            case DeviceType_RS6012:
                            case DeviceType_LJYZY_20:
                                // Flips Selected so the arrow points up while the list is open.
                                // The dismiss listeners set it back to false.
                                sender.setSelecteMe(!sender.selecteMe);
                                popupWindow_A.showAsDropDown(sender);
                                break;
                        }

                        break;
                    // In Blank state no case matches, so the tap leaves the button and popups
                    // untouched.
                    case BarBtn_State_L_Shelf:
                        sender.setSelecteMe(!sender.selecteMe);
                        popupWindow_B.showAsDropDown(sender);
                        break;
                    case BarBtn_State_H_Shelf:
                        sender.setSelecteMe(!sender.selecteMe);
                        popupWindow_C.showAsDropDown(sender);
                        break;
                }

            }
        });

       // Whether a popup closes through a row choice or an outside touch, the mode button returns
       // to its unselected look.
       this.popupWindow_A.setOnDismissListener(new PopupWindow.OnDismissListener() {
           @Override
           public void onDismiss() {
                peqModeBtn.setSelecteMe(false);
           }
       });
        this.popupWindow_B.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                peqModeBtn.setSelecteMe(false);
            }
        });
        this.popupWindow_C.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                peqModeBtn.setSelecteMe(false);
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Every button fills the bar's full height, starting at the top edge.
        org_y =0;
        size_h = height;
        // Keeps each button's aspect ratio at 215:98. For example, a height of 98 gives a width of
        // 215.
        size_w = size_h*215/98;

        int hSpaceA = size_h*5;
        // Splits the leftover width into five equal gaps, one before each button, because the mode
        // button is five heights wide. For example, width 1600 and height 98 give (1600 - (860 +
        // 490)) / 5 = 50.
        hSpace = (width -(size_w*4+hSpaceA))/5;

        org_x = hSpace;
        peqFocusBtn.setFrame_2(org_x, org_y, size_w, size_h);
        // Each next button starts one gap past the previous button's max_x, so the order on screen
        // is focus, reset, high-pass, low-pass, mode.
        org_x = peqFocusBtn.max_x+hSpace;
        resetPeqBtn.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = resetPeqBtn.max_x+hSpace;
        highPassBtn.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = highPassBtn.max_x+hSpace;
        lowPassBtn.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = lowPassBtn.max_x+hSpace;
        // The mode button, placed last, uses the five-heights width held in hSpaceA.
        size_w = hSpaceA;
        peqModeBtn.setFrame_2(org_x, org_y, size_w, size_h);

        // Allows one bar height per entry plus half a height, with one pixel per separator. For
        // example, four entries at height 98 give 3 + 392 + 49 = 444. The width of five heights
        // matches the mode button.
        popupWindow_A.setHeight(waveFilterArray.length-1 + height * (waveFilterArray.length)+height/2);
        popupWindow_A.setWidth(height*5);

        popupWindow_B.setHeight(l_shelfImgNameArray.length-1 + height * (l_shelfImgNameArray.length)+height/2);
        popupWindow_B.setWidth(height*5);

        popupWindow_C.setHeight(h_shelfImgNameArray.length-1 + height * (h_shelfImgNameArray.length)+height/2);
        popupWindow_C.setWidth(height*5);
    }

    /**
     * Runs when a PEQ handle is selected. It stores the handle, then sets the mode button's title,
     * image and btn_state for that handle's type, device and channel.
     */
    public void peqHandleDown_Update(PeqHandle peqHandle){
        curHandle = peqHandle;
        PeqHandleType handType = peqHandle.handleType;
        curHandleType = handType;
        // Clears the title and image and sets the state to Blank first, so any case below that
        // sets nothing leaves the mode button empty and makes its taps do nothing.
        peqModeBtn.setTitle("", ButtonState.ButtonState_Normal);
        peqModeBtn.setCenterImage(0, ButtonState.ButtonState_Normal);
        btn_state = Peq_Top_BarBtn_State.BarBtn_State_Blank;
        switch (handType){
            case PeqHandleType_HPF:
                switch (deviceType){
                    // On MD18 an HPF handle gets no title but still enters WaveFilter state. The
                    // tap handler does not list MD18, though, so no popup opens.
                    case  DeviceType_MD18:
                        break;
                    default:
                        // The handle's current wave filter type is mapped to a string resource,
                        // which becomes the mode button's title.
                        int resid = ProHandle.getFit_WaveFilterItem(peqHandle.waveFilterType);
                        String waveFmodeTitle = getResources().getString(resid);
                        peqModeBtn.setTitle(waveFmodeTitle, ButtonState.ButtonState_Normal);
                        break;
                }
                atLowShelf = false;
                btn_state  = Peq_Top_BarBtn_State.BarBtn_State_WaveFilter;
                break;
            case PeqHandleType_LPF:
                switch (deviceType){
                    case DeviceType_TQ22:
                    case DeviceType_TQ18:
                        // A TQ22 or TQ18 FX channel leaves the low-pass handle blank, matching
                        // setupChannelType, which hides the low-pass button there.
                        if (channelType == ChannelType_FX){

                        }else {
                            int resid = ProHandle.getFit_WaveFilterItem(peqHandle.waveFilterType);
                            String waveFmodeTitle = getResources().getString(resid);
                            peqModeBtn.setTitle(waveFmodeTitle, ButtonState.ButtonState_Normal);
                            atLowPass = true;
                            btn_state  = Peq_Top_BarBtn_State.BarBtn_State_WaveFilter;
                        }
                        break;
                    // MD18 enters WaveFilter state for LPF without setting a title.
                    case DeviceType_MD18:
                        atLowPass = true;
                        btn_state  = Peq_Top_BarBtn_State.BarBtn_State_WaveFilter;
                        break;
                    default:
                        // On other devices both FX and USB channels leave LPF handles blank.
                        if (channelType == ChannelType_FX || channelType == ChannelType_USB){

                        }else {
                            int resid = ProHandle.getFit_WaveFilterItem(peqHandle.waveFilterType);
                            String waveFmodeTitle = getResources().getString(resid);
                            peqModeBtn.setTitle(waveFmodeTitle, ButtonState.ButtonState_Normal);
                            atLowPass = true;
                            btn_state  = Peq_Top_BarBtn_State.BarBtn_State_WaveFilter;
                        }
                        break;
                }

                break;
            case PeqHandleType_LF:

                switch (deviceType) {
                    case DeviceType_TQ22:
                    case DeviceType_TQ18:
                    if (channelType == ChannelType_FX) {

                        } else {
                            // When shelfByPass is true the mode button shows the low-shelf image,
                            // the same image the low-shelf list shows for any row other than 0.
                            if (peqHandle.shelfByPass) {
                                peqModeBtn.setCenterImage(R.mipmap.peq_lowshelf_on, ButtonState.ButtonState_Normal);
                            } else {
                                peqModeBtn.setCenterImage(R.mipmap.peq_shelf_on, ButtonState.ButtonState_Normal);
                            }
                            atLowShelf = true;
                            btn_state = Peq_Top_BarBtn_State.BarBtn_State_L_Shelf;
                        }
                        break;
                    default:
                        if (channelType == ChannelType_FX || channelType == ChannelType_USB) {

                        } else {
                            if (peqHandle.shelfByPass) {
                                peqModeBtn.setCenterImage(R.mipmap.peq_lowshelf_on, ButtonState.ButtonState_Normal);
                            } else {
                                peqModeBtn.setCenterImage(R.mipmap.peq_shelf_on, ButtonState.ButtonState_Normal);
                            }
                            atLowShelf = true;
                            btn_state = Peq_Top_BarBtn_State.BarBtn_State_L_Shelf;
                        }
                        break;
                }

                break;
            // Mirrors the LF case, but uses the high-shelf image and H_Shelf state, so a tap opens
            // popup C.
            case PeqHandleType_HF:
                switch (deviceType) {
                    case DeviceType_TQ22:
                    case DeviceType_TQ18:
                        if (channelType == ChannelType_FX) {

                        } else {
                            if (peqHandle.shelfByPass) {
                                peqModeBtn.setCenterImage(R.mipmap.peq_hightshelf_on, ButtonState.ButtonState_Normal);
                            } else {
                                peqModeBtn.setCenterImage(R.mipmap.peq_shelf_on, ButtonState.ButtonState_Normal);
                            }
                            atLowShelf = false;
                            btn_state = Peq_Top_BarBtn_State.BarBtn_State_H_Shelf;
                        }
                        break;
                    default:
                        if (channelType == ChannelType_FX || channelType == ChannelType_USB) {

                        } else {
                            if (peqHandle.shelfByPass) {
                                peqModeBtn.setCenterImage(R.mipmap.peq_hightshelf_on, ButtonState.ButtonState_Normal);
                            } else {
                                peqModeBtn.setCenterImage(R.mipmap.peq_shelf_on, ButtonState.ButtonState_Normal);
                            }

                            atLowShelf = false;
                            btn_state = Peq_Top_BarBtn_State.BarBtn_State_H_Shelf;
                        }
                        break;
                }
                break;
            // Any other handle type keeps the Blank state and empty title set at the top of this
            // method.
            default:
                peqModeBtn.setTitle("", ButtonState.ButtonState_Normal);
                peqModeBtn.setTitle("", ButtonState.ButtonState_Normal);
                btn_state = Peq_Top_BarBtn_State.BarBtn_State_Blank;
                break;
        }

    }

    /**
     * Only a true value changes fonts. Passing false updates the flag but does not restore the
     * earlier sizes.
     */
    public void setForPreview(Boolean isTrue){
        forPreview = isTrue;
        if (isTrue){
            // The high-pass and low-pass buttons show only images, so their fonts are left alone.
            peqFocusBtn.setFontSize(preFont);
            resetPeqBtn.setFontSize(preFont);
            resetPeqBtn.setFontSize(preFont);
            peqModeBtn.setFontSize(preFont);
        }
    }

}
