/*
 * A list cell view with a background image and a label, both sized to the cell's full bounds on
 * each layout. It reports a finished touch to its delegate with its own view id, which both table
 * views set to the row or column index.
 */
package com.drameto.AppTheme.AppBasicWidget.UITableView;

import android.content.Context;
import android.view.MotionEvent;

import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class UI_Reuse_Cell extends Basic_View {


    public Basic_Label label;

    /**
     * Left null, taps are dropped; both table views set it when it is missing.
     */
    public UI_Reuse_Cell_Listener delegate;

    protected Basic_ImageView bgImageV;


    public UI_Reuse_Cell(Context context) {
        super(context);

        bgImageV = new Basic_ImageView(context);
        bgImageV.setImage(R.mipmap.bg_cell_off);
        bgImageV.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);

        this.addView(bgImageV);

        label = new Basic_Label(context);

        this.addView(label);
    }

    /**
     * The label is stacked over the image, both filling the cell.
     */
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        bgImageV.setFrame_2(0, 0, width, height);

        label.setFrame_2(0, 0, width, height);
    }


    /**
     * Returning true on ACTION_DOWN claims the gesture so later events arrive here. MOVE and
     * CANCEL are ignored. Every other action, ACTION_UP included, is reported as a tap. All
     * actions except DOWN return false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {

            case MotionEvent.ACTION_DOWN:

                return true;

            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                if (delegate != null) {
                    delegate.cellTouch(this, getId());
                }
                break;
        }

        return false;
    }


    public void setDelegate(UI_Reuse_Cell_Listener delegate) {
        this.delegate = delegate;
    }


    public interface UI_Reuse_Cell_Listener {
        void cellTouch(UI_Reuse_Cell v1, int cell_id);
    }







    public void setBgImage(int resID) {
        bgImageV.setImage(resID);
    }
}
