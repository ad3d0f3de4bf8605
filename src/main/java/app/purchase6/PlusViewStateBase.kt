/*
 * Parcelable supertype shared by the Plus view states. It declares nothing itself.
 */
package app.purchase6

import android.os.Parcelable

abstract class PlusViewStateBase : Parcelable
