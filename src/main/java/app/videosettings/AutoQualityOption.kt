/*
 * Auto quality option at index 1; the private constructor keeps one shared instance.
 */
package app.videosettings

class AutoQualityOption private constructor() : VideoSettingOption(1, 2131887438) {
    companion object {
        val instance: AutoQualityOption = AutoQualityOption()
    }
}
