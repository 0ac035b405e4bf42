/*
 * Builds a rename pop-up: a title, a label pair showing the current name, a prompt, a text field
 * and a confirm button, all over a rounded background. Each edit and each confirm tap runs the
 * field's text through ProHandle.stringFilter. The result goes to the listener through
 * input_Change for edits and rename_Channel for taps, which lets a subclass check input as it is
 * typed. The int setters look up a string resource and defer to the String setters.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

public class Rename_Item_Pop extends Basic_View {
    
    public interface Rename_Item_Pop_Listener{
        public void rename_Channel(String name);

        public void input_Change(String tempStr);
    }
    
   
    /**
     * Used only when set; with no listener, edits and taps do nothing beyond changing the field.
     */
    private Rename_Item_Pop_Listener delegate;
    
    public void setDelegate(Rename_Item_Pop_Listener delegate) {
        this.delegate = delegate;
    }
    
    Basic_Label titleTV;
    Basic_Label preNameTip;
    Basic_Label preName;
    Basic_Label newName;
    Basic_EditText inputTF;
    Basic_Button confirm;
    int	pre_nameInt;
    String pre_name;
    /**
     * Only changes the displayed label; nothing in this class reads pre_name back.
     */
    public void setPre_name(String pre_name) {
        this.pre_name = pre_name;
        this.preName.setText(pre_name);
    }

    public void setPre_name(int pre_nameInt) {
        this.pre_nameInt = pre_nameInt;
        this.setPre_name(getResources().getString(pre_nameInt));
    }
    
    int	titleInt;
    String title;
    public void setTitle(String title) {
        this.title = title;
        this.titleTV.setText(title);
        
    }
    
    public void setTitle(int titleInt) {
        this.titleInt = titleInt;
        this.setTitle(getResources().getString(titleInt));
    }

    String name_new;
    /**
     * Rewrites the text field, which lets a listener replace what the user typed.
     */
    public void setName_new(String name_new) {
        this.name_new = name_new;
        this.inputTF.setText(name_new);
    }

    int	name_newInt;
    public void setName_newInt(int name_newInt) {
        this.name_newInt = name_newInt;
        this.setName_new(getResources().getString(name_newInt));
    }
    
    
    
    public Rename_Item_Pop(final Context context0) {
        super(context0);
        
        titleTV = new Basic_Label(context0);
        addView(titleTV);
        titleTV.setFontBold(true);
        titleTV.setFontSize(35);
        titleTV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        // titleTV has to exist before this call, because setTitle writes straight into it.
        this.setTitle(R.string.home_316);
        
        preNameTip = new Basic_Label(context0);
        addView(preNameTip);
        preNameTip.setText(R.string.home_087);
        preNameTip.setFontSize(30);
        preNameTip.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        
        preName = new Basic_Label(context0);
        addView(preName);
        preName.setText("");
        preName.setFontSize(30);
        preName.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        
        newName = new Basic_Label(context0);
        addView(newName);
        newName.setText(R.string.home_047);
        newName.setFontSize(30);
        newName.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        
        inputTF = new Basic_EditText(context0);
        addView(inputTF);
         inputTF.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        
        confirm = new Basic_Button(context0);
        addView(confirm);
        confirm.setTitle(R.string.home_053, Basic_Button.ButtonState.ButtonState_Normal);
        confirm.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        confirm.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        
        confirm.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        confirm.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        confirm.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                if (delegate!=null) {

                    // The listener gets the filtered text, not the raw field contents.
                    String tempStr = ProHandle.stringFilter(inputTF.getText().toString());
                    delegate.rename_Channel(tempStr);
                }
                
            }
        });
        
        inputTF.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int start;
            private int end;
  
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
  
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;
            }
  
            @Override
            public void afterTextChanged(Editable s) {

                start = inputTF.getSelectionStart();
                end = inputTF.getSelectionEnd();

                // Passes the filtered text after every edit, so a listener can check its length.
                if (delegate!=null) {

                    String tempStr = ProHandle.stringFilter(inputTF.getText().toString());
                    delegate.input_Change(tempStr);
                    Log.e("tempStr", " == " + tempStr.length());
                }
                
            }
        });
        
        
    }
    
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        
        org_x = 0 ;
        org_y = 0 ;
        size_w = width;
        size_h = height/6;
        titleTV.setFrame_2(org_x, org_y, size_w, size_h);
        
        org_x = 0 ;
        org_y = titleTV.max_y;
        size_w = width;
        size_h = height/8;
        preNameTip.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0 ;
        org_y = preNameTip.max_y;
        size_w = width;
        size_h = height/8;
        preName.setFrame_2(org_x, org_y, size_w, size_h);
        
        org_x = 0 ;
        org_y = preName.max_y ;
        size_w = width;
        size_h = height/8;
        newName.setFrame_2(org_x, org_y, size_w, size_h);
        
        org_x = 0 ;
        org_y = newName.max_y ;
        size_h = height/6;
        size_w = width;
        inputTF.setFrame0(org_x, org_y, size_w, size_h);
        
        // The confirm button is centred and sits height/10 above the bottom edge, with a width of
        // 215/98 of its height; a bar height of 98 gives a width of 215.
        spaceY = height/10;
        size_h = UILogic.longBarH;
        size_w = size_h*215/98;
        org_x = (width - size_w)/2;
        org_y = height - spaceY - size_h ;
        confirm.setFrame_2(org_x, org_y, size_w, size_h);
        
    }
    

@Override
    protected void dispatchDraw(Canvas canvas) {
        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.AppThemePopBgColor));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15, 15, paint);
        super.dispatchDraw(canvas);
    }

}
