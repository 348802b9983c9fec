/*
 * Inflates the counselling layout and looks up its five views once; a missing id fails at once
 * with a NullPointerException. The root is inflated with no parent, so its own layout attributes
 * get no LayoutParams until a parent adds it.
 */
package w7

import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.valmera.app.R

class ActivityCounsellingBinding private constructor(val root: View) {
    @JvmField val scrollView: ScrollView = root.findViewById(R.id.scroll_view)!!
    @JvmField val rvVideos: RecyclerView = root.findViewById(R.id.rv_videos)!!
    @JvmField val swipeRefreshLayout: SwipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout)!!
    @JvmField val toolbar: Toolbar = root.findViewById(R.id.toolbar)!!
    @JvmField val tvHeading: TextView = root.findViewById(R.id.tv_heading)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityCounsellingBinding(inflater.inflate(R.layout.activity_counselling, null, false))
    }
}
