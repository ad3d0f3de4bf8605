package app.videosettings

/**
 * Declared out of numeric order, and every constant starts with isEnabled false.
 */
object VideoSpeeds {
    val speed075 = VideoSpeed("0.75x", 0.75f)
    val speed05 = VideoSpeed("0.5x", 0.5f)
    val speed15 = VideoSpeed("1.5x", 1.5f)
    val speed2 = VideoSpeed("2x", 2f)
    @get:JvmName("getSpeed1Value")
    val speed1 = VideoSpeed("1x", 1f)

    /** The normal speed, as the speed menu names it. */
    val Speed1: VideoSpeed get() = speed1
}
