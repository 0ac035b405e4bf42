/*
 * Plain holder for one route entry; routerName starts as a string resource id and callers fill the
 * rest.
 */
package com.drameto.AppPro;

import com.drameto.tq_22_mid.R;

public class RouterItem {
	public int  routerName = R.string.CH01; //处理好数组
	public int  routerNum; 
	/**  路由通道的序号 为底层服务*/
	public int  routerChOrderIndex; 
	public KSEnum.ChannelType  channelType; 
	public KSEnum.KSRoutType routerType; 
	public int over_nav_route_on;
	public int over_nav_route_off;
}
