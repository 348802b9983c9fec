/*
 * Keeps the chat API and a settable service reference, with no behaviour.
 */
package v8

import android.app.Service
import k7.ApiService

class SendChatMessagePresenter(val apiService: ApiService) {
    var service: Service? = null
}
