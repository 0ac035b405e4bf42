/*
 * One row of the noise type picker: a name label, an icon for its noise type, and a round check
 * button drawn over a background image. Tapping the check button does not change its own state. It
 * only reports the row to the listener, and the owner decides whether to call setCheck.
 */
package com.drameto.MiniPart.Noise_Generator;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class NoiseType_CheckBtn extends Basic_View {
    public interface NoiseType_CheckBtn_Listener {
        void noiseType_check(NoiseType_CheckBtn noiseType_checkBtn);
    }

    /**
     * Kept so the anonymous tap listener can pass the row itself, since this inside the listener
     * refers to the listener.
     */
    NoiseType_CheckBtn self = this;
    private NoiseType_CheckBtn_Listener noiseType_checkBtn_listener;
    Basic_Label nameTv;
    Basic_ImageView imageV;
    Basic_ImageView checkBgImgV;
    Basic_Button checkBtn;

    public KSEnum.NoiseType noiseType;

    public void setNoiseType_checkBtn_listener(NoiseType_CheckBtn_Listener listener) {
        noiseType_checkBtn_listener = listener;
    }

    public void setName(String name) {
        nameTv.setText(name);
    }

    public void setName(int resourceId) {
        nameTv.setText(getResources().getString(resourceId));
    }

    /**
     * Also picks the icon; a type other than sine, white or pink leaves the icon unchanged.
     */
    public void setNoiseType(KSEnum.NoiseType noiseType) {
        this.noiseType = noiseType;
        if (noiseType == KSEnum.NoiseType.NoiseType_Sine) {
            imageV.setImage(R.mipmap.noise_sine_wave);
        } else if (noiseType == KSEnum.NoiseType.NoiseType_White) {
            imageV.setImage(R.mipmap.noise_white_noise);
        } else if (noiseType == KSEnum.NoiseType.NoiseType_Pink) {
            imageV.setImage(R.mipmap.noise_pink_noise);
        }
    }

    public void setCheck(Boolean isCheck) {
        checkBtn.setSelecteMe(isCheck);
    }

    public NoiseType_CheckBtn(Context context) {
        super(context);
        addView(nameTv = new Basic_Label(context));
        nameTv.setTextColor(R.color.white);
        nameTv.setFontSize(25);

        addView(imageV = new Basic_ImageView(context));
        imageV.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);

        addView(checkBgImgV = new Basic_ImageView(context));
        checkBgImgV.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);
        checkBgImgV.setImage(R.mipmap.noise_check_off);
        addView(checkBtn = new Basic_Button(context));
        checkBtn.setBgImage(R.mipmap.noise_check_off, Basic_Button.ButtonState.ButtonState_Normal);
        checkBtn.setBgImage(R.mipmap.noise_check_on, Basic_Button.ButtonState.ButtonState_Selected);
        checkBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                // With no listener set, taps are ignored.
                if (noiseType_checkBtn_listener != null) {
                    noiseType_checkBtn_listener.noiseType_check(self);
                }
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        org_y = 0;
        size_w = width / 3;
        size_h = height;
        nameTv.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = 0;
        size_h = height;
        size_w = size_h;
        org_x = width - size_w;
        // The check background is a square of full height, flush with the right edge.
        checkBgImgV.setFrame_2(org_x, org_y, size_w, size_h);

        // The check button is inset by an eighth of the height on the top, bottom and right, so it
        // sits centred in that square.
        space = height / 8;
        org_y = space;
        size_h = height - space * 2;
        size_w = size_h;
        org_x = width - space - size_w;
        checkBtn.setFrame_2(org_x, org_y, size_w, size_h);

        // The icon fills four fifths of the gap between the label and the check button, using the
        // button's top and height; e.g. width 300 and height 80 give a label from 0 to 100, a
        // button at x 230 of size 60, and an icon at x 100, width 104, y 10, height 60.
        size_w = (checkBtn.min_x - nameTv.max_x) * 4 / 5;

        org_x = nameTv.max_x;
        size_h = checkBtn.size_h;
        imageV.setFrame_2(org_x, org_y, size_w, size_h);
    }
}
