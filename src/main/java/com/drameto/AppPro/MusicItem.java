/*
 * Holds one music list entry: name, index, selection flag and directory flag.
 */
package com.drameto.AppPro;

public class MusicItem
{
    //region c普通属性
    public String musicName;
    public int musicIndex;

    public boolean musicCheck;
    public boolean is_Dir = false;

    //endregion
}
