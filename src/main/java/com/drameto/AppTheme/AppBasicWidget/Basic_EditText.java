/*
 * An AppCompatEditText that passes every pre-IME key event to a replaceable listener and can be
 * placed at explicit pixel bounds through setFrame0.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class Basic_EditText extends AppCompatEditText {
   public int size_w = 0;
   public int size_h = 0;
   public int min_x;
   public int min_y;
   public int max_x;
   public int max_y;

   OnKeyBoardHideListener onKeyBoardHideListener;

   public Basic_EditText(Context context) {
      super(context);
      // A no-op default listener keeps onKeyPreIme from dereferencing null until a caller installs
      // its own.
      setOnKeyBoardHideListener(new OnKeyBoardHideListener() {
         @Override
         public void onKeyHide(int keyCode, KeyEvent event) {

         }
      });
   }

   @Override
   public boolean onKeyPreIme(int keyCode, KeyEvent event)
   {
      // Notified before the default handling, which still decides the return value.
      onKeyBoardHideListener.onKeyHide(keyCode, event);
      return super.onKeyPreIme(keyCode, event);
   }
   public void setOnKeyBoardHideListener(OnKeyBoardHideListener _ok)
   {
      onKeyBoardHideListener = _ok;
   }


   public interface OnKeyBoardHideListener
   {
      void onKeyHide(int keyCode, KeyEvent event);
   }


   /**
    * Records the bounds in the public fields, then lays the view out at them directly.
    */
   public void setFrame0(int x, int y, int width, int height) {
      min_x = x;
      min_y = y;
      max_x = min_x + width;
      size_w = width;
      size_h = height;
      max_y = min_y + height;
      layout(x, y, max_x, max_y);
   }
}
