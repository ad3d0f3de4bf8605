package config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the image picker's camera is asked for, handed over as the "ImagePickerConfig" extra.
 * With [saveImage] the photo stays in the device's gallery; without it only a private copy is kept.
 * With [alwaysShowDoneButton] the gallery's Done action shows even before an image is chosen.
 */
@Parcelize
data class ImagePickerConfig(
    val saveImage: Boolean = true,
    val alwaysShowDoneButton: Boolean = false,
) : Parcelable {
    /** How a captured photo is kept, as the camera module reads it. */
    val captureOptions: Boolean get() = saveImage
}
