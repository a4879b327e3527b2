// Stand-in for the androidx.databinding runtime (databinding-runtime is not served here):
// the text setter that generated bindings call for android:text.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        // Setting equal text again would reset the cursor and fire the text watchers for nothing.
        if (!TextUtils.equals(text, view.getText())) {
            view.setText(text);
        }
    }
}
