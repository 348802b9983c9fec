/*
 * An adapter over a list the caller owns. clearItems and addItems change that list and then redraw
 * every row, so a refresh is a clear followed by an add.
 */
package e9

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.counselling.CounsellingModel.Video

/** Shows each video's title in a row. */
class VideosAdapter(private val videos: MutableList<Video>, private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun clearItems() {
        videos.clear()
        notifyDataSetChanged()
    }

    fun addItems(items: List<Video>) {
        videos.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = videos.size

    /**
     * Each row is a bare TextView built in code, with no layout file.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = videos[position].title
    }
}
