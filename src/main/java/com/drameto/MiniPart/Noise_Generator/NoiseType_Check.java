/*
 * Vertical list of three check buttons, one per noise type, that acts as a single-choice group
 * bound to the setup item's noiseType. A tap moves the check mark, writes the new type into the
 * setup item and posts it as a noise packet. update_NoiseType works the other way round: it reads
 * the setup item and moves the mark. lastCheckBtn tracks the checked button so that only one is
 * marked at a time.
 */
package com.drameto.MiniPart.Noise_Generator;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class NoiseType_Check extends Basic_View {
    int[] noiseArray = {R.string.home_132, R.string.home_133, R.string.home_134};
    private SetupItem setupItem;
    NoiseType_CheckBtn lastCheckBtn;

    public NoiseType_Check(Context context) {
        super(context);

        setupItem = ProHandle.getSetupItem();

        for (int i = 0; i < noiseArray.length; i++) {
            NoiseType_CheckBtn noiseType_checkBtn = new NoiseType_CheckBtn(context);
            // The loop index doubles as the view id, which layoutSubviews and update_NoiseType
            // rely on to find each button with findViewById.
            noiseType_checkBtn.setId(i);
            addView(noiseType_checkBtn);

            noiseType_checkBtn.setName(noiseArray[i]);

            if (i == 0) {
                noiseType_checkBtn.setNoiseType(KSEnum.NoiseType.NoiseType_Sine);
            } else if (i == 1) {
                noiseType_checkBtn.setNoiseType(KSEnum.NoiseType.NoiseType_White);
            } else if (i == 2) {
                noiseType_checkBtn.setNoiseType(KSEnum.NoiseType.NoiseType_Pink);
            }

            //设定当前选择
            if (setupItem.noiseType == noiseType_checkBtn.noiseType) {
                noiseType_checkBtn.setCheck(true);
                lastCheckBtn = noiseType_checkBtn;
            }

            noiseType_checkBtn.setNoiseType_checkBtn_listener(new NoiseType_CheckBtn.NoiseType_CheckBtn_Listener() {
                @Override
                public void noiseType_check(NoiseType_CheckBtn button) {
                    // Tapping the button that is already checked sends nothing.
                    if (button == lastCheckBtn) {
                        return;
                    } else {
                        lastCheckBtn.setCheck(false);
                        lastCheckBtn = button;
                        lastCheckBtn.setCheck(true);

                        setupItem.noiseType = button.noiseType;
                        // The type is sent in its integer form from enumToInt.
                        int noiseType = setupItem.noiseType.enumToInt();
                        KSSendData.postCom(KSEnum.PacketType.Packet_Noise, KSEnum.SignalType.Signal_Main, 0, 1, KSEnum.DataType.DataType_Int, noiseType);    //同步噪音类型
                    }
                }
            });
        }
    }


    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        spaceX = width / 10;
        org_x = spaceX;
        size_w = width - org_x - spaceX;
        int count = noiseArray.length;
        // Rows are height / (count + 1) tall and the leftover is split into count + 1 gaps; e.g.
        // height 400 gives rows of 100 and gaps of 25, so the rows start at 25, 150 and 275.
        size_h = height / (count + 1);
        spaceY = (height - size_h * count) / (count + 1);

        for (int i = 0; i < count; i++) {
            NoiseType_CheckBtn noiseType_checkBtn = (NoiseType_CheckBtn) findViewById(i);
            org_y = spaceY + (spaceY + size_h) * i;
            noiseType_checkBtn.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    //更新噪音类型
    public void update_NoiseType() {
        int count = noiseArray.length;
        for (int i = 0; i < count; i++) {
            NoiseType_CheckBtn noiseType_checkBtn = (NoiseType_CheckBtn) findViewById(i);

            //设定当前选择
            if (setupItem.noiseType == noiseType_checkBtn.noiseType) {
                lastCheckBtn.setCheck(false);
                noiseType_checkBtn.setCheck(true);
                lastCheckBtn = noiseType_checkBtn;
                break;
            }
        }
    }
}
