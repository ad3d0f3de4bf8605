/*
 * Sealed root of the screen states; each subclass writes and reads its own parcel.
 */
package app.courses.directory

import android.os.Parcelable

sealed class BaseState : Parcelable
