/*
 * Holds static layout sizes that views read while laying out. For example, both buttons of
 * Axis_Link_Contain and BLE_ST_Mode_Choose take their height from longBarH.
 */
package com.drameto.AppTheme;

public class UILogic {
    public static float home_left_topH_Ratio = 0.3f;//左上
    public static int left_top_barH ;
    public static int left_top_barW ;

    public static int right_single_barW ;

    /**
     * It has no initializer, so it is 0 until assigned, and the button sizes derived from it are 0
     * too.
     */
    public static int longBarH;

    public static int doc_popW;
    public static int doc_popH;

    public static int tip_popW;
    public static int tip_popH;

    public static int preFont = 12;

    public static int previewH;
    public static int setupSpace;
    public static int setupBtnH;

    public static int app_mini_space;

    public static int fullSubBarSize;

}
