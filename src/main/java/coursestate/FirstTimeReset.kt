package coursestate

/** The my courses screen's first-time flag once the screen has been shown and tracked. */
object FirstTimeReset
