package app.course4

enum class SettingType(val value:String) {
    AUDIO("audio"),
    SUBTITLE("subtitle"),
    SPEED("speed"),
    RESOLUTION("resolution"),
    /**
     * NULL is a real constant holding the text "NULL", not Kotlin null.
     */
    NULL("NULL")

    ;

    /** The settings under the names the course player's view model gives them. */
    companion object {
        val Dubbing: SettingType get() = AUDIO
        val Subtitles: SettingType get() = SUBTITLE
        val Speed: SettingType get() = SPEED
        val Quality: SettingType get() = RESOLUTION
    }
}
