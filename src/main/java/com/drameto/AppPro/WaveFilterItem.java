/*
 * Pairs a wave filter's int name value with its PEQ filter type.
 */
package com.drameto.AppPro;

public class WaveFilterItem {
	public int  waveName; 
	public KSEnum.Peq_WaveFilterType  waveFilterType;
}
