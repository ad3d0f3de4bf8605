/*
 * Singleton spacer row whose parcel form is one placeholder int. Reading returns the same object,
 * so its identity survives parcelling.
 */
package app.profile.labels

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

object SpacerRow : Labeled {

  override val id = R.layout.list_spacer

  override fun contentHash() = hashCode()

  override val title get() = "DEFAULT"

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1) // Fake value.
  }

  @JvmField val CREATOR: Parcelable.Creator<SpacerRow> = object : Parcelable.Creator<SpacerRow> {
    override fun createFromParcel(parcel: Parcel): SpacerRow {
      parcel.readInt() // Fake value
      return SpacerRow
    }

    override fun newArray(size: Int): Array<SpacerRow?> {
      return arrayOfNulls(size)
    }
  }
}
