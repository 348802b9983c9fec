package androidx.core.view;

import android.view.View;

/** Stand-in for androidx ViewCompat. */
public class ViewCompat {

    public static void setNestedScrollingEnabled(View view, boolean enabled) {
        view.setNestedScrollingEnabled(enabled);
    }
}
