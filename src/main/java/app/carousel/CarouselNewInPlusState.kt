/*
 * Sealed parcelable base for the new-in-plus carousel's skeleton and loaded states.
 */
package app.carousel

import android.os.Parcelable

sealed class CarouselNewInPlusState : Parcelable
