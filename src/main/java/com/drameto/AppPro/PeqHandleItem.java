/*
 * Holds one PEQ node: filter and handle types, name, number, frequency, gain, Q and a shelf bypass
 * flag. New nodes default to ButterWorth_12 with bypass off and numeric fields at 0.
 */
package com.drameto.AppPro;

public class PeqHandleItem {

    public KSEnum.Peq_WaveFilterType waveFilterType;
    //Peq滤波器的类型状态
    public KSEnum.PeqHandleType handleType;
    //Peq节点的名称
    public String handleName;
    //Peq节点的序号
    public int handleNum;
    //Peq节点的频率
    public float freq ;
    //Peq节点的增益
    public float gain ;
    //Peq节点的品质因数
    public float currentQ;

    public Boolean shelfByPass;

    public PeqHandleItem() {
        waveFilterType = KSEnum.Peq_WaveFilterType.ButterWorth_12;
        shelfByPass = false;
    }


}
