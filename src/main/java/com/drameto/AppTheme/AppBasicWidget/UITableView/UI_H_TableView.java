/*
 * A horizontal list that mirrors the vertical one column for column: x and width replace y and
 * height, and listCellW replaces listCellH. reloadData lays out columns from the left edge on
 * every layout pass. scroDidChange extends one side and recycles one cell at the other as the
 * horizontal offset moves. scroll_To_cell rebuilds the visible columns around one column. Cells
 * leaving visibleArray go to reuse_Array for find_Reuse_Cell. No layout path here assigns
 * cell.delegate, so a cell reports taps only if its delegate was set, for example by
 * find_Reuse_Cell.
 */
package com.drameto.AppTheme.AppBasicWidget.UITableView;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_H_Scrollview;

import java.util.ArrayList;
import java.util.List;

public class UI_H_TableView extends Basic_H_Scrollview implements UI_Reuse_Cell.UI_Reuse_Cell_Listener {

    //总共有多少个 cell
    int cell_Count;
    //回收池
    List<UI_Reuse_Cell> reuse_Array = new ArrayList<>();
    //现有的显示cell
    List<UI_Reuse_Cell> visibleArray = new ArrayList<>();
    private UI_H_TableView_Listener h_delegate;

    public void setH_delegate(UI_H_TableView_Listener h_delegate) {
        this.h_delegate = h_delegate;
    }

    public UI_H_TableView(Context context) {
        super(context);
    }

    /**
     * Each layout pass rebuilds all columns and scrolls back to x 0.
     */
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        reloadData();
    }

    /**
     * When Ischange is true, the leftmost cell is recycled once it ends before the offset, and
     * columns are appended on the right. Otherwise the rightmost cell is recycled once it starts
     * past the right edge, and columns are prepended on the left.
     */
    @Override
    protected void scroDidChange(Basic_H_Scrollview h_scrollview, Boolean Ischange, int c_Scroll_W) {

        if (visibleArray.isEmpty()) {
            return;
        }

        UI_Reuse_Cell visible_first =visibleArray.get(0);
        UI_Reuse_Cell visible_last = visibleArray.get(visibleArray.size() - 1);

        int first_id=visible_first.getId();
        int last_id=visible_last.getId();

        if(Ischange){

            //手指移动

            //visible_first 从可视区域移除
            if(visible_first.max_x < c_Scroll_W){
                visibleArray.remove(visible_first);
                reuse_Array.add(visible_first);
            }


            //添加新的 visible_last后面一个
            float head_x = visible_last.max_x;

            // Example: offset 200, width 300, last max_x 450, columns 80 wide: 500 > 450 adds a
            // column at 450..530, then 500 > 530 fails.
            while ((c_Scroll_W+width) >head_x && last_id + 1 < cell_Count) {

                UI_Reuse_Cell cell=h_delegate.cusListCell(this,last_id+1);

                int cell_w=h_delegate.listCellW(this,last_id+1);

                cell.setFrame_2((int)head_x, 0, cell_w,height);

                cell.setId( last_id + 1);

                head_x+=cell_w;

                visibleArray.add(cell);

                visible_last = visibleArray.get(visibleArray.size() - 1);
                last_id= visible_last.getId();

            }

        }else {

            //首尾交换
            if ((c_Scroll_W + width) < visible_last.min_x) {
                visibleArray.remove(visible_last);
                reuse_Array.add(visible_last);
            }

            //前面的缓冲
            float tail_x = visible_first.min_x;

            // Each prepended column ends where the current first column starts. The loop runs
            // until tail_x reaches the offset.
            while (tail_x > c_Scroll_W) {

                UI_Reuse_Cell cell = h_delegate.cusListCell(this, first_id - 1);

                int cell_w = h_delegate.listCellW(this, first_id - 1);

                float cellX = tail_x - cell_w;
                cell.setFrame_2((int)cellX, 0, cell_w, height);
                cell.setId( first_id - 1);
                tail_x -= cell_w;

                visibleArray.add(0, cell);
                visible_first = visibleArray.get(0);
                first_id= visible_first.getId();
            }

        }

    }

    @Override
    public void cellTouch(UI_Reuse_Cell v1, int cell_id) {
        h_delegate.cellTouch(this,v1,cell_id);
    }

    /**
     * Removes and returns the front pooled cell, giving it this view as delegate if it has none.
     * Returns null on an empty pool.
     */
    public UI_Reuse_Cell find_Reuse_Cell(){

        if(reuse_Array.size()>0){

            UI_Reuse_Cell table=reuse_Array.get(0);

            if (table.delegate== null) {
                table.setDelegate(this);
            }

            reuse_Array.remove(0);
            return table;
        }


        return null;
    }

    /**
     * cusListCell must not return null, since setId and setFrame_2 are called on its result
     * straight away.
     */
    public interface UI_H_TableView_Listener{

        //总共有多少个
        int listSubCount(UI_H_TableView tv);

        // 每个宽度 是 多少
        int listCellW(UI_H_TableView tv,int k);

        //自定义 view
        UI_Reuse_Cell cusListCell(UI_H_TableView tv,int id);


        void cellTouch(UI_H_TableView tvi, UI_Reuse_Cell v1, int id);
    }





    //全部刷新
    public void reloadData() {


        // Visible cells go back to the pool before the rebuild.
        for (int k = 0; k <visibleArray.size() ; k++) {
            UI_Reuse_Cell v_cell= visibleArray.get(k);
            reuse_Array.add(v_cell);
        }

        visibleArray.clear();

        //完成 对 v 的每个cell g 组装
        if (h_delegate != null) {

            cell_Count = h_delegate.listSubCount(this);

            // A column is requested only when its left edge is at or before the right edge, but
            // every width counts toward the content width. Example: width 200, columns 90 wide:
            // columns at 0, 90 and 180 are built, the one at 270 is not.
            int head_x=0;

            //计算列宽
            for (int k = 0; k <cell_Count ; k++) {

                int cell_w=h_delegate.listCellW(this,k);


                //添加可视
                if (head_x <= width) {
                    UI_Reuse_Cell v = h_delegate.cusListCell(this, k);
                    v.setId(k);
                    v.setFrame_2(head_x, 0, cell_w, height);
                    visibleArray.add(v);
                }

                head_x += cell_w;
            }

            setContentSize(head_x,height);
            scrollTo(0,0);

        }

    }


    //自动 滚到 给定 cell
    public void scroll_To_cell(int k){

        // After the loop, head_x is column k's left edge and cell_w its width.
        int head_x=0;
        int cell_w = 0;

        for (int i = 0; i<cell_Count ; i++) {
            cell_w=h_delegate.listCellW(this,i);
            if(i==k){
                break;
            }

            head_x += cell_w;
        }

        // Example: width 300, columns 100 wide, k = 5: head_x 500 gives scr_x = 500 - 150 + 50 =
        // 400. Near the start 0 is used; past size_w minus half the width, size_w - width is used.
        int scr_x;

        //scr_x 居中

        if(head_x<width/2){
            scr_x=0;
        }else if(head_x>(size_w-width/2)){
            scr_x=size_w-width;
        }else {
            scr_x=head_x-width/2+cell_w/2;
        }

        //重置 偏移量
        scrollTo(scr_x,0);

        for (int m = 0; m <visibleArray.size() ; m++) {
            UI_Reuse_Cell v_cell= visibleArray.get(m);
            reuse_Array.add(v_cell);
        }
        visibleArray.clear();

        UI_Reuse_Cell mv=h_delegate.cusListCell(this,k);
        mv.setId(k);
        mv.setFrame_2(head_x,0,cell_w,height);

        visibleArray.add(mv);


        // Builds leftward from column k until the left edge reaches scr_x or column 0 is placed.
        if(k!=0){

            int first_id=k-1;
            int min_x = mv.min_x;

            while(min_x>scr_x && first_id >= 0){

                UI_Reuse_Cell v = h_delegate.cusListCell(this, first_id);
                v.setId(first_id);
                int cellW = h_delegate.listCellW(this, first_id);
                v.setFrame_2(min_x-cellW, 0,cellW, height);

                min_x = v.min_x;
                first_id -= 1;

                visibleArray.add(0,v);

            }
        }

        // Builds rightward until scr_x + width is covered or the ids run out.
        int last_id = k + 1;

        if(last_id<cell_Count){

            int max_x = mv.max_x;

            while (max_x < scr_x + width && last_id < cell_Count) {

                UI_Reuse_Cell v = h_delegate.cusListCell(this, last_id);
                v.setId(last_id);
                int cellW = h_delegate.listCellW(this, last_id);
                v.setFrame_2(max_x, 0, cellW, height);

                max_x= v.max_x;

                last_id += 1;

                visibleArray.add( v);
            }
        }

    }

    //部分 重写刷新

    public void reloadData_to_cell(int k) {

        // Moves the visible cell with id k to the pool's front, then asks the delegate for column
        // k again; the result is not placed or stored. Nothing happens if k is not visible.
        for (int m = 0; m < visibleArray.size(); m++) {

            UI_Reuse_Cell cell = visibleArray.get(m);
            int cell_id=cell.getId();
            if (cell_id == k) {
                reuse_Array.add(0,cell);
                h_delegate.cusListCell(this, cell.getId());
                break;
            }

        }

    }


    public  void reload_visible_Data(){
        // Each visible cell goes to the pool's front just before its own cusListCell call.
        for (int m = 0; m < visibleArray.size(); m++) {
            UI_Reuse_Cell cell = visibleArray.get(m);
            reuse_Array.add(0,cell);
            h_delegate.cusListCell(this, cell.getId());
        }
    }
}
