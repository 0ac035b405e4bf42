/*
 * Holds send bookkeeping: change and wait flags, the last full command and a repeat count.
 */
package com.drameto.AppPro;

public class DensityItem {
    public Boolean mustSendChangeValue;
    public Boolean sendWaitOn = false;
    public String lastSendFullCom;
    public int repeatCount = 0;

    public DensityItem() {
        // With no initializer this field would be null, so the constructor sets it to false.
        this.mustSendChangeValue = false;
    }
}
