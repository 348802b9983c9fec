package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for androidx LinearLayoutManager: the RecyclerView stand-in is always vertical. */
public class LinearLayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
