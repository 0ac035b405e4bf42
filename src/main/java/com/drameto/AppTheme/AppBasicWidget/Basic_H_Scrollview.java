/*
 * A horizontal scroll view whose single child, blankView, holds every added subview and is sized
 * from size_w and size_h on each layout pass. Scroll changes update offset_x, go to the delegate
 * and an overridable hook with raw offsets, and then to a direction hook with a clamped offset.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.widget.HorizontalScrollView;

public class Basic_H_Scrollview extends HorizontalScrollView {
   public int org_x;
   public int org_y;
   public int size_w = 0;
   public int size_h = 0;
   public int min_x;
   public int min_y;
   public int max_x;
   public int max_y;
   public int offset_x = 0;
   public int width;
   public int height;
   protected Basic_View blankView;

   public Context context;
   public int vSpace;
   public int hSpace;

   public interface Basic_H_Scrollview_Listener
   {
      void scroDidChange(Basic_H_Scrollview scrollview, int _offset_x, int _offset_y);
   }

   private Basic_H_Scrollview_Listener delegate;

   public void setDelegate(Basic_H_Scrollview_Listener _listener) {
      delegate = _listener;
   }

   public Basic_H_Scrollview(Context context) {
      super(context);
      this.context = context;
      blankView = new Basic_View(context);
      addView(blankView);
   }
   public void removeSubViews()
   {
      blankView.removeAllViews();
   }
   public void addSubView(Basic_View _view)
   {
      blankView.addView(_view);
   }
   public void setBgColor(int _ColorID) {
      setBackgroundColor(this.getResources().getColor(_ColorID));
   }
   /**
    * size_w and size_h are shared with setFrame_2, so whichever of the two ran last sets the
    * content frame that onLayout applies.
    */
   public void setContentSize(int width, int height)
   {
      size_w = width;
      size_h = height;
      blankView.setFrame_2(0, 0, size_w, size_h);
   }

   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      width = w;
      height = h;
   }
   public void layoutSubviews()
   {

   }
   protected void onLayout(boolean changed, int l, int t, int r, int b) {
      super.onLayout(changed, l, t, r, b);
      this.layoutSubviews();
      // Re-applied after every layout pass so blankView keeps its set size.
      blankView.setFrame_2(0, 0, size_w, size_h);
   }

   protected void scroDidChange(Basic_H_Scrollview scrollView, Boolean isLeft, int offset_x) {
   }

   protected void scroDidChange(Basic_H_Scrollview scrollView, int _offset_x, int _offset_y)
   {

   }

   @Override
   protected void onScrollChanged(int l, int t, int oldl, int oldt) {
      super.onScrollChanged(l, t, oldl, oldt);
      offset_x = l;
      if (delegate != null)
         delegate.scroDidChange(this, l, t);
      scroDidChange(this, l, t);

      // Clamps to the scrollable span: size_w 1000 and width 400 turn l = 650 into 600; the
      // direction comes from the clamped l against oldl.
      if (l < 0) {
         l = 0;
      } else if (l > size_w - width) {
         l = size_w - width;
      }
      int dx = l - oldl;
      if (dx > 0) {
         scroDidChange(this, true, l);
      } else if (dx < 0) {
         scroDidChange(this, false, l);
      }

   }

   public void setFrame_2(int x, int y, int width, int height) {
      org_x = x;
      org_y = y;
      size_w = width;
      size_h = height;
      min_x = x;
      min_y = y;
      max_x = min_x + width;
      max_y = min_y + height;
      layout(x, y, max_x, max_y);
   }
}
