/*
 * An abstract Parcelable base that ActiveState, ErrorState and IdleState extend; it adds no
 * members.
 */
package app.parcel

import android.os.Parcelable

abstract class BaseParcelable : Parcelable
