package org.dalririx.livestream.presentation.view

import com.google.gson.JsonParser
import retrofit2.HttpException

/** The intent extra that carries the live stream's id to [LiveStreamActivity]. */
const val EXTRA_LIVE_STREAM_ID = "EXTRA_LIVE_STREAM_ID"

/** Which screen the live stream shows: the lobby before it starts, the player, the end, or a fatal error. */
enum class LiveStreamScreenStatus { LOBBY, LIVE, END, FATAL }

/**
 * A screen's state: [Data] carries a value that is shown as it is; [OnLoading], [OnError] and
 * [OnSuccess] are the three steps of a request. The set is open: each screen handles the kinds it
 * uses and lets the others pass.
 */
abstract class UiState<out T> {
    data class Data<out T>(val value: T) : UiState<T>()
    object OnLoading : UiState<Nothing>()
    data class OnError(val throwable: Throwable?) : UiState<Nothing>()
    data class OnSuccess<out T>(val data: T) : UiState<T>()
}

/** The live stream screen's data: [lobbyToInStream] is true once the stream is to be played. */
data class LiveStreamUiModel(
    val liveStream: livemodel.LiveStream,
    val lobbyToInStream: Boolean
)

/** One feedback question asked after a live class; [type] is [TYPE_RATING] or [TYPE_BOOLEAN]. */
data class LiveStreamFeedbackQuestion(
    val id: Int,
    val text: String,
    val type: String
) {
    companion object {
        const val TYPE_RATING = "rating"
        const val TYPE_BOOLEAN = "boolean"
    }
}

/** Where the feedback flow is: a question to show ([currentQuestion] of [questions], from 1), or done. */
sealed class LiveStreamFeedbackState {
    object NoMoreFeedback : LiveStreamFeedbackState()
    data class Question(
        val currentQuestion: Int,
        val questions: Int,
        val id: Int,
        val type: String,
        val text: String
    ) : LiveStreamFeedbackState()
}

/**
 * The message to show for a failed request: the first error's detail (or title) of a JSON:API
 * error body, else the exception's own message; null when neither has one.
 */
val Throwable.extractMessage: String?
    get() {
        val fromBody = (this as? HttpException)?.response()?.errorBody()?.let { body ->
            runCatching {
                val error = JsonParser.parseString(body.string()).asJsonObject
                    .getAsJsonArray("errors")?.firstOrNull()?.asJsonObject
                (error?.get("detail") ?: error?.get("title"))?.asString
            }.getOrNull()
        }
        return fromBody?.takeIf { it.isNotBlank() } ?: message?.takeIf { it.isNotBlank() }
    }
