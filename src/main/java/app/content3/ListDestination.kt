/*
 * Parcelable base with a string key for list destinations, separate from Destination.
 */
package app.content3

import android.os.Parcelable

abstract class ListDestination(val key: String): Parcelable
