/*
 * Works out a text cell's height once and caches it in cell_h: rows are ceil(text width /
 * content_w), each row one sample glyph's width plus a third.
 */
package com.drameto.AppTheme.AppBasicWidget.UITableView;

import android.graphics.Paint;

public class Demo_Item {

    public float cell_h = 0;

    public String cell_text;


    //获取自适应 模式的单元格的 高度
    public float getCell_h(Paint paint , float content_w) {

        if (cell_h != 0) {
            return cell_h;
        }

        int cell_raw = (int) Math.ceil(paint.measureText(cell_text) / content_w);
        float ch = paint.measureText("好");
        cell_h = (ch + ch / 6 * 2) * cell_raw;
        return cell_h;
    }


}
