package app.course.mappers

import app.course4.SettingType

object VideoSettingMappers {

    /**
     * Maps a video setting ID to the corresponding [SettingType].
     *
     * IDs:
     *   0 → SUBTITLE
     *   1 → AUDIO
     *   2 → SPEED
     *   3 → RESOLUTION
     */


    val settingParser: (string: String?) -> SettingType =
        object : (String?) -> SettingType {
            override fun invoke(string: String?): SettingType {
                // A null string maps to SettingType.NULL, as does an unlisted number such as "4".
                // Text that is not an integer, such as "abc", makes toInt throw
                // NumberFormatException.
                return when (string?.toInt()) {
                    0 -> SettingType.SUBTITLE
                    1 -> SettingType.AUDIO
                    2 -> SettingType.SPEED
                    3 -> SettingType.RESOLUTION
                    else -> SettingType.NULL
                }
            }
        }

}
