/*
 * A panel with a full-size background image, a title strip across the top and a KSListView filling
 * the rest. It adapts the list's data-source and tap callbacks to its own listener, passing itself
 * rather than the inner list. setDelegate must be called before the list gets any callbacks from
 * this class.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.tq_22_mid.R;

public class TitleListView extends Basic_View {
    /**
     * Kept so that the anonymous listener below can pass this panel, since inside it this refers
     * to the listener.
     */
    private TitleListView self = this;
    private TitleListView_Listener delegate;

    private Basic_ImageView bgImageV;
    private Basic_ImageView title_bgImgV;
    private Basic_Label titleTV;
    private KSListView listView;

    public interface TitleListView_Listener {
        int listSubCount(TitleListView _vTitleListV);

        KSListCell cusListCell(TitleListView _vTitleListV, int _cell_index);

        int listCellH(TitleListView _vTitleListV);

        void cellTouch(KSListCell _vListCell, int _cell_index);
    }

    public void setDelegate(TitleListView_Listener dele) {
        delegate = dele;

        // The delegate is checked on each callback, so with none set the list sees 0 rows, null
        // cells and 0 cell height.
        listView.setDelegate(new KSListView.KSListView_Listener() {
            @Override
            public int listSubCount(KSListView _vListV) {
                if (delegate != null)
                    return delegate.listSubCount(self);

                return 0;
            }

            @Override
            public KSListCell cusListCell(KSListView _vListV, int _cell_index) {
                if (delegate != null)
                    return delegate.cusListCell(self, _cell_index);

                return null;
            }

            @Override
            public int listCellH(KSListView _vListV) {
                if (delegate != null)
                    return delegate.listCellH(self);

                return 0;
            }

            @Override
            public void cellTouch(KSListCell _vCell, int _cell_index) {
                if (delegate != null)
                    delegate.cellTouch(_vCell, _cell_index);

            }
        });
    }

    public void reloadData() {
        listView.reloadData();
    }

    public void setTitle(String _title) {
        titleTV.setText(_title);
    }

    public void setTitle(int _Res) {
        // Resolves the id through the view's Resources, which throws for an id that does not
        // exist.
        String _title = getResources().getString(_Res);
        titleTV.setText(_title);
    }

    public TitleListView(Context context) {
        super(context);

        bgImageV = new Basic_ImageView(context);
        addView(bgImageV);
        bgImageV.setImage(R.mipmap.bg_listview);
        bgImageV.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);

        title_bgImgV = new Basic_ImageView(context);
        addView(title_bgImgV);
        title_bgImgV.setImage(R.mipmap.bg_listview_title);
        title_bgImgV.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);

        titleTV = new Basic_Label(context);
        addView(titleTV);
        titleTV.setText("TitleListView");
        titleTV.setFontSize(30);
        titleTV.setTextColor(R.color.white);
        titleTV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);

        listView = new KSListView(context);
        listView.setVerticalScrollBarEnabled(false);
        addView(listView);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = org_y = 0;
        size_w = width;
        size_h = height;
        bgImageV.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = org_y = 0;
        size_w = width;
        // The title strip height scales with width at 60/414; e.g. width 414 gives 60 and width
        // 828 gives 120.
        size_h = width * 60 / 414;
        title_bgImgV.setFrame_2(org_x, org_y, size_w, size_h);

        // The title text is inset by width/20 on each side; e.g. width 414 gives x 20 and 374
        // wide.
        org_x = width / 20;
        org_y = 0;
        size_w = width - org_x * 2;
        titleTV.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        // The list starts under the title label's bottom edge and takes the remaining height.
        org_y = titleTV.max_y;
        size_w = width;
        size_h = height - org_y;
        listView.setFrame_2(org_x, org_y, size_w, size_h);
    }
}
