/*
 * Abstract Parcelable parent of the available and unavailable location states.
 */
package app.following.state

import android.os.Parcelable

abstract class ProfileLocationState : Parcelable
