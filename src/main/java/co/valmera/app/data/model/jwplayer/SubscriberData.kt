package co.valmera.app.data.model.jwplayer

import java.io.Serializable

/** What a subscriber did with one video; a null value is not sent. */
class SubscriberData(
    val id: String?,
    val timeStamp: String?,
    val viewCount: Int?,
    val watchDuration: Long?,
    val lastSeek: Long?,
    val currentWatchDuration: Long?
) : Serializable
