/*
 * Base for the quality options: a position index plus a string resource for the label.
 */
package app.videosettings

import androidx.annotation.StringRes

abstract class VideoSettingOption protected constructor(val index: Int, @param:StringRes val nameRes: Int)
