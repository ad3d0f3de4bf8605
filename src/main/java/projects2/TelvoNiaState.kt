/*
 * Sealed Parcelable base for states that each hold a list of Labeled items; each subclass
 * overrides content and supplies its own parcel format.
 */
package projects2

import android.os.Parcelable
import app.paging.Labeled

sealed class TelvoNiaState(open val content : List<Labeled>) : Parcelable
