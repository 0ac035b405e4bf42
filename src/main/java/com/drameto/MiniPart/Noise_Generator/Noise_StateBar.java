/*
 * On/off bar for the noise generator: a bold title and a toggle button bound to the setup item's
 * noiseOn. A tap flips the button, writes the flag to the setup item and posts it as 1 or 0 in a
 * noise packet. update_noise_State redraws the button from the setup item without sending
 * anything.
 */
package com.drameto.MiniPart.Noise_Generator;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class Noise_StateBar extends Basic_View {
    Basic_Label noiseTv;
    Basic_Button noiseBtn;
    private SetupItem setupItem;

    public Noise_StateBar(Context context) {
        super(context);
        setupItem = ProHandle.getSetupItem();

        addView(noiseTv = new Basic_Label(context));
        noiseTv.setText(R.string.home_089);
        noiseTv.setFontBold(true);
        noiseTv.setFontSize(25);
        noiseTv.setTextColor(R.color.white);
        addView(noiseBtn = new Basic_Button(context));

        // TQ18 and TQ22 devices get a different button title from every other device type.
        switch (DeviceItem.deviceType) {
            case DeviceType_TQ18:
            case DeviceType_TQ22:
                noiseBtn.setTitle(R.string.home_329, Basic_Button.ButtonState.ButtonState_Normal);
                break;
            default:
                noiseBtn.setTitle(R.string.home_043, Basic_Button.ButtonState.ButtonState_Normal);
                break;
        }

        noiseBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        noiseBtn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        noiseBtn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        noiseBtn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);
        noiseBtn.setSelecteMe(setupItem.noiseOn);
        noiseBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                // The button toggles itself here, and the model follows the new visual state
                // rather than the reverse.
                button.setSelecteMe(!button.selecteMe);

                Boolean isOn = button.selecteMe;
                setupItem.noiseOn = isOn;

                int state = isOn ? 1 : 0;
                KSSendData.postCom(KSEnum.PacketType.Packet_Noise, KSEnum.SignalType.Signal_Main, 0, 0, KSEnum.DataType.DataType_Int, state);    //同步噪音开关状态
            }
        });

        noiseBtn.setSelecteMe(setupItem.noiseOn);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        org_y = 0;
        // The label takes a seventh of the width, and the button starts right after it.
        size_w = width / 7;
        size_h = height;
        noiseTv.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = noiseTv.max_x;
        // Button width keeps a 215 to 98 ratio to the height, so a height of 98 gives a width of
        // 215.
        size_w = height * 215 / 98;
        noiseBtn.setFrame_2(org_x, org_y, size_w, size_h);
    }


    //更新噪音开关状态
    public void update_noise_State() {
        noiseBtn.setSelecteMe(setupItem.noiseOn);
    }
}
