/*
 * Lays out a scrolling grid of equal-size cells supplied by a listener, creating only the cells
 * inside the viewport and recycling the rest. reloadData runs on every layout pass: it returns all
 * visible cells to the pool, asks the listener for the item count, cells per row and cell size,
 * places the cells that start within the first screen, sets the content height and scrolls to the
 * top. On each scroll, scroDidChange moves cells that left the viewport into the pool and asks the
 * listener for cells of newly exposed rows. Each cell's id holds its item index, and visibleArray
 * is kept in ascending index order, which the row arithmetic relies on.
 */
package com.drameto.Drameto_Demo.Demo;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Scrollview;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;

import java.util.ArrayList;
import java.util.List;

/*******************************************************************************
 *  type:  Class
 *  name:  UICollectionView.java
 *  description: 自定义实现一个 UICollectionView
 *******************************************************************************/
public class UICollectionView
        extends Basic_Scrollview
        implements UI_Reuse_Cell.UI_Reuse_Cell_Listener{
    /**
     * Pool of cells that left the viewport; find_Reuse_Cell hands them out oldest first.
     */
    List<UI_Reuse_Cell> reuse_Array = new ArrayList<>();
    /**
     * Cells currently placed, in ascending item index: the front is the top-left cell and the back
     * is the bottom-right one.
     */
    List<UI_Reuse_Cell> visibleArray = new ArrayList<>();
    private UICollectionView_Listener v_delegate;
    /**
     * Item count, cell size, gap and cells per row are all filled by reloadData from the listener
     * and then reused by scroDidChange.
     */
    int cell_Count = 0;
    CGSize cellSize;
    /**
     * The same gap sits left of, between and right of the cells in a row, and also between rows.
     */
    int cellSpace = 0;
    int lineMaxCount;
    //*****************************************************************************************
    //*****************************************************************************************
    public interface UICollectionView_Listener {
        //整个列表的子视图个数
        int listSubCount(UICollectionView _collect);
        //列表的每一行的最大子视图个数
        int lineMaxCount(UICollectionView _collect);
        //列表的子视图尺寸
        CGSize listCellSize(UICollectionView _collect);
        //请求自定义的列表子视图
        UI_Reuse_Cell cusListCell(UICollectionView _collect,int _index);
        //Cell 触摸
        void cellTouch(UICollectionView _collect,UI_Reuse_Cell _cell,int _index);
    }
    //*****************************************************************************************
    public void setV_delegate(UICollectionView_Listener _delegate) {
        // Setting the listener does not place any cells; nothing appears until reloadData runs,
        // either directly or from the next layoutSubviews.
        this.v_delegate = _delegate;
    }

    public UICollectionView(Context context) {
        super(context);
    }
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Every layout pass rebuilds the visible cells from the listener and, through reloadData,
        // scrolls back to the top.
        reloadData();
    }
    @Override
    public void scroDidChange(Basic_Scrollview basic_scrollview, Boolean scrollDown, int offsetY) {
        // offsetY is the viewport top in content coordinates and height+offsetY is its bottom;
        // scrolling down recycles from the front and appends at the back, and scrolling up does
        // the reverse.
        if(scrollDown){
            //******************************************************
            //******************************************************
            //判断顶部要不要回收
            while (visibleArray.size() > 0) {
                UI_Reuse_Cell _cell = visibleArray.get(0);
                //在可视区内就停止回收
                if(_cell.max_y>=offsetY)
                    break;
                // Only cells whose bottom edge is above the viewport top are pooled; the loop
                // stops at the first still-visible cell because the list is in index order.
                visibleArray.remove(_cell);
                reuse_Array.add(_cell);
            }
            //******************************************************
            //******************************************************
            //判断底部要不要补充新的 Cell
            if (visibleArray.isEmpty()) return;
            // New rows start below the bottom edge of the last visible cell, and their ids
            // continue after its index, so that cell is taken as the end of a row.
            UI_Reuse_Cell bottom_cell_last = visibleArray.get(visibleArray.size()-1);
            int last_cell_id = bottom_cell_last.getId();
            int next_row_y = bottom_cell_last.max_y;
            while (height +offsetY > next_row_y ) {
                int x = cellSpace ;
                // A row takes cells while a cell's right edge stays left of width; for example,
                // width 1080, cell_w 300 and gap 45 give x = 45, 390, 735, then 1080 fails, so the
                // row has three cells.
                for (int i = 1; x+cellSize.cell_w < width; i++) {
                    //*********************************************************************************
                    int cell_id = last_cell_id + i;
                    //超出总个数就停止
                    if(cell_id>cell_Count-1)
                        return;
                    //分配新的 Cell
                    UI_Reuse_Cell new_cell = v_delegate.cusListCell(this,cell_id);
                    // Pooled cells may already have this view as their listener; only cells
                    // without one get it.
                    if(new_cell.delegate==null)
                        new_cell.setDelegate(this);
                    new_cell.setFrame_2(x, next_row_y+cellSpace, cellSize.cell_w, cellSize.cell_h);
                    //加入可视数组
                    visibleArray.add(new_cell);
                    // The id stores the item index, which later scroll passes read back to
                    // continue numbering.
                    new_cell.setId(cell_id);
                    x += cellSize.cell_w+cellSpace;
                }
                //*********************************************************************************
                bottom_cell_last = visibleArray.get(visibleArray.size()-1);
                last_cell_id = bottom_cell_last.getId();
                next_row_y = bottom_cell_last.max_y;
            }
        }else {
            //******************************************************
            //******************************************************
            //判断底部要不要回收
            while (visibleArray.size() > 0) {
                // Working back from the highest index, this pools cells whose top edge is below
                // the viewport bottom.
                UI_Reuse_Cell _cell = visibleArray.get(visibleArray.size()-1);
                //在可视区内就停止回收
                if(height +offsetY>=_cell.min_y)
                    break;
                visibleArray.remove(_cell);
                reuse_Array.add(_cell);
            }
            //******************************************************
            //******************************************************
            //判断顶部要不要补充新的 Cell
            if (visibleArray.isEmpty()) return;
            UI_Reuse_Cell top_cell_fist = visibleArray.get(0);
            int fist_cell_id = top_cell_fist.getId();
            // Rows are added above the first visible cell while the gap above its top edge still
            // lies below the viewport top.
            int next_row_min_y = top_cell_fist.min_y;
            while (next_row_min_y-cellSpace > offsetY) {
                int x = cellSpace ;
                // Starting at lineMaxCount makes the leftmost new cell the item one full row
                // before the first visible one; for example, first id 6 with 3 per row gives ids
                // 3, 4, 5 from left to right.
                int i = lineMaxCount;
                for (;x+cellSize.cell_w < width ; ) {
                    //*********************************************************************************
                    int cell_id = fist_cell_id - i;
                    //小于第一个就停止
                    if(cell_id<0)
                        return;
                    //分配新的 Cell
                    UI_Reuse_Cell new_cell = v_delegate.cusListCell(this,cell_id);
                    if(new_cell.delegate==null)
                        new_cell.setDelegate(this);
                    // The new row sits one gap above the current top row.
                    new_cell.setFrame_2(x, next_row_min_y-cellSpace-cellSize.cell_h, cellSize.cell_w, cellSize.cell_h);
                    //加入可视数组
                    visibleArray.add(0,new_cell);
                    new_cell.setId(cell_id);
                    x += cellSize.cell_w+cellSpace;
                    i--;
                }
                //*********************************************************************************
                //如果补满了一行 那么放在正确的位置
                if(i==0){
                    //倒序
                    for (int j = lineMaxCount; j > 0; j--) {
                        // When exactly lineMaxCount cells were added, this restores ascending
                        // order: from 5,4,3,6 it moves 5 to index 2, 4 to index 1, then 3 to index
                        // 0, giving 3,4,5,6. If fewer cells were added, i stays above zero and the
                        // reversed order is kept.
                        UI_Reuse_Cell new_cell = visibleArray.get(0);
                        visibleArray.remove(0);
                        visibleArray.add(j-1,new_cell);
                    }
                }
                top_cell_fist = visibleArray.get(0);
                fist_cell_id = top_cell_fist.getId();
                next_row_min_y = top_cell_fist.min_y;
            }
        }
    }
    //从重用池中查找
    public UI_Reuse_Cell find_Reuse_Cell() {
        // Removes and returns the oldest pooled cell, or returns null when the pool is empty, in
        // which case the caller has to create a cell.
        if(reuse_Array.size()>0){
            UI_Reuse_Cell cell = reuse_Array.get(0);
            if(cell.delegate==null)
                cell.setDelegate(this);
            reuse_Array.remove(0);
            return cell;
        }
        return null;
    }
    //列表中绘制重复子视图
    public void reloadData() {
        //把当前 ~ visibleArray 存在的所有的 Cell 加入 reuse_Array 重用池中
        for (int i = 0; i < visibleArray.size(); i++) {
            // All placed cells go back to the pool before rebuilding, so the listener can take
            // them again through find_Reuse_Cell.
            UI_Reuse_Cell cell = visibleArray.get(i);
            reuse_Array.add(cell);
        }
        visibleArray.clear();
        //*********************************************************************************
        //*********************************************************************************
        if(v_delegate!=null){
            //初始化 显示所有在可视区的Item 个数和位置
            cell_Count = v_delegate.listSubCount(this);
            lineMaxCount = v_delegate.lineMaxCount(this);
            cellSize = v_delegate.listCellSize(this);
            // Splits the leftover width into lineMaxCount+1 equal gaps using integer division; for
            // example, width 1080 with three cells of 300 gives (1080-900)/4 = 45.
            cellSpace = (width-lineMaxCount*cellSize.cell_w)/(lineMaxCount+1);
            int cellHeightStride = cellSize.cell_h+cellSpace;
            int cellWidthStride = cellSize.cell_w+cellSpace;
            //取得一个最合适的第一次偏移
            int start_y = cellSpace;
            // With gap 45 and stride 345, x runs 45, 390, 735; at 1080 the check 1080+345 > 1080
            // wraps to a new row at y 45+345 = 390.
            int start_x = cellSpace;
            // Content height grows only when the grid wraps, ending one cell plus one gap below
            // the top of the last row; with a single row it stays at one gap.
            int real_height = start_y;
            //绘制宫格
            for (int i = 0; i < cell_Count; i++) {
                //***********************************************************
                //如果这一个Cell不够 就换行,x坐标回到left开始位置,新的y坐标
                if(start_x+cellWidthStride>width) {
                    //绘制单元格x坐标的初始位置
                    start_x = cellSpace;
                    //单元格高度步进
                    start_y += cellHeightStride;
                    //修改真实可视内容的最大高度
                    real_height = start_y+cellHeightStride;
                }
                //***********************************************************
                //只有在可视区内 初始化显示对应的个个Cell
                if(start_y<=height){
                    // Cells are requested only when their top lies within the first screen height;
                    // scroDidChange creates the rest later.
                    UI_Reuse_Cell cell = v_delegate.cusListCell(this,i);
                    if(cell.delegate==null)
                        cell.setDelegate(this);
                    //设置这个 Cell 的唯一Id Tag
                    cell.setId(i);
                    cell.setFrame_2(start_x, start_y, cellSize.cell_w, cellSize.cell_h);
                    visibleArray.add(cell);
                }
                //***********************************************************
                start_x += cellWidthStride;
            }
            setContentSize(width,real_height);
            // The scroll is reset to the top because the new visible set was built for offset 0.
            scrollTo(0,0);
        }
    }

    @Override
    public void cellTouch(UI_Reuse_Cell _cell, int _index) {
        // Forwards a cell's touch to the listener, adding this view; the index is the one the cell
        // passes in.
        v_delegate.cellTouch(this,_cell,_index);
    }
}
