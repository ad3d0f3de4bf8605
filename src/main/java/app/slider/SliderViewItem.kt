/*
 * Sealed parcelable base that the slider's banner and course items extend.
 */
package app.slider

import android.os.Parcelable

sealed class SliderViewItem : Parcelable
