/*
 * Medium quality option at index 2, shared through its single companion instance.
 */
package app.videosettings

class MediumQualityOption private constructor() : VideoSettingOption(2, 2131887441) {
    companion object {
        val instance: MediumQualityOption = MediumQualityOption()
    }
}
