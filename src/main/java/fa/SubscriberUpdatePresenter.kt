/*
 * Reports view counts, watch time and seek positions to the subscriber API on the calling thread,
 * and keeps offline view counts in preferences until a sync succeeds. Each update sets only the
 * SubscriberData fields of its kind and leaves the rest null. send runs the call, logs any failure
 * and returns whether the status was a success.
 */
package fa

import android.app.Service
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.data.network.retrofit.RetrofitException
import fw.PrefsHelper
import java.io.IOException
import k7.ApiService
import retrofit2.Call
import ti.Logger

/** Runs on the service's worker thread; a failed call is logged and changes nothing kept. */
class SubscriberUpdatePresenter(private val apiService: ApiService, private val prefsHelper: PrefsHelper) {
    private var service: Service? = null

    fun attachService(service: Service) {
        this.service = service
    }

    fun onDetach() {
        service = null
    }

    fun updateViewCount(id: String?, timeStamp: String?, count: Int) =
        updateSubscriberData(SubscriberData(id, timeStamp, count, null, null, null))

    fun updateWatchDuration(id: String?, timeStamp: String?, duration: Long, lastSeek: Long, currentWatchDuration: Long) =
        updateSubscriberData(SubscriberData(id, timeStamp, null, duration, lastSeek, currentWatchDuration))

    fun updateLastSeek(id: String?, timeStamp: String?, lastSeek: Long) =
        updateSubscriberData(SubscriberData(id, timeStamp, null, null, lastSeek, null))

    fun updateSubscriberData(data: SubscriberData?) {
        // A null data sends nothing.
        if (data != null) send(apiService.updateSubscriberData(prefsHelper.accessToken, data))
    }

    /**
     * Adds to the stored count, so calls with 2 and then 1 for one id store 3.
     */
    fun updateOfflineView(id: String?, count: Int) = prefsHelper.addOfflineViews(id, count)

    fun syncOfflineData() {
        val offlineViews = prefsHelper.offlineViews
        // An empty map skips the request. Counts are cleared only when the server accepts them, so
        // a failed sync keeps them for the next try.
        if (offlineViews.isNotEmpty() && send(apiService.syncOfflineViews(prefsHelper.accessToken, offlineViews))) {
            prefsHelper.clearOfflineViews()
        }
    }

    /**
     * Both an HTTP error status, logged with the request URL through RetrofitException, and an
     * IOException return false.
     */
    private fun send(call: Call<Void>): Boolean {
        try {
            val response = call.execute()
            if (response.isSuccessful) return true
            RetrofitException.httpError(response.raw().request().url().toString(), response, null).handle()
        } catch (e: IOException) {
            Logger.w(e)
        }
        return false
    }
}
