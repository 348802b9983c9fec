/*
 * An empty interface, used as the view type bound of ChatPresenter.
 */
package co.valmera.app.ui.common.chat.chatwindow;

public interface ChatView {
}
