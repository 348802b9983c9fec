/*
 * Binds one batch's exam name, progress percent and status switch into a row, and passes taps on
 * to the listener. showDetails is fixed for each holder and decides whether the progress text is
 * shown.
 */
package profile.batch

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.ps.R

class BatchViewHolder(view: View, private val showDetails: Boolean) : RecyclerView.ViewHolder(view) {

    fun bind(item: BatchProgressModel, listener: BatchProgressAdapter.BatchActionListener?) {
        itemView.findViewById<TextView>(R.id.tv_exam_name)!!.text = item.examName
        val progress = itemView.findViewById<TextView>(R.id.tv_progress)!!
        // Progress 75 shows as "75%".
        progress.text = "${item.progress}%"
        progress.visibility = if (showDetails) View.VISIBLE else View.GONE
        val status = itemView.findViewById<Switch>(R.id.switch_status)!!
        // Cleared first, so setting the bound item's status reports no change.
        status.setOnCheckedChangeListener(null)
        status.isChecked = item.status
        // The switch reports its new state with the exam image, not the exam id.
        status.setOnCheckedChangeListener { _, checked -> listener?.onStatusChanged(checked, item.examImage) }
        // adapterPosition is read at tap time, not at bind time, so it follows the row's current
        // position.
        itemView.setOnClickListener { listener?.onBatchClicked(adapterPosition, item.examName, item.examId, item.examImage) }
    }
}
