/*
 * Static helpers that return the app's package id, round values half-up to one or two decimals,
 * and format an int as zero-padded upper-case hex.
 */
package com.drameto.AppPro;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

/*******************************************************************************
 *  type:  Tool
 *  name:  KSTool.java
 *      通用小工具: 包名, 小数位, 十六进制
 *******************************************************************************/
public class KSTool {
    //应用 ID (EntryActivity 据此选择设备型号)
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    //保留一位小数
    public static float scale_one(float value) {
        return (float) scale_one((double) value);
    }

    public static double scale_one(double value) {
        // The value is rounded from its decimal string rather than from its exact binary value.
        // For example, 0.15 becomes "0.15" and rounds up to 0.2, whereas new BigDecimal(0.15)
        // would round down to 0.1.
        return new BigDecimal(Double.toString(value)).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }

    //保留两位小数
    public static float scale_two(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    //十六进制, 不足位数前面补 0
    public static String toHex(int value, int digits) {
        // The width is built into the format string, so toHex(10, 4) gives "000A".
        return String.format("%0" + digits + "X", value);
    }
}
