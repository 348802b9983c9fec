/*
 * Displays BatchProgressModel entries in a RecyclerView: setItems swaps the whole list, and each
 * row is inflated from one layout and bound to its entry with whatever listener is set at bind
 * time.
 */
package profile.batch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.ps.R

class BatchProgressAdapter(val showDetails: Boolean) :
    RecyclerView.Adapter<BatchViewHolder>() {

    /**
     * Public and mutable, but edits made directly to it skip any change notification, so rows are
     * not redrawn.
     */
    val items: ArrayList<BatchProgressModel> = ArrayList(0)
    /**
     * Stays null until setListener is called, and null is then passed to each bind.
     */
    private var listener:BatchActionListener?=null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies the entries instead of keeping the caller's list, then redraws every row; an empty
     * list clears them all.
     */
    fun setItems(items: ArrayList<BatchProgressModel>){
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item,listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        return BatchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_user_profile_batch_item,parent,false), showDetails)
    }

    fun setListener(callback: BatchActionListener){
        this.listener = callback
    }

    interface BatchActionListener{
        fun onBatchClicked (position:Int, examName:String, examId:Int, examImage:String)
        fun onStatusChanged(status:Boolean, imgUrl:String)
    }
}
