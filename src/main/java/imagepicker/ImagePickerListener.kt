package imagepicker

import android.os.Parcelable

/** Told how an image pick ended: the picked [images], or cancelled. */
interface ImagePickerListener {
    fun onCancel()
    fun onImagesPicked(images: ArrayList<out Parcelable>)
}
