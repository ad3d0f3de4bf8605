package livestreammodels

/*
 * JSON:API bodies of the live-session endpoints of LiveStreamService. Gson fills them by their
 * property names; every field is nullable because the server may leave any of them out.
 */

/** One page of live sessions (GET /api/live-sessions). */
data class LiveSessionsResponse(
    val data: List<LiveSessionData>? = null,
    val meta: PageMeta? = null
)

data class PageMeta(
    val totalCount: Int? = null,
    val pageCount: Int? = null
)

/** One live session (GET /api/live-sessions/{id}). */
data class LiveSessionResponse(val data: LiveSessionData? = null)

data class LiveSessionData(
    val id: String? = null,
    val type: String? = null,
    val attributes: LiveSessionAttributes? = null,
    val relationships: LiveSessionRelationships? = null
)

/**
 * [startsAt] and [endsAt] are ISO-8601 instants; [state] is "scheduled", "live" or "ended";
 * [chatChannel] names the chat channel, whose presence channel is "<chatChannel>-pnpres".
 */
data class LiveSessionAttributes(
    val title: String? = null,
    val description: String? = null,
    val state: String? = null,
    val startsAt: String? = null,
    val endsAt: String? = null,
    val streamUrl: String? = null,
    val playerToken: String? = null,
    val chatChannel: String? = null,
    val cover: CoverResponse? = null,
    val attendeesCount: Int? = null
)

data class CoverResponse(val original: ImageUrl? = null)

data class ImageUrl(val url: String? = null)

data class LiveSessionRelationships(
    val teacher: RelationshipResponse? = null,
    val course: RelationshipResponse? = null
)

data class RelationshipResponse(val data: ResourceReference? = null)

data class ResourceReference(val id: String? = null, val type: String? = null)

/** The feedback questions of a live session; [FeedbackQuestionAttributes.kind] is "rating" or "boolean". */
data class FeedbackQuestionsResponse(val data: List<FeedbackQuestionData>? = null)

data class FeedbackQuestionData(
    val id: String? = null,
    val type: String? = null,
    val attributes: FeedbackQuestionAttributes? = null
)

data class FeedbackQuestionAttributes(
    val text: String? = null,
    val kind: String? = null
)

/** POST /api/live-sessions/{id}/live-feedback-answers. */
data class FeedbackAnswerRequest(val data: FeedbackAnswerData)

data class FeedbackAnswerData(
    val type: String = "liveFeedbackAnswer",
    val attributes: FeedbackAnswerAttributes
)

/** [value] is "yes"/"no" for a yes/no question and the number of stars for a rating. */
data class FeedbackAnswerAttributes(
    val liveFeedbackQuestionId: String,
    val value: String
)

/** GET /api/credentials/pubnub: the keys the chat client connects with. */
data class PubNubCredentialsResponse(val data: PubNubCredentialsData? = null)

data class PubNubCredentialsData(
    val id: String? = null,
    val type: String? = null,
    val attributes: PubNubCredentialsAttributes? = null
)

data class PubNubCredentialsAttributes(
    val publishKey: String? = null,
    val subscribeKey: String? = null,
    val authKey: String? = null,
    val uuid: String? = null
)

/** POST /api/live-sessions/{id}/user-live-sessions: the user joins the session. */
data class UserLiveSessionRequest(val data: UserLiveSessionData)

data class UserLiveSessionData(
    val type: String = "userLiveSession",
    val attributes: UserLiveSessionAttributes
)

data class UserLiveSessionAttributes(val userId: String?)

/** PATCH /api/live-sessions/{id}/user-live-sessions: the user leaves the session. */
data class LeaveUserLiveSessionRequest(val data: LeaveUserLiveSessionData)

data class LeaveUserLiveSessionData(
    val type: String = "userLiveSession",
    val attributes: LeaveUserLiveSessionAttributes
)

/** [leftAt] is an ISO-8601 instant. */
data class LeaveUserLiveSessionAttributes(val leftAt: String)
