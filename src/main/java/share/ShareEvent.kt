package share

/** Asks the screen to share [text] (such as a course link) with another app. */
data class ShareEvent(val text: String?)
