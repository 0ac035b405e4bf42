package com.drameto.Drameto_Demo.Demo;

/*******************************************************************************
 *  type:  Class
 *  name:  CGSize.java
 *  description: UICollectionView 布局参数
 *******************************************************************************/
public class CGSize {
    /**
     * Size of one grid cell in pixels. UICollectionView reads it through listCellSize on each
     * reloadData.
     */
    public int cell_w,cell_h;

}
