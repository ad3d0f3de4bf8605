package app.courses.directory

import android.os.Parcel
import android.os.Parcelable

object SearchResultsErrorState : SearchResultsParcelState() {
  // Writes a single marker int; the creator reads it back and returns this instance.
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  @JvmField
  val CREATOR = object : Parcelable.Creator<SearchResultsErrorState?> {
    // Reading back the marker keeps the parcel aligned, and the same singleton is returned, so ===
    // comparisons still work.
    override fun createFromParcel(parcel: Parcel): SearchResultsErrorState? {
      parcel.readInt()
      return SearchResultsErrorState
    }

    override fun newArray(size: Int): Array<SearchResultsErrorState?> = arrayOfNulls(size)
  }
}
