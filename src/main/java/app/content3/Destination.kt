/*
 * Parcelable base for screen destinations, each identified by a string key.
 */
package app.content3

import android.os.Parcelable

abstract class Destination(val key: String): Parcelable
