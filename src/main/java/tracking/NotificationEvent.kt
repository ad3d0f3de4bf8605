package tracking

/** A notice's button press, tracked with where the notice was shown. */
data class NotificationEvent(val source: NotificationSource, val buttonLinkedTo: NotificationButton)

enum class NotificationSource { LIST_DETAILS }

enum class NotificationButton { OK, KO }
