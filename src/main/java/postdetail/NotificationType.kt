package postdetail

/**
 * What the post screen tells the user about a comment action, shown as a snackbar.
 */
sealed class NotificationType

/** The comment removal failed; its action retries the removal of the comment [payload]. */
data class ActionNotification(val payload: String) : NotificationType()

/** The comment was removed. */
object PlainNotification : NotificationType()

/** The comment was reported. */
object IconNotification : NotificationType()
