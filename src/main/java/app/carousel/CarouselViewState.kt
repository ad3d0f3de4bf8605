/*
 * Sealed parcelable base for carousel states such as loading, skeleton and loaded.
 */
package app.carousel

import android.os.Parcelable

sealed class CarouselViewState : Parcelable
