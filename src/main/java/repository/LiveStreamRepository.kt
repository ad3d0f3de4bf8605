/*
 * Wraps LiveStreamService: each method returns the service's Single, turning response bodies into
 * app models or building request bodies from arguments. Reads of one item fail the Single with
 * NoSuchElementException when the response carries no data. The list read treats missing data as
 * an empty list. Feedback questions also turn any error into an empty list. toLiveStream and
 * toMillis fill absent session fields with empty strings, zero or null, so a partly filled session
 * still maps.
 */
package repository

import feedback.LiveStreamAnswer
import feedback.LiveStreamFeedbackAnswer
import feedback.LiveStreamRatingAnswer
import io.reactivex.rxjava3.core.Single
import java.time.Instant
import livemodel.LiveStream
import livemodel.LiveStreamState
import livestreammodels.FeedbackAnswerAttributes
import livestreammodels.FeedbackAnswerData
import livestreammodels.FeedbackAnswerRequest
import livestreammodels.LeaveUserLiveSessionAttributes
import livestreammodels.LeaveUserLiveSessionData
import livestreammodels.LeaveUserLiveSessionRequest
import livestreammodels.LiveSessionData
import livestreammodels.PubNubCredentialsAttributes
import livestreammodels.UserLiveSessionAttributes
import livestreammodels.UserLiveSessionData
import livestreammodels.UserLiveSessionRequest
import org.dalririx.live_stream_core.data.service.LiveStreamService
import org.dalririx.livestream.presentation.view.LiveStreamFeedbackQuestion

/**
 * The live classes over the app's REST API: the stream itself, joining and leaving it, the chat
 * credentials and the feedback asked at the end.
 */
class LiveStreamRepository(private val service: LiveStreamService) {

    /**
     * A response without data fails the Single, so subscribers get an error instead of a blank
     * stream.
     */
    fun getLiveStream(id: String): Single<LiveStream> =
        service.getLiveStream(id).map { response ->
            toLiveStream(response.data ?: throw NoSuchElementException("No live session $id"))
        }

    /** Sessions in [state] ("live", "scheduled", "ended" or several joined by commas), soonest first. */
    fun getLiveStreams(state: String, page: Int, pageSize: Int): Single<List<LiveStream>> =
        service.getListLiveStreams("startsAt", pageSize, page, state).map { response ->
            response.data.orEmpty().map(::toLiveStream)
        }

    /** Registers [userId] as a viewer of the stream. */
    fun joinLiveStream(id: String, userId: String?): Single<Any> =
        service.createUserLiveSession(id, UserLiveSessionRequest(UserLiveSessionData(attributes = UserLiveSessionAttributes(userId))))

    /** Marks the current user as gone from the stream, now. */
    fun leaveLiveStream(id: String): Single<Any> =
        service.leaveUserLiveSession(id, LeaveUserLiveSessionRequest(LeaveUserLiveSessionData(
            attributes = LeaveUserLiveSessionAttributes(Instant.now().toString()))))

    /**
     * Only the attributes are emitted; missing data or missing attributes fail the Single alike.
     */
    fun getPubNubCredentials(): Single<PubNubCredentialsAttributes> =
        service.getPubNubCredentials().map { response ->
            response.data?.attributes ?: throw NoSuchElementException("No chat credentials")
        }

    /**
     * The questions in the server's order; questions without an id are left out. Feedback is
     * optional, so questions that can't be loaded count as none.
     */
    fun getFeedbackQuestions(id: String): Single<List<LiveStreamFeedbackQuestion>> =
        service.getFeedbackQuestions(id).map { response ->
            response.data.orEmpty().mapNotNull { question ->
                val questionId = question.id?.toIntOrNull() ?: return@mapNotNull null
                // Question ids arrive as strings: "7" becomes 7, while a null or non-numeric id
                // such as "abc" drops the question through the return@mapNotNull above.
                LiveStreamFeedbackQuestion(
                    questionId,
                    question.attributes?.text.orEmpty(),
                    question.attributes?.kind.orEmpty()
                )
            }
        }.onErrorReturnItem(emptyList())

    /**
     * Both answer kinds are sent the same way: a string value keyed by the question id as text.
     */
    fun submitFeedbackAnswer(id: String, answer: LiveStreamAnswer): Single<Any> {
        // The when has no else branch, so as an expression it compiles only while these two
        // subtypes cover LiveStreamAnswer; a rating of 4 is sent as "4".
        val value = when (answer) {
            is LiveStreamFeedbackAnswer -> answer.answer
            is LiveStreamRatingAnswer -> answer.rating.toString()
        }
        return service.createLiveFeedbackAnswers(id, FeedbackAnswerRequest(FeedbackAnswerData(
            attributes = FeedbackAnswerAttributes(answer.questionId.toString(), value))))
    }

    /**
     * Strings left out by the server become empty, the attendee count 0 and the times 0 through
     * toMillis; posterUrl, teacherId and courseId stay null.
     */
    private fun toLiveStream(data: LiveSessionData): LiveStream {
        val attributes = data.attributes
        return LiveStream(
            id = data.id.orEmpty(),
            title = attributes?.title.orEmpty(),
            description = attributes?.description.orEmpty(),
            state = LiveStreamState.of(attributes?.state),
            startsAt = toMillis(attributes?.startsAt),
            endsAt = toMillis(attributes?.endsAt),
            playbackUrl = attributes?.streamUrl.orEmpty(),
            playerToken = attributes?.playerToken.orEmpty(),
            chatChannel = attributes?.chatChannel ?: "live-session-${data.id}",
            posterUrl = attributes?.cover?.original?.url,
            attendeesCount = attributes?.attendeesCount ?: 0,
            teacherId = data.relationships?.teacher?.data?.id,
            courseId = data.relationships?.course?.data?.id
        )
    }

    /**
     * runCatching turns a parse failure into null, so both a null and an unparsable time give 0.
     */
    private fun toMillis(instant: String?): Long =
        instant?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: 0L
}
