/*
 * A presenter that only keeps the three dependencies it is built with.
 */
package co.valmera.app.ui.common.chat.chatwindow

import cj.UtilsHelper
import fw.PrefsHelper
import k7.ApiService

class ChatPresenter<V : ChatView>(val apiService: ApiService, val utilsHelper: UtilsHelper, val prefsHelper: PrefsHelper)
