package app.profile.labels

import android.os.Parcelable

/**
 * Holds title and summary resource ids and an enabled flag. Subclasses supply the Parcelable
 * methods.
 */
internal abstract class SettingsRowBase(val titleRes : Int,
                               val summaryRes : Int,
                               val enabled : Boolean) : Parcelable
