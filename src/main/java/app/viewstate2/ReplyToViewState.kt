/*
 * View state pairing a message with the username being replied to, and equal only when both fields
 * match. Its hash is 31 times the message hash plus the username hash, so swapping the two strings
 * normally changes the hash.
 */
package app.viewstate2

class ReplyToViewState(@JvmField val message: String, @JvmField val username: String) : ViewState() {

    fun getMessage() = message

    fun getUsername() = username

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReplyToViewState

        if (message != other.message) return false
        if (username != other.username) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + username.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReplyToViewState(message=$message, username=$username)"
    }
}
