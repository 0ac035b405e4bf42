/*
 * Holds a mute group's number, name, mute state and selection flag. A new group is number 0, named
 * "Group 1", unmuted and unchecked.
 */
package com.drameto.AppPro;

public class MuteGroupItem
{

    //region c属性

    public int groupNum;
    public String groupName;
    public Boolean groupMuteOn ;
    public Boolean checkOnMe ;

    //endregion

    //region =======================================

    public MuteGroupItem() {
        groupNum = 0;
        groupName = "Group 1";
        groupMuteOn = false ;
        checkOnMe = false ;
    }

    //endregion
}
