/*
 * Specialises the rename pop-up with its own title and a length limit on the new name. It listens
 * to the parent's events and passes confirmed names on to its own listener.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.widget.Toast;

import com.drameto.AppPro.ProHandle;
import com.drameto.tq_22_mid.R;

public class Rename_Channel_Pop extends Rename_Item_Pop {
    public interface Rename_Channel_Pop_Listener{
        public void rename_Channel(String name);
    }
    
   
    private Rename_Channel_Pop_Listener delegate;
    
    public void setDelegate(Rename_Channel_Pop_Listener delegate) {
        this.delegate = delegate;
    }


    public Rename_Channel_Pop(final Context context) {
        super(context);
        
        setTitle(R.string.home_099);
        
        // The anonymous object is the parent's listener type, so this call resolves to the
        // parent's setDelegate, not to this class's overload.
        this.setDelegate(new Rename_Item_Pop_Listener() {
            
            @Override
            public void rename_Channel(String name) {
                if (delegate!=null) {
                    delegate.rename_Channel(name);
                }
                
            }

            @Override
            public void input_Change(String tempStr) {
                // Cuts the filtered text to 4 characters when ProHandle.inChinese is set,
                // otherwise to 8, and shows a toast. Writing the shortened text back leaves the
                // field within the limit, so a later change for that text cuts nothing.
                if (ProHandle.inChinese) {
                    if (tempStr.length() > 4) {
                        Toast.makeText(context, "你最多只能输入4个汉字！", Toast.LENGTH_SHORT).show();
                        setName_new(tempStr.substring(0,4));
                    }
                } else {
                    if (tempStr.length() > 8) {
                        Toast.makeText(context, "You can only enter up to 8 English letters !", Toast.LENGTH_SHORT).show();
                        setName_new(tempStr.substring(0,8));
                    }
                }

                
            }
        });

        

    }
}
