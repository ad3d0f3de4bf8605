/*
 * High quality option at index 3; only the companion instance exists.
 */
package app.videosettings

class HighQualityOption private constructor() : VideoSettingOption(3, 2131887440) {
    companion object {
        val instance: HighQualityOption = HighQualityOption()
    }
}
