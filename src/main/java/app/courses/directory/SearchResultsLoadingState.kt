package app.courses.directory

import android.os.Parcel
import android.os.Parcelable

object SearchResultsLoadingState : SearchResultsParcelState() {
  // Writes a single marker int; the creator reads it back and returns this instance.
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  @JvmField
  val CREATOR = object : Parcelable.Creator<SearchResultsLoadingState?> {
    // Returns the singleton itself, so identity checks still hold after restore. The marker is
    // read only to keep the position.
    override fun createFromParcel(parcel: Parcel): SearchResultsLoadingState? {
      parcel.readInt()
      return SearchResultsLoadingState
    }

    override fun newArray(size: Int): Array<SearchResultsLoadingState?> = arrayOfNulls(size)
  }
}
