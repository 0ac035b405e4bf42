/*
 * A vertical list that builds cells only for rows inside the viewport, asking UITableView_Listener
 * for the row count, each row's height and each row's cell. reloadData lays rows out from the top
 * and runs on every layout pass. scroDidChange then adds cells at one edge and recycles one at the
 * other as the offset moves. scroll_To_cell rebuilds the visible set around one row. Cells that
 * leave visibleArray go to reuse_Array, which find_Reuse_Cell hands back out. Both lists hold
 * UI_Reuse_Cell objects whose ids are row indexes.
 */
package com.drameto.AppTheme.AppBasicWidget.UITableView;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Scrollview;

import java.util.ArrayList;
import java.util.List;

public class UITableView extends Basic_Scrollview implements UI_Reuse_Cell.UI_Reuse_Cell_Listener {


    //总共有多少个 cell
    int cell_Count;
    //回收池
    List<UI_Reuse_Cell> reuse_Array = new ArrayList<>();
    //现有的显示cell
    List<UI_Reuse_Cell> visibleArray = new ArrayList<>();
    private UITableView_Listener v_delegate;

    public void setV_delegate(UITableView_Listener v_delegate) {
        this.v_delegate = v_delegate;
    }


    public UITableView(Context context) {
        super(context);
    }

    /**
     * Every layout pass rebuilds the list and returns to the top, because reloadData ends with
     * scrollTo(0, 0).
     */
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        reloadData();
    }

    /**
     * When Ischange is true, the top cell is recycled if it lies wholly above the offset, and rows
     * are appended below the last one. Otherwise the bottom cell is recycled if it starts below
     * the viewport, and rows are prepended above the first one. At most one cell is recycled per
     * call.
     */
    @Override
    public void scroDidChange(Basic_Scrollview v_scrollview, Boolean Ischange, int c_Scroll_H) {

        // After reloadData with zero rows there is nothing to extend from, so scrolling creates no
        // cells.
        if (visibleArray.isEmpty()) {
            return;
        }

        UI_Reuse_Cell visible_first = visibleArray.get(0);
        UI_Reuse_Cell visible_last = visibleArray.get(visibleArray.size() - 1);

        int first_id = visible_first.getId();
        int last_id = visible_last.getId();

        if (Ischange) {

            //手指移动
            //visible_first 从可视区域移除

            if (visible_first.max_y < c_Scroll_H) {
                visibleArray.remove(visible_first);
                reuse_Array.add(visible_first);
            }


            //添加新的 visible_last后面一个

            //后面的缓冲
            float head_y = visible_last.max_y;

            // Example: offset 300, height 400, last cell max_y 650, rows 60 high. 700 > 650, so
            // the next row goes at 650..710. 700 > 710 fails, so the loop stops.
            while ((c_Scroll_H + height) > head_y && last_id + 1 < cell_Count) {
                UI_Reuse_Cell cell = v_delegate.cusListCell(this, last_id + 1);
                // Only a missing delegate is filled in, so a cell that already has a listener
                // keeps it.
                if (cell.delegate == null) {
                    cell.delegate = this;
                }

                int cell_h = v_delegate.listCellH(this, last_id + 1);
                cell.setFrame_2(0, (int) head_y, width, cell_h);
                cell.setId(last_id + 1);
                head_y += cell_h;
                visibleArray.add(cell);
                // Re-reading the tail keeps last_id on the row just added, which drives the next
                // loop test.
                visible_last = visibleArray.get(visibleArray.size() - 1);
                last_id = visible_last.getId();
            }


        } else {

            //首尾交换
            if ((c_Scroll_H + height) < visible_last.min_y) {
                visibleArray.remove(visible_last);
                reuse_Array.add(visible_last);
            }

            //前面的缓冲
            float tail_y = visible_first.min_y;

            // Each new row sits directly above the current first one: its top is tail_y minus its
            // height. The loop stops once tail_y reaches the offset.
            while (tail_y > c_Scroll_H) {
                UI_Reuse_Cell cell = v_delegate.cusListCell(this, first_id - 1);
                if (cell.delegate == null) {
                    cell.delegate = this;
                }

                int cell_h = v_delegate.listCellH(this, first_id - 1);
                float cellY = tail_y - cell_h;
                cell.setFrame_2(0, (int) cellY, width, cell_h);
                cell.setId(first_id - 1);
                tail_y -= cell_h;

                // Inserting at index 0 keeps visibleArray in id order.
                visibleArray.add(0, cell);
                visible_first = visibleArray.get(0);
                first_id = visible_first.getId();
            }


        }

    }

    /**
     * Forwards a tap from any cell whose delegate is this view to the listener, adding the table
     * itself.
     */
    @Override
    public void cellTouch(UI_Reuse_Cell v1, int cell_id) {
        v_delegate.cellTouch(this, v1, cell_id);
    }

    /**
     * Removes and returns the pooled cell at the front, wiring its tap delegate to this view if it
     * has none. Returns null when the pool is empty.
     */
    public UI_Reuse_Cell find_Reuse_Cell() {

        if (reuse_Array.size() > 0) {

            UI_Reuse_Cell table = reuse_Array.get(0);

            if (table.delegate == null) {

                table.setDelegate(this);

            }

            reuse_Array.remove(0);
            return table;
        }


        return null;
    }


    /**
     * cusListCell must return a non-null cell, because its fields are used at once.
     */
    public interface UITableView_Listener {

        //总共有多少个
        int listSubCount(UITableView tv);

        // 每个高度 是 多少
        int listCellH(UITableView tv, int k);

        //自定义 view
        UI_Reuse_Cell cusListCell(UITableView tv, int id);

        void cellTouch(UITableView tvi, UI_Reuse_Cell v1, int id);
    }


    //全部刷新
    public void reloadData() {

        // Every visible cell returns to the pool before the rebuild, so find_Reuse_Cell can offer
        // them again.
        for (int k = 0; k < visibleArray.size(); k++) {
            UI_Reuse_Cell v_cell = visibleArray.get(k);
            reuse_Array.add(v_cell);
        }

        visibleArray.clear();

        //完成 对 v 的每个cell g 组装
        if (v_delegate != null) {

            cell_Count = v_delegate.listSubCount(this);

            // head_y is the running top of row k. Every height is summed, but a cell is requested
            // only while its top is at or above the bottom edge. Example: height 100, rows 40
            // high: rows 0, 1 and 2 start at 0, 40 and 80 and are created; row 3 at 120 is not.
            int head_y = 0;

            //计算行高
            for (int k = 0; k < cell_Count; k++) {

                int cell_h = v_delegate.listCellH(this, k);

                //添加可视
                if (head_y <= height) {
                    UI_Reuse_Cell v = v_delegate.cusListCell(this, k);
                    if (v.delegate == null) {
                        v.delegate = this;
                    }

                    v.setId(k);
                    v.setFrame_2(0, head_y, width, cell_h);
                    visibleArray.add(v);
                }

                head_y += cell_h;
            }

            // The content height is the sum of all row heights, not just the visible ones.
            setContentSize(width, head_y);
            scrollTo(0, 0);

        }
    }


    //自动 滚到 给定 cell
    public void scroll_To_cell(int k) {

        // After the loop, head_y is the top of row k and cell_h is its height. If k is not below
        // cell_Count, head_y is the total height and cell_h the last row's height.
        int head_y = 0;
        int cell_h = 0;

        for (int i = 0; i < cell_Count; i++) {
            cell_h = v_delegate.listCellH(this, i);
            if (i == k) {
                break;
            }

            head_y += cell_h;
        }

        // Example: height 400, rows 50 high, k = 10: head_y is 500, so scr_y = 500 - 200 + 25 =
        // 325, which centres the row. Rows near the top use 0. Rows past size_h minus half the
        // height use size_h - height, floored at 0.
        int scr_y;

        //scr_y 居中 为 半 height 左右

        if (head_y < height / 2) {
            scr_y = 0;
        } else if (head_y > (size_h - height / 2)) {
            scr_y = Math.max(0, size_h - height);
        } else {
            scr_y = head_y - height / 2 + cell_h / 2;
        }

        //重置 偏移量
        scrollTo(0, scr_y);

        // The visible set is thrown away and rebuilt around row k.
        for (int m = 0; m < visibleArray.size(); m++) {
            UI_Reuse_Cell v_cell = visibleArray.get(m);
            reuse_Array.add(v_cell);
        }

        visibleArray.clear();

        UI_Reuse_Cell mv = v_delegate.cusListCell(this, k);
        if (mv.delegate == null) {
            mv.delegate = this;
        }

        mv.setId(k);

        mv.setFrame_2(0, head_y, width, cell_h);
        visibleArray.add(mv);


        // Fills upward until the filled top reaches scr_y or row 0 is placed. min_y is read back
        // from each cell after setFrame_2.
        if (k != 0) {
            int first_id = k - 1;
            int min_Y = mv.min_y;

            while (min_Y > scr_y && first_id >= 0) {

                UI_Reuse_Cell v = v_delegate.cusListCell(this, first_id);
                if (v.delegate == null) {
                    v.delegate = this;
                }

                v.setId(first_id);
                int cellH = v_delegate.listCellH(this, first_id);
                v.setFrame_2(0, min_Y - cellH, width, cellH);
                min_Y = v.min_y;
                first_id--;

                visibleArray.add(0, v);

            }

        }


        // Fills downward until the bottom edge scr_y + height is covered or the ids run out.
        int last_id = k + 1;

        if(last_id< cell_Count){

            int max_y = mv.max_y;


            while (max_y < scr_y + height && last_id < cell_Count) {

                UI_Reuse_Cell v = v_delegate.cusListCell(this, last_id);
                if (v.delegate == null) {
                    v.delegate = this;
                }

                v.setId(last_id);
                int cellH = v_delegate.listCellH(this, last_id);
                v.setFrame_2(0, max_y, width, cellH);
                max_y = v.max_y;
                last_id++;

                visibleArray.add(v);

            }
        }

    }

    //部分 重写刷新

    public void reloadData_to_cell(int k) {

        // Moves the visible cell with id k to the front of the pool, where find_Reuse_Cell looks
        // first, then asks the delegate for row k again. The cell stays in visibleArray, and the
        // returned cell is neither placed nor stored. Nothing happens if k is not visible.
        for (int m = 0; m < visibleArray.size(); m++) {

            UI_Reuse_Cell cell = visibleArray.get(m);
            int cell_id = cell.getId();
            if (cell_id == k) {
                reuse_Array.add(0, cell);
                v_delegate.cusListCell(this, cell.getId());
                break;
            }

        }
    }

    public void reload_visible_Data() {
        // Each visible cell is pushed to the pool's front right before its own cusListCell call,
        // so that call can take it first.
        for (int m = 0; m < visibleArray.size(); m++) {
            UI_Reuse_Cell cell = visibleArray.get(m);
            reuse_Array.add(0, cell);
            v_delegate.cusListCell(this, cell.getId());
        }
    }
}
