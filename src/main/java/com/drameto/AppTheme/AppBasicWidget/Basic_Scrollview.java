/*
 * Wraps a ScrollView around one Basic_View, blankView, that holds all added content. size_w and
 * size_h hold the content size. They are reapplied to blankView after each layout, and scroll
 * changes are clamped to them before being reported to the delegate and the scroDidChange hook.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class Basic_Scrollview extends ScrollView{

    public int offset_y = 0;
    public int size_w = 0;
    public int size_h = 0;

    public int max_x, max_y;
    public int min_x, min_y;
    public int width;
    public int height;

    Basic_Scrollview self = this;
    public Basic_View blankView;

    public interface Basic_Scrollview_Listener{
        public void scroDidChange(Basic_Scrollview sender , Boolean scro_UP , int offset_Y);
    }
    private Basic_Scrollview_Listener delegate;
    public void setDelegate(Basic_Scrollview_Listener delegate) {
        this.delegate = delegate;
    }

    public Basic_Scrollview(Context context){
        super(context);
        blankView = new Basic_View(context);
        this.addView(blankView);
    }
    public void removeSubViews(){
        blankView.removeAllViews();
    }
    public void removeSubViews(ViewGroup view){
        blankView.removeView(view);
    }
    public void addSubView(Basic_View sView){
        blankView.addView(sView);
    }
    public void setBgColor(int bgColor){
        blankView.setBgColor(bgColor);
    }
    public void setContentSize(int S_width , int S_height){
        size_w = S_width;
        size_h = S_height;
        blankView.setFrame_2(0 , 0 , size_w , size_h);
    }
    /**
     * Example: with blankView.height 1000, size_h 400 and percent 0.5, this scrolls to 300.
     */
    public void setCenterScroTo(float percent){
        int yy = (int) ((blankView.height - size_h) * percent);
        this.scrollTo(0 , yy);
    }
    public void setCenterScroTo(int len){
        this.scrollTo(0 , len);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Reapplies the content frame after the framework's own pass, so blankView keeps the size
        // given by setContentSize.
        super.onLayout(changed, l, t, r, b);
        layoutSubviews();
        blankView.setFrame_2(0 , 0 , size_w , size_h);
    }
    public void layoutSubviews(){}
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Clamps t to between 0 and size_h minus height, so 2000 of content in a 600-high view
        // reports at most 1400. A zero change fires no callback.
        if(t < 0){
            t = 0;
        }else if(t > size_h - height){
            t = size_h - height;
        }
        offset_y = t;
        int d_Y = t - oldt;
        if( d_Y > 0 ){
            if(delegate != null){
                delegate.scroDidChange(self , true , t);
            }
            scroDidChange(self , true , t);
        }else if( d_Y < 0 ) {
            if(delegate != null){
                delegate.scroDidChange(self , false , t);
            }
            scroDidChange(self , false , t);
        }
    }
    protected void scroDidChange(Basic_Scrollview sender , Boolean scro_UP , int offset_Y){}

    public void setFrame_2(int x, int y, int w, int h){
        min_x = x;
        min_y = y;
        max_x = x + w;
        // Content size only grows here, so a frame smaller than an earlier setContentSize leaves
        // size_w and size_h unchanged.
        size_w = Math.max(size_w, w);
        size_h = Math.max(size_h, h);
        max_y = y + h;
        this.layout(min_x , min_y , max_x , max_y);
    }
}
