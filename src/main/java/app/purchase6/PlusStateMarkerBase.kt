/*
 * Abstract Parcelable supertype with no members. Subclasses implement all the parceling.
 */
package app.purchase6

import android.os.Parcelable

abstract class PlusStateMarkerBase : Parcelable
