package app.profile.labels

import android.os.Parcelable

/**
 * Holds title and summary resource ids and an enabled flag. Subclasses supply the Parcelable
 * methods.
 */
abstract class SettingsRowBase(val titleRes : Int,
                               val summaryRes : Int,
                               val enabled : Boolean) : Parcelable {

    /** The style of the row's text, which clickable rows keep in their second resource. */
    val textAppearance: Int get() = summaryRes
}
