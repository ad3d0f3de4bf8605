package events

/** The image picker's gallery button was chosen: the post editor opens the photo picker. */
object PickImageEvent
