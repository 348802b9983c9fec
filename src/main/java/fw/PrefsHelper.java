/*
 * Keeps the access token and the per-video offline view counts in two private SharedPreferences
 * files, so clearing the counts leaves the token. Writes use apply, which changes memory at once
 * and saves to disk later.
 */
package fw;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class PrefsHelper {
    private final SharedPreferences prefs;
    private final SharedPreferences offlineViews;

    public PrefsHelper(Context context) {
        prefs = context.getSharedPreferences("valmera", Context.MODE_PRIVATE);
        offlineViews = context.getSharedPreferences("valmera_offline_views", Context.MODE_PRIVATE);
    }

    public String getAccessToken() {
        return prefs.getString("access_token", null);
    }

    public void setAccessToken(String accessToken) {
        prefs.edit().putString("access_token", accessToken).apply();
    }

    public void addOfflineViews(String id, int count) {
        // Read, add, then write: with 2 stored, adding 3 gives 5; an id that is missing starts at
        // 0.
        offlineViews.edit().putInt(id, offlineViews.getInt(id, 0) + count).apply();
    }

    public Map<String, Integer> getOfflineViews() {
        // The cast fits because addOfflineViews is the only writer here and stores ints.
        return (Map<String, Integer>) offlineViews.getAll();
    }

    public void clearOfflineViews() {
        offlineViews.edit().clear().apply();
    }
}
