/*
 * A vertical scrolling list that asks a listener for a row count, one fixed row height and one
 * cell per index, then stacks the cells top to bottom at full width. setDelegate builds the cells
 * and gives each its index as view id. reloadData and layoutSubviews later find each cell by that
 * id and place row i at y = cellH*i. A touch on any cell is passed to the listener's cellTouch.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

public class KSListView extends Basic_Scrollview{

    public interface KSListView_Listener{
        int listSubCount(KSListView listView);
        KSListCell cusListCell(KSListView listView,int index);

        int listCellH(KSListView listView);

        void cellTouch(KSListCell ksListCell, int index);
    }

    private KSListView_Listener delegate;


    public void setDelegate(KSListView_Listener _delegate){
        delegate=_delegate;
        // Count and height are read only here, so later changes in the listener show up only when
        // reloadData calls this method again.
        subCount=delegate.listSubCount(this);
        cellH=delegate.listCellH(this);
        KSListCell ksListCell;
        for(int i=0;i<subCount;i++){
            ksListCell=delegate.cusListCell(this,i);
            ksListCell.setDelegate(new KSListCell.KSListCell_Listener() {
                @Override
                public void cellTouch(KSListCell ksListCell, int i) {
                    self.delegate.cellTouch(ksListCell,i);
                }
            });

            // The row index doubles as the view id so findViewById(i) can recover this cell during
            // layout.
            ksListCell.setId(i);
            addSubView(ksListCell);
        }
    }

    public void  reloadData(){
        // Old cells are dropped before setDelegate adds a fresh set carrying the same ids.
        removeSubViews();
        setDelegate(delegate);
        KSListCell ksListCell;
        for(int i=0;i<subCount;i++){
            ksListCell=(KSListCell)findViewById(i);
            ksListCell.setFrame_2(0,cellH*i,size_w,cellH);
        }
        // Content height is rows times row height: 5 rows of 40 give 200.
        setContentSize(size_w,subCount*cellH);
    }
     KSListView self=this;

    int subCount;
          int sub_h;
         /**
          * Default row height until setDelegate replaces it with the listener's listCellH.
          */
         int cellH=40;

    public KSListView(Context context) {
        super(context);
    }


    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        KSListCell ksListCell;
        for(int i=0;i<subCount;i++){
            ksListCell=(KSListCell)findViewById(i);
            ksListCell.setFrame_2(0,cellH*i,size_w,cellH);
        }
    }

    @Override
    public void setFrame_2(int _x, int _y, int _w, int _h) {
        // Content size is recomputed from the current row count before the frame edges are stored
        // and applied through layout.
        setContentSize(_w,cellH*subCount);
        min_x=_x;
        min_y=_y;
        max_x=_x+_w;
        max_y=_y+_h;
        layout(min_x,min_y,max_x,max_y);
    }

    Boolean subToHidden(Basic_View basic_view,int content_y){
        if(content_y>=basic_view.max_y&&content_y>=basic_view.min_y){
            return true;
        }
        else if(content_y+sub_h<=basic_view.max_y&&content_y+sub_h<=basic_view.min_y){
            return true;
        }
        return false;
    }

}
