/*
 * Builds a pop-up panel that shows DocItem entries as a six-column grid of buttons inside a scroll
 * view, with a title above and cancel and confirm buttons below. setDocListArray creates every
 * child view and must run before layoutSubviews, which reads both the list and the children it
 * made. Taps from all buttons come back to btn_Touch. A grid tap moves the single docCheck mark to
 * the tapped item. Confirm hands the marked item to the Doc_List_Delegate, or reports cancel when
 * nothing was marked.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.DocItem;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class Play_Doc_List extends Basic_View implements Basic_Button.ButtonTap_Listener {

    /**
     * Receives the cancel and confirm outcomes and may stay null, in which case cancel and confirm
     * taps reach no one.
     */
    private Doc_List_Delegate delegate;

    public void setDelegate(Doc_List_Delegate delegate) {
        this.delegate = delegate;
    }

    public interface  Doc_List_Delegate {
        void cancelBlock();
        void confirmBlock(DocItem docItem);
    }

    public Play_Doc_List(Context context) {
        super(context);
    }

    private Basic_Label title_TV;
    private Basic_Button cancel_Btn;
    private Basic_Button confirm_Btn;
    private Basic_Scrollview scrollview;
    public ArrayList<DocItem> docListArray;

    /**
     * Each call adds a fresh set of children. Each grid button gets its list index as its view id,
     * which layoutSubviews later uses to find it again inside the scroll view.
     */
    public void setDocListArray(ArrayList<DocItem> docListArray) {
        this.docListArray = docListArray;
        title_TV = new Basic_Label(context);
        addView(title_TV);
        cancel_Btn = new Basic_Button(context);
        addView(cancel_Btn);
        confirm_Btn = new Basic_Button(context);
        addView(confirm_Btn);
        scrollview = new Basic_Scrollview(context);
        addView(scrollview);

        title_TV.setText(R.string.home_088);
        title_TV.setTextColor(R.color.black);
        cancel_Btn.setTitle(R.string.home_091, Basic_Button.ButtonState.ButtonState_Normal);
        cancel_Btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        cancel_Btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        cancel_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        cancel_Btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        confirm_Btn.setTitle(R.string.home_053, Basic_Button.ButtonState.ButtonState_Normal);
        confirm_Btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        confirm_Btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        confirm_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        confirm_Btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);

        cancel_Btn.setDelegate(this);
        confirm_Btn.setDelegate(this);

        // The id, the delegate and the docItem field are set on each grid button so that btn_Touch
        // can read the item straight from the tapped button.
        for (int i = 0; i < docListArray.size(); i++) {
            DocItem docItem = docListArray.get(i);
            DocItem_Btn doc_Btn = new DocItem_Btn(context);
            doc_Btn.setDelegate(this);
            doc_Btn.setDocItem(docItem);
            scrollview.addSubView(doc_Btn);
            doc_Btn.setId(i);
            doc_Btn.docItem = docItem;
        }
    }


    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Worked example for width 400: space is 20 and the title spans x 20 to 380. The two
        // bottom buttons keep a 215:98 width-to-height ratio and are centred as a pair, with a gap
        // of two bar heights between them.
        space = width/20;
        org_x = space;  org_y = 0;
        size_w = width - org_x*2;
        size_h = (int)(UILogic.longBarH*1.5);
        title_TV.setFrame_2(org_x, org_y, size_w, size_h);
        int space2 = UILogic.longBarH*2;
        size_h = UILogic.longBarH;
        size_w = size_h*215/98;
        org_x = (width - size_w* 2 - space2)/2;
        org_y = height - space - size_h;
        cancel_Btn.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = cancel_Btn.max_x + space2;
        confirm_Btn.setFrame_2(org_x, org_y, size_w, size_h);


        org_x = title_TV.min_x;  org_y = title_TV.max_y;
        size_w = title_TV.width;
        // The scroll view takes the title's width and fills the gap between the title's bottom
        // edge and the buttons' top edge, less one space.
        size_h = confirm_Btn.min_y - org_y - space;
        scrollview.setFrame_2(org_x, org_y, size_w, size_h);
        // Grid cells are square, one sixth of the scroll view width. Index 7 lands in column 7%6 =
        // 1 and row 7/6 = 1. Seven items need a content height of two cells, since (7-1)/6+1 is 2.
        size_w = scrollview.size_w/6; size_h =size_w;
        for (int i = 0; i < docListArray.size(); i++) {
            DocItem_Btn doc_Btn = (DocItem_Btn)scrollview.findViewById(i);
            org_x = (i%6)*size_w;   org_y = (i/6)*size_h;
            doc_Btn.setFrame_2(org_x, org_y, size_w, size_h);
        }
        // rows in use: index of the last row plus one, at least one row
        scrollview.setContentSize(scrollview.size_w, ((docListArray.size() - 1)/6 +1)*size_h);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Fills the whole view with a rounded rectangle of radius 15 before drawing the children,
        // so the children appear on top of this background.
        start_X = 0;    start_Y = 0;
        end_X = width;  end_Y = height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.AppThemePopBgColor));
        float round_R = 15;
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, round_R, round_R, paint );
        super.dispatchDraw(canvas);
    }

    /**
     * The grid button currently marked. It is null until the first grid tap, which is why confirm
     * falls back to cancelBlock.
     */
    DocItem_Btn last_btn;
    @Override
    public void btn_Touch(Basic_Button basic_button) {
        if (basic_button == cancel_Btn) {
            if (delegate != null)
                delegate.cancelBlock();
        }
        else if (basic_button == confirm_Btn) {
            if (delegate != null) {
                if (last_btn != null) {
                    delegate.confirmBlock(last_btn.docItem);
                }
                else {
                    delegate.cancelBlock();
                }
            }

        }
        else {
            // Any button other than cancel and confirm is taken to be a grid button, since in this
            // class only those three kinds get this view as their delegate. The old mark is
            // cleared and redrawn through setDocItem before the new one is set, so at most one
            // item is left with docCheck true by this panel.
            DocItem_Btn doc_Btn = (DocItem_Btn)basic_button;
            if (last_btn != null) {
                DocItem docItem = last_btn.docItem;
                docItem.docCheck = false;
                last_btn.setDocItem(docItem);
            }
            last_btn = doc_Btn;
            DocItem docItem = doc_Btn.docItem;
            docItem.docCheck = true;
            last_btn.setDocItem(docItem);
        }
    }
}
