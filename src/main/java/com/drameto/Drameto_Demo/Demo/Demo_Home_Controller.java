/*
 * Demo screen that shows a 500-item grid in a UICollectionView, 15 cells per row, with a "Scan"
 * button near the bottom-right corner, and acts as the listener for both. onCreate builds the
 * views and wires this activity in as their delegate. layoutSubviews sizes the cells from the
 * screen width and places both views. The collection then pulls the count, row width, cell size
 * and cells through the listener methods below, and cusListCell takes its cells from the
 * collection's reuse pool.
 */
package com.drameto.Drameto_Demo.Demo;

import android.os.Bundle;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.KSBasicActivity;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.tq_22_mid.R;

public class Demo_Home_Controller extends KSBasicActivity
implements Basic_Button.ButtonTap_Listener,UICollectionView.UICollectionView_Listener{
    String Demo_HomeTag = "Demo_Home";

    UICollectionView collectionView;
    /**
     * Every listCellSize call returns this same object, and layoutSubviews rewrites its fields, so
     * the collection reads whatever values it holds at that moment.
     */
    CGSize size = new CGSize();
    Basic_Button tap_Btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hiddenNavBar(false);
        setTitle("自动连接测试");

        collectionView = new UICollectionView(context);
        addView(collectionView);
        collectionView.setV_delegate(this);

        tap_Btn = new Basic_Button(context);
        addView(tap_Btn);
        tap_Btn.setBgImage(R.mipmap.ble_refresh_off, Basic_Button.ButtonState.ButtonState_Normal);
        tap_Btn.setBgImage(R.mipmap.ble_refresh_on,Basic_Button.ButtonState.ButtonState_Selected);
        tap_Btn.setTitle("Scan", Basic_Button.ButtonState.ButtonState_Normal);
        tap_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        tap_Btn.setDelegate(this);

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Cells are width/18 square, so 15 of them leave room for 16 gaps; a width of 1080 gives
        // 60-pixel cells and a gap of (1080-900)/16 = 11 in the collection.
        int cell_wh = width/18;
        size.cell_w = cell_wh;
        size.cell_h = cell_wh;
        size_w = width;
        org_y = nav_bar.max_y + 50;
        size_h =  1000;
        org_x = 0;
        collectionView.setFrame_2(org_x,org_y,size_w,size_h);


        size_w = 80;
        size_h = size_w ;
        // Offsetting the 80-pixel button by 1.5 times its size from the right and bottom edges
        // leaves a 40-pixel margin; a width of 1080 puts org_x at 960.
        org_x = width - size_w*3/2;
        org_y = height - size_h*3/2;
        tap_Btn.setFrame_2(org_x, org_y, size_w, size_h);

    }

    @Override
    public CGSize listCellSize(UICollectionView _collect) {
        return size;
    }

    @Override
    public int listSubCount(UICollectionView _collect) {
        return 500;
    }

    @Override
    public int lineMaxCount(UICollectionView _collect) {
        return 15;
    }

    @Override
    public UI_Reuse_Cell cusListCell(UICollectionView _collect, int item) {
        // A reused cell comes back still attached, so only a newly built cell is added as a
        // subview. The pool returns null when it is empty.
        UI_Reuse_Cell cell = _collect.find_Reuse_Cell();
        if(cell==null){
            cell = new UI_Reuse_Cell(context);
            _collect.addSubView(cell);
        }
        cell.label.setText(" === "+item);

        // Even and odd item indexes get different background colours, so neighbouring cells in a
        // row alternate.
        if(item%2==0)
            cell.setBgColor(R.color.red);
        else
            cell.setBgColor(R.color.gray);

        return cell;
    }

    @Override
    public void cellTouch(UICollectionView _collect, UI_Reuse_Cell _cell, int _index) {

    }

    @Override
    public void btn_Touch(Basic_Button btn) {
    }
}
