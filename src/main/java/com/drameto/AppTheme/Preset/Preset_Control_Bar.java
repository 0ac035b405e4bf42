/*
 * Builds a bar of four buttons (copy to internal, copy to USB, delete, recall) that relays each
 * tap to one listener and switches the buttons' un-enabled state to match the kind of preset item
 * selected. The constructor creates the buttons and sets their images, titles and colours per
 * state. It then applies the starting None type and, on two device types, hides all but recall.
 * Last, it wires each button's tap to the matching listener callback. layoutSubviews arranges the
 * buttons either in a single row or in a centred column, depending on the bar's aspect ratio.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class Preset_Control_Bar extends Basic_View
{
    /**
     * One callback per button; each is called only from that button's tap handler.
     */
    public interface Preset_Control_Bar_Listener{
        void copy_to_internal();
        void copy_to_usb();
        void delete();
        void recall();
    }

    /**
     * May stay null; taps are then dropped without effect.
     */
    private Preset_Control_Bar_Listener delegate;
    public void setDelegate(Preset_Control_Bar_Listener delegate) {
        this.delegate = delegate;
    }

    private Basic_Button copy_to_Int, copy_to_usb, delete_btn, recall_btn;
    /**
     * Starts as None, and the constructor applies it, so until setChildType is called with another
     * value all four buttons are passed true to setUnEnabled.
     */
    public KSEnum.PresetChildType childType = KSEnum.PresetChildType.PresetChildType_None;
    public Preset_Control_Bar(Context context) {
        super(context);

        copy_to_Int = new Basic_Button(context);
        addView(copy_to_Int);
        copy_to_usb = new Basic_Button(context);
        addView(copy_to_usb);
        delete_btn = new Basic_Button(context);
        addView(delete_btn);
        recall_btn = new Basic_Button(context);
        addView(recall_btn);

        // Normal and UnEnabled share the off image and only Hilighted uses the on image, so the
        // image alone does not tell a normal button from an un-enabled one.
        copy_to_Int.setBgImage(R.mipmap.btn_preset_control_off, Basic_Button.ButtonState.ButtonState_Normal);
        copy_to_usb.setBgImage(R.mipmap.btn_preset_control_off, Basic_Button.ButtonState.ButtonState_Normal);
        delete_btn.setBgImage(R.mipmap.btn_preset_control_off, Basic_Button.ButtonState.ButtonState_Normal);
        recall_btn.setBgImage(R.mipmap.btn_preset_control_off, Basic_Button.ButtonState.ButtonState_Normal);

        copy_to_Int.setBgImage(R.mipmap.btn_preset_control_off, Basic_Button.ButtonState.ButtonState_UnEnabled);
        copy_to_usb.setBgImage(R.mipmap.btn_preset_control_off, Basic_Button.ButtonState.ButtonState_UnEnabled);
        delete_btn.setBgImage(R.mipmap.btn_preset_control_off, Basic_Button.ButtonState.ButtonState_UnEnabled);
        recall_btn.setBgImage(R.mipmap.btn_preset_control_off, Basic_Button.ButtonState.ButtonState_UnEnabled);

        copy_to_Int.setBgImage(R.mipmap.btn_preset_control_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        copy_to_usb.setBgImage(R.mipmap.btn_preset_control_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        delete_btn.setBgImage(R.mipmap.btn_preset_control_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        recall_btn.setBgImage(R.mipmap.btn_preset_control_on, Basic_Button.ButtonState.ButtonState_Hilighted);


        copy_to_Int.setTitle(R.string.home_002, Basic_Button.ButtonState.ButtonState_Normal);
        copy_to_usb.setTitle(R.string.home_007, Basic_Button.ButtonState.ButtonState_Normal);
        delete_btn.setTitle(R.string.home_012, Basic_Button.ButtonState.ButtonState_Normal);
        recall_btn.setTitle(R.string.home_041, Basic_Button.ButtonState.ButtonState_Normal);

        copy_to_Int.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        copy_to_usb.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        delete_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        recall_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);

        // Titles are white in the normal state and black when highlighted, to contrast with the on
        // image.
        copy_to_Int.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        copy_to_usb.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        delete_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        recall_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);


        // Must run after all four buttons exist, because setChildType calls setUnEnabled on each
        // of them.
        setChildType(childType);

        // On RS6015 and RS6012 only the recall button stays visible. Any other device type matches
        // no case and leaves all four shown. layoutSubviews still gives frames to the hidden
        // buttons.
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            {
                copy_to_Int.hidden(true);
                copy_to_usb.hidden(true);
                delete_btn.hidden(true);
            }
            break;
        }


        // Each handler reads delegate when the tap happens, not when it is wired, so setDelegate
        // may be called before or after construction.
        copy_to_Int.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button)
            {
                if (delegate != null) {
                    delegate.copy_to_internal();
                }
            }

        });
        copy_to_usb.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button)
            {
                if (delegate != null) {
                    delegate.copy_to_usb();
                }
            }
        });
        delete_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button)
            {
                if (delegate != null) {
                    delegate.delete();
                }
            }
        });
        recall_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button)
            {
                if (delegate != null) {
                    delegate.recall();
                }
            }
        });
    }


    /**
     * Stores the type and passes true to setUnEnabled for some buttons. Int: copy_to_Int. Usb:
     * copy_to_usb. Fac: everything but recall. None: all four. A value matching no case is still
     * stored, but every button keeps its previous state.
     */
    public void setChildType(KSEnum.PresetChildType childType)
    {
        this.childType = childType;
        switch (childType)
        {
            case PresetChildType_Int:
            {
                copy_to_Int.setUnEnabled(true);
                copy_to_usb.setUnEnabled(false);
                delete_btn.setUnEnabled(false);
                recall_btn.setUnEnabled(false);
            }
                break;
            case PresetChildType_Usb:
            {
                copy_to_Int.setUnEnabled(false);
                copy_to_usb.setUnEnabled(true);
                delete_btn.setUnEnabled(false);
                recall_btn.setUnEnabled(false);
            }
                break;
            case PresetChildType_Fac:
            {
                copy_to_Int.setUnEnabled(true);
                copy_to_usb.setUnEnabled(true);
                delete_btn.setUnEnabled(true);
                recall_btn.setUnEnabled(false);
            }
                break;
            case PresetChildType_None:
            {
                copy_to_Int.setUnEnabled(true);
                copy_to_usb.setUnEnabled(true);
                delete_btn.setUnEnabled(true);
                recall_btn.setUnEnabled(true);
            }
                break;
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Row layout, used when the bar is more than twice as wide as it is tall. Example: width
        // 1200, height 72 gives size_w 278 and spaceX (1200 - 1112) / 3 = 29. If four buttons do
        // not fit, spaceX goes negative and the buttons overlap.
        if (width > height * 2)
        {
            size_h = height;
            // Keeps the 278:72 button proportion. The multiply comes before the integer divide so
            // the fraction is not lost.
            size_w = size_h * 278 / 72;
            spaceX = (width - size_w * 4) / 3;

            org_x = 0;
            org_y = 0;


            copy_to_Int.setFrame_2(org_x, org_y, size_w, size_h);

            // Each button starts spaceX past the previous button's max_x, so these frames must be
            // set in this order.
            org_x = copy_to_Int.max_x + spaceX;
            copy_to_usb.setFrame_2(org_x, org_y, size_w, size_h);

            org_x = copy_to_usb.max_x + spaceX;
            delete_btn.setFrame_2(org_x, org_y, size_w, size_h);

            org_x = delete_btn.max_x + spaceX;
            recall_btn.setFrame_2(org_x, org_y, size_w, size_h);

        }
        else
        {
            {
                // Column layout with a fixed button height of 60, giving width 60 * 278 / 72 =
                // 231. A margin of height/10 sits above and below, and the rest is spread over
                // three gaps. Example: height 400 gives space 40 and spaceY (400 - 80 - 240) / 3 =
                // 26.
                space = height / 10;

                size_h = 60;
                size_w = size_h * 278 / 72;
                spaceY = (height - space * 2 - size_h * 4) / 3;

                // Centres the column horizontally. spaceX is reused here as the left margin, not a
                // gap.
                spaceX = (width - size_w) / 2;

                org_x = spaceX;
                org_y = space;
                copy_to_Int.setFrame_2(org_x, org_y, size_w, size_h);

                org_y = copy_to_Int.max_y + spaceY;
                copy_to_usb.setFrame_2(org_x, org_y, size_w, size_h);

                org_y = copy_to_usb.max_y + spaceY;
                delete_btn.setFrame_2(org_x, org_y, size_w, size_h);

                org_y = delete_btn.max_y + spaceY;
                recall_btn.setFrame_2(org_x, org_y, size_w, size_h);

            }
        }
    }
}
