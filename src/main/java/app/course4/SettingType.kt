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
}
