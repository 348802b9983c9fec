/*
 * Loads counselling videos page by page and hands each page to the attached view. page starts at 1
 * and advances only when a response has a body, and hasMore is taken from that page. isLoading is
 * true from the request until either callback, so a caller can avoid duplicate requests. resetPage
 * goes back to page 1 but leaves hasMore as the last page set it.
 */
package e9

import co.valmera.app.data.model.counselling.CounsellingModel
import fw.PrefsHelper
import k7.ApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ti.Logger

class CounsellingPresenter<V : CounsellingView>(private val apiService: ApiService, private val prefsHelper: PrefsHelper) {
    private var view: V? = null
    private var page = 1
    private var hasMore = true
    var isLoading = false
        private set

    fun onAttach(view: V) {
        this.view = view
    }

    fun onDetach() {
        view = null
    }

    fun hasMoreItems() = hasMore

    fun resetPage() {
        page = 1
    }

    fun fetchCounsellingData() {
        isLoading = true
        apiService.getCounsellingData(prefsHelper.accessToken, page).enqueue(object : Callback<CounsellingModel> {
            override fun onResponse(call: Call<CounsellingModel>, response: Response<CounsellingModel>) {
                isLoading = false
                // A response with no body, such as an HTTP error, leaves page and hasMore
                // unchanged.
                val model = response.body() ?: return
                page++
                hasMore = model.counsellingData.hasMore
                // view is null after onDetach, so a late response changes the paging state but
                // shows nothing.
                view?.showCounsellingData(model)
            }

            override fun onFailure(call: Call<CounsellingModel>, t: Throwable) {
                isLoading = false
                Logger.w(t)
            }
        })
    }
}
