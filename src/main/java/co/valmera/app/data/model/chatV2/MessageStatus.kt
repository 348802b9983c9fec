/*
 * Message states with integer codes; only NOT_SENT, with code 2, is defined.
 */
package co.valmera.app.data.model.chatV2

enum class MessageStatus(val status: Int) {
    NOT_SENT(2)
}
