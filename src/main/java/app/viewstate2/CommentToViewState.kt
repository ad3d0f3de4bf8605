/*
 * View state carrying one comment message. Two instances are equal only when both are this exact
 * class and their messages are equal, and the hash is the message's hash.
 */
package app.viewstate2

class CommentToViewState(@JvmField val message: String) : ViewState() {

    fun getMessage() = message

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CommentToViewState

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String = "CommentToViewState(message=$message)"
}
