package app.media.events

/** What the user did in a media list. */
sealed class MediaEvent {
    /** A piece of media was chosen: its kind, title and address. */
    data class ItemSelected(val medium: String, val title: String, val url: String) : MediaEvent()
}
