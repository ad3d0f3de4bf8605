/*
 * A sealed, parcelable base, so a `when` over its subclasses can be exhaustive.
 */
package terms3

import android.os.Parcelable

sealed class TermsState : Parcelable
