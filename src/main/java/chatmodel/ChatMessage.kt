package chatmodel

/** Who wrote a chat message: the viewer, another viewer, the teacher, or the app itself (the welcome line). */
enum class ChatAuthorType { ME, VIEWER, TEACHER, DALRIRIX }

/** One line of the live chat; [timetoken] orders the messages (0 for the app's own lines). */
data class ChatMessage(
    val timetoken: Long,
    val text: String,
    val authorName: String,
    val authorAvatarUrl: String,
    val authorType: ChatAuthorType
)
