/*
 * Logs throwables as warnings under one fixed tag.
 */
package ti;

import android.util.Log;

public class Logger {

    public static void w(Throwable e) {
        Log.w("Valmera", e);
    }
}
