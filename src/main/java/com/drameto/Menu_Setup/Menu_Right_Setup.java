/*
 * Right setup panel whose buttons depend on the connection: the constructor picks titleArray from
 * DeviceItem.transType and DeviceItem.deviceType, then creates one full-width button per entry,
 * stacked in a single column. Each button's view id is its index in the chosen array, and
 * layoutSubviews walks the same array to place them. Taps call versionInfo, userInterface or
 * changeConnecte on the listener according to the button's title id.
 */
package com.drameto.Menu_Setup;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonTap_Listener;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import static com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonState.ButtonState_Hilighted;
import static com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonState.ButtonState_Normal;

public class Menu_Right_Setup extends Menu_Basic_Setup{
    public interface Menu_Right_Setup_Listener {
        void versionInfo();
        void userInterface();
        void changeConnecte();
    }

    private Menu_Right_Setup_Listener right_setup_listener;
    public void setRight_setup_listener(Menu_Right_Setup_Listener right_setup_listener) {
        this.right_setup_listener = right_setup_listener;
    }

    final int VersionInfo = R.string.home_129;
    final int UserInterface = R.string.home_130;
    final int ChangeConnecte = R.string.home_131;

    /**
     * Fallback list: a transport or UDP device type with no case below keeps this single
     * change-connection entry.
     */
    int[] titleArray = new int[]{
            ChangeConnecte
    };

    public Menu_Right_Setup(Context context) {
        super(context);

        switch (DeviceItem.transType) {
            case TransType_Udp:{

                switch (DeviceItem.deviceType) {
                    case DeviceType_Default:{
                        // Only the default UDP device type gets the version-info entry.
                        titleArray = new int[]{
                                VersionInfo, UserInterface, ChangeConnecte
                            };
                    }
                    break;
                    case DeviceType_TQ18:{
                        titleArray = new int[]{
                                UserInterface, ChangeConnecte
                            };
                    }
                    break;
                    case DeviceType_TQ22:{
                        titleArray = new int[]{
                                UserInterface, ChangeConnecte
                            };
                    }
                    break;
                }
            }
            break;
            // Over Bluetooth the list is empty, so no buttons are created and layoutSubviews has
            // nothing to place.
            case TransType_Ble:{
                titleArray = new int[]{};
            }
            break;
        }

        for (int i = 0; i < titleArray.length; i++) {
            Basic_Button button_r = new Basic_Button(context);
            this.addView(button_r);
            final int title = titleArray[i];
            button_r.setId(i);
            button_r.setFontSize(30);
            button_r.setTitleColor(R.color.white, ButtonState_Hilighted);
            button_r.setTitleColor(R.color.black, ButtonState_Normal);
            button_r.setTitle(title, ButtonState_Normal);
            button_r.setBgImage(R.mipmap.setup_big_btn,ButtonState_Normal);
            button_r.setBgImage(R.mipmap.setup_big_btn,ButtonState_Hilighted);

            button_r.setDelegate(new ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button_m) {
                    if(right_setup_listener != null) {
                        // Buttons are matched by title id rather than by index because the same id
                        // sits at different positions depending on the device type.
                        int t = button_m.titleInt;
                        if(t == VersionInfo)
                            right_setup_listener.versionInfo();
                        else if(t == UserInterface)
                            right_setup_listener.userInterface();
                        else if(t == ChangeConnecte)
                            right_setup_listener.changeConnecte();
                    }
                }
            });

        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x  = UILogic.setupSpace;
        // Buttons span the width minus one setupSpace margin on each side.
        size_w = width - org_x * 2;
        size_h = UILogic.setupBtnH;

        for (int i = 0; i < titleArray.length; i++) {
            Basic_Button button_r = (Basic_Button)(this.findViewById(i));
            // Rows start two gaps from the top and step down by one bar plus one gap; with
            // setupSpace 10 and setupBtnH 60, the third button sits at 20 + 2 × 70 = 160.
            org_y = UILogic.setupSpace * 2 + (size_h + UILogic.setupSpace) * i;
            button_r.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }
}
