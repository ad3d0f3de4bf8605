/*
 * Sealed Parcelable root whose fixed set of direct subclasses lets when expressions over it be
 * exhaustive.
 */
package app.following.state

import android.os.Parcelable

sealed class ProfileCoursesStateBase : Parcelable
