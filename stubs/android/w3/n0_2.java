package w3;

import android.view.View;

/** Stand-in for androidx ViewCompat, under the shrunk names its callers use. */
public class n0_2 {

    /** Turns nested scrolling of the view on or off. */
    public static void D0(View view, boolean enabled) {
        view.setNestedScrollingEnabled(enabled);
    }
}
