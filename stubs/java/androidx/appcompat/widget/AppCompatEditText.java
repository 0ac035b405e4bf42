package androidx.appcompat.widget;

import android.content.Context;
import android.widget.EditText;

/*******************************************************************************
 *  stand-in: androidx appcompat 的 AppCompatEditText 替身 (stubs/)
 *      appcompat aar 需要 Android Gradle 插件合并资源, 这里只是一个 EditText
 *******************************************************************************/
public class AppCompatEditText extends EditText {
    /**
     * Appcompat also has AttributeSet constructors; this stub lacks them.
     */
    public AppCompatEditText(Context context) {
        super(context);
    }
}
