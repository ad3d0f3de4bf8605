package feedback

/** An answer to one live-class feedback question. */
sealed interface LiveStreamAnswer {
    val questionId: Int
}

/** A yes/no answer, sent as "yes" or "no". */
data class LiveStreamFeedbackAnswer(
    override val questionId: Int,
    val answer: String
) : LiveStreamAnswer

/** A rating, the number of stars given. */
data class LiveStreamRatingAnswer(
    override val questionId: Int,
    val rating: Int
) : LiveStreamAnswer
