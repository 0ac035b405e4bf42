/*
 * Builds a rounded panel with a title and up to three rows: frequency, gain and Q. Each row has a
 * minus button, a value label and a plus button. setupNeed chooses the title and which rows show,
 * and updateEqCurveInfo formats numbers into the labels. Every button carries a Curve_InfoTag, and
 * a tap reaches btn_Touch, which turns that tag into a KSEnum.Curve_Info_PresseType plus an
 * add-or-subtract flag and passes both to the listener given to setCurve_InfoListener.
 * setAlphaFocus dims or restores the whole panel.
 */
package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class Curve_Info extends Basic_View implements Basic_Button.ButtonTap_Listener {

    /**
     * Stored as each button's view tag, so one shared tap handler can tell the six buttons apart.
     */
    enum Curve_InfoTag
    {
        Freq_Sub,
        Freq_Add,
        Gain_Sub,
        Gain_Add,
        Q_Sub,
        Q_Add
    }

    private Basic_Label title;
    private Basic_Button freq_sub;
    private Basic_Label freq_info;
    private Basic_Button freq_add;
    private Basic_Button gain_sub;
    private Basic_Label gain_info;
    private Basic_Button gain_add;
    private Basic_Button q_sub;
    private Basic_Label q_info;
    private Basic_Button q_add;

    /**
     * Stroke width of the outline drawn in dispatchDraw: one dp rounded to whole pixels by
     * dipToPx.
     */
    private int pointPix;

    /**
     * Last value passed to setAlphaFocus; the constructor leaves it false.
     */
    public Boolean alphaFocus = false;

    public interface Curve_InfoListener
    {
        /**
         * Called once per tap with the value to change and whether to raise (true) or lower
         * (false) it.
         */
        void eqCurveInfoViewPresse(KSEnum.Curve_Info_PresseType eqCurveInfoViewPreeseType, Boolean isAdd);
    }

    private Curve_InfoListener mCurve_InfoListener;

    public Curve_Info(Context context) {
        super(context);

        pointPix = dipToPx(context);

        title = new Basic_Label(context);
        freq_sub = new Basic_Button(context);
        freq_info = new Basic_Label(context);
        freq_add = new Basic_Button(context);

        gain_sub = new Basic_Button(context);
        gain_info = new Basic_Label(context);
        gain_add = new Basic_Button(context);

        q_sub = new Basic_Button(context);
        q_info = new Basic_Label(context);
        q_add = new Basic_Button(context);

        addView(title);
        addView(freq_sub);
        addView(freq_info);
        addView(freq_add);

        addView(gain_sub);
        addView(gain_info);
        addView(gain_add);
        
        addView(q_sub);
        addView(q_info);
        addView(q_add);

        // The panel is the tap delegate of all six buttons, and the tags set next are what
        // btn_Touch reads to tell them apart.
        freq_sub.setDelegate(this);
        freq_add.setDelegate(this);
        gain_sub.setDelegate(this);
        gain_add.setDelegate(this);
        q_sub.setDelegate(this);
        q_add.setDelegate(this);

        freq_sub.setTag(Curve_InfoTag.Freq_Sub);
        freq_add.setTag(Curve_InfoTag.Freq_Add);
        gain_sub.setTag(Curve_InfoTag.Gain_Sub);
        gain_add.setTag(Curve_InfoTag.Gain_Add);
        q_sub.setTag(Curve_InfoTag.Q_Sub);
        q_add.setTag(Curve_InfoTag.Q_Add);

        freq_sub.setBgImage(R.mipmap.curve_info_sub, Basic_Button.ButtonState.ButtonState_Normal);
        freq_add.setBgImage(R.mipmap.curve_info_add, Basic_Button.ButtonState.ButtonState_Normal);
        gain_sub.setBgImage(R.mipmap.curve_info_sub, Basic_Button.ButtonState.ButtonState_Normal);
        gain_add.setBgImage(R.mipmap.curve_info_add, Basic_Button.ButtonState.ButtonState_Normal);
        q_sub.setBgImage(R.mipmap.curve_info_sub, Basic_Button.ButtonState.ButtonState_Normal);
        q_add.setBgImage(R.mipmap.curve_info_add, Basic_Button.ButtonState.ButtonState_Normal);
        freq_sub.setTitle("-", Basic_Button.ButtonState.ButtonState_Normal);
        freq_add.setTitle("+", Basic_Button.ButtonState.ButtonState_Normal);
        gain_sub.setTitle("-", Basic_Button.ButtonState.ButtonState_Normal);
        gain_add.setTitle("+", Basic_Button.ButtonState.ButtonState_Normal);
        q_sub.setTitle("-", Basic_Button.ButtonState.ButtonState_Normal);
        q_add.setTitle("+", Basic_Button.ButtonState.ButtonState_Normal);
        for (Basic_Button btn : new Basic_Button[]{freq_sub, freq_add, gain_sub, gain_add, q_sub, q_add})
            btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);

        title.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        freq_info.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        gain_info.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        q_info.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);

        title.setTextColor(R.color.white);
        freq_info.setTextColor(R.color.white);
        gain_info.setTextColor(R.color.white);
        q_info.setTextColor(R.color.white);

        // Panels start unfocused: drawn at 65% opacity and not activated.
        setAlphaFocus(false);
    }

    /**
     * A false flag hides that row's minus button, label and plus button together; the title is set
     * every time. layoutSubviews still gives hidden rows their space, so the visible rows keep
     * their positions.
     */
    public void setupNeed(String titleStr, Boolean freq, Boolean gain, Boolean q)
    {
        title.setText(titleStr);

        freq_sub.hidden(!freq);
        freq_info.hidden(!freq);
        freq_add.hidden(!freq);

        gain_sub.hidden(!gain);
        gain_info.hidden(!gain);
        gain_add.hidden(!gain);

        q_sub.hidden(!q);
        q_info.hidden(!q);
        q_add.hidden(!q);
    }

    public void updateEqCurveInfo(float freq, float gain, float q)
    {
        String freqStr;
        // Values of 1000 and up are shown in kHz with one decimal, so 1500 becomes Freq:1.5kHz;
        // lower values stay in Hz, so 250 gives Freq:250.0Hz.
        if (freq >= 1000)
        {
            float kHz = freq/1000;
            freqStr = String.format("Freq:%.1fkHz", kHz);
        }
        else
        {
            freqStr = String.format("Freq:%.1fHz", freq);
        }

        freq_info.setText(freqStr);

        String gainStr;
        // Only positive gains get an explicit plus sign: 3 shows as Gain:+3.0dB, -3 as Gain:-3.0dB
        // and 0 as Gain:0.0dB.
        if (gain > 0)
        {
            gainStr = String.format("Gain:+%.1fdB", gain);
        }
        else
        {
            gainStr = String.format("Gain:%.1fdB", gain);
        }

        gain_info.setText(gainStr);

        String qStr = String.format("Q:%.1fdB", q);

        q_info.setText(qStr);
    }

    /**
     * Focused panels are fully opaque and activated; unfocused ones are drawn at 65% opacity and
     * deactivated.
     */
    public void setAlphaFocus(Boolean isFocus)
    {
        alphaFocus = isFocus;

        if (alphaFocus)
        {
            setAlpha(1.0f);
        }
        else
        {
            setAlpha(0.65f);
        }

        setActivated(alphaFocus);

    }

    @Override
    public void btn_Touch(Basic_Button btn) {

        // The tag is always one of the six values set in the constructor, so the switch sets both
        // outputs. The values assigned before the switch only serve as placeholders.
        Curve_InfoTag curve_InfoTag = (Curve_InfoTag) btn.getTag();
        Boolean isAdd = false;

        KSEnum.Curve_Info_PresseType curve_Info_PresseType = KSEnum.Curve_Info_PresseType.Curve_Info_PresseType_Freq;

        switch (curve_InfoTag)
        {
            case Freq_Sub:
            {
                curve_Info_PresseType = KSEnum.Curve_Info_PresseType.Curve_Info_PresseType_Freq;
                isAdd = false;
            }
                break;
            case Freq_Add:
            {
                curve_Info_PresseType = KSEnum.Curve_Info_PresseType.Curve_Info_PresseType_Freq;
                isAdd = true;
            }
                break;
            case Gain_Sub:
            {
                curve_Info_PresseType = KSEnum.Curve_Info_PresseType.Curve_Info_PresseType_Gain;
                isAdd = false;
            }
                break;
            case Gain_Add:
            {
                curve_Info_PresseType = KSEnum.Curve_Info_PresseType.Curve_Info_PresseType_Gain;
                isAdd = true;
            }
                break;
            case Q_Sub:
            {
                curve_Info_PresseType = KSEnum.Curve_Info_PresseType.Curve_Info_PresseType_Q;
                isAdd = false;
            }
                break;
            case Q_Add:
            {
                curve_Info_PresseType = KSEnum.Curve_Info_PresseType.Curve_Info_PresseType_Q;
                isAdd = true;
            }
                break;
        }

        // With no listener registered, the tap has no effect.
        if (mCurve_InfoListener != null)
        {
            mCurve_InfoListener.eqCurveInfoViewPresse(curve_Info_PresseType, isAdd);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Font sizes scale with panel width: 8% for the title and 6.5% for the three value labels.
        title.setFontSize((float) (width * 0.08));
        freq_info.setFontSize((float) (width * 0.065));
        gain_info.setFontSize((float) (width * 0.065));
        q_info.setFontSize((float) (width * 0.065));

        // Height is split into nine units, three for the title and two for each row. For example,
        // a 200 x 180 panel gives units of 20, a 60 px title, 40 x 40 buttons and 120 px wide
        // labels.
        float item_h = height/9;

        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = (int)(3*item_h);

        title.setFrame_2(org_x , org_y, size_w, size_h);

        org_x = 0;
        org_y = title.max_y;
        size_w = (int)(2*item_h);
        size_h = (int)(2*item_h);
        freq_sub.setFrame_2(org_x, org_y, size_w , size_h);

        org_x = freq_sub.max_x;
        org_y = title.max_y;
        // size_w still holds the minus button's width here, so the label fills exactly the space
        // between two square buttons.
        size_w = width - (2*size_w);
        size_h = (int)(2*item_h);
        freq_info.setFrame_2(org_x, org_y, size_w , size_h);

        // The plus button starts where the label ends and copies the minus button's width, which
        // keeps the row symmetric.
        org_x = freq_info.max_x;
        org_y = title.max_y;
        size_w = freq_sub.width;
        size_h = (int)(2*item_h);
        freq_add.setFrame_2(org_x, org_y, size_w , size_h);

        org_x = 0;
        org_y = freq_sub.max_y;
        size_w = (int)(2*item_h);
        size_h = (int)(2*item_h);
        gain_sub.setFrame_2(org_x, org_y, size_w , size_h);

        // The lower rows reuse the first row's x edges (freq_sub.max_x, freq_info.max_x) so the
        // three columns line up. Each row starts at the previous row's max_y.
        org_x = freq_sub.max_x;
        org_y = freq_sub.max_y;
        size_w = width - (2*size_w);
        size_h = (int)(2*item_h);
        gain_info.setFrame_2(org_x, org_y, size_w , size_h);

        org_x = freq_info.max_x;
        org_y = freq_sub.max_y;
        size_w = freq_sub.width;
        size_h = (int)(2*item_h);
        gain_add.setFrame_2(org_x, org_y, size_w , size_h);

        org_x = 0;
        org_y = gain_sub.max_y;
        size_w = (int)(2*item_h);
        size_h = (int)(2*item_h);
        q_sub.setFrame_2(org_x, org_y, size_w , size_h);

        org_x = freq_sub.max_x;
        org_y = gain_sub.max_y;
        size_w = width - (2*size_w);
        size_h = (int)(2*item_h);
        q_info.setFrame_2(org_x, org_y, size_w , size_h);

        org_x = freq_info.max_x;
        org_y = gain_sub.max_y;
        size_w = freq_sub.width;
        size_h = (int)(2*item_h);
        q_add.setFrame_2(org_x, org_y, size_w , size_h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Fills a black rounded rectangle, then strokes the same shape pointPix wide in the given
        // ARGB colour. Children are drawn last, so they sit on top of both.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawRoundRect(0, 0, width, height, 10 ,10, paint);

        paint.setColor(Color.parseColor("#9600FF00"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(pointPix);
        canvas.drawRoundRect(0, 0, width, height, 10 ,10, paint);

        super.dispatchDraw(canvas);
    }

    public void setCurve_InfoListener(Curve_InfoListener mCurve_InfoListener) {
        this.mCurve_InfoListener = mCurve_InfoListener;
    }

    /**
     * Rounds one dp to whole pixels; at a density of 2.625 this gives (int)(2.625 + 0.5) = 3.
     */
    private static int dipToPx(Context context)
    {
        final float densityPerDip = context.getResources().getDisplayMetrics().density;
        return (int)(1 * densityPerDip + 0.5f);
    }
}
