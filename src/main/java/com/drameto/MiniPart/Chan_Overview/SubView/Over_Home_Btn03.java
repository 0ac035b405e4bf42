/*
 * Over_Home_Btn subclass with no changes of its own; construction and layout both defer to the
 * parent.
 */
package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

public class Over_Home_Btn03 extends Over_Home_Btn {
    public Over_Home_Btn03(Context context) {
        super(context);

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
    }
}
