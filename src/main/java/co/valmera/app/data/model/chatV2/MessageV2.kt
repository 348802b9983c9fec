/*
 * A chat message carrying an attachment's local path, its uploaded URL and an integer status,
 * passed between components as a Parcelable. writeToParcel and CREATOR must handle the three
 * fields in the same order.
 */
package co.valmera.app.data.model.chatV2

import android.os.Parcel
import android.os.Parcelable

class MessageV2(val messageAttachmentLocalPath: String?) : Parcelable {
    var messageAttachmentUrl: String? = null
    /**
     * A plain integer status code, 0 until set; NOT_SENT is stored as its status, 2.
     */
    var messageStatus = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messageAttachmentLocalPath)
        dest.writeString(messageAttachmentUrl)
        dest.writeInt(messageStatus)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageV2> {
            // Reads in the order writeToParcel writes: path through the constructor, then URL,
            // then status.
            override fun createFromParcel(source: Parcel) = MessageV2(source.readString()).apply {
                messageAttachmentUrl = source.readString()
                messageStatus = source.readInt()
            }

            override fun newArray(size: Int) = arrayOfNulls<MessageV2>(size)
        }
    }
}
