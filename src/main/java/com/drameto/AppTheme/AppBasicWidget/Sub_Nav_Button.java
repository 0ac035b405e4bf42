/*
 * A nav button with white size-25 title text whose title area starts after a height-wide square on
 * the left.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.tq_22_mid.R;

public class Sub_Nav_Button extends Basic_Button {
    public Sub_Nav_Button(Context context) {
        super(context);

        this.setTitleColor(R.color.white, ButtonState.ButtonState_Normal);
        this.setFontSize(25);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // E.g. width 300 and height 60 give a title frame at x 60, 230 wide, leaving 10 at the
        // right.
        setTitleFrame(height, 0, width - height - 10, height);
    }
}
