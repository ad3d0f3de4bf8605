/*
 * Low quality option at index 0; the private constructor allows one instance.
 */
package app.videosettings

class LowQualityOption private constructor() : VideoSettingOption(0, 2131887442) {
    companion object {
        val instance: LowQualityOption = LowQualityOption()
    }
}
