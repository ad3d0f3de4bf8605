package app.courses.directory

import android.os.Parcel
import android.os.Parcelable

object SearchResultsEmptyState : SearchResultsState() {
  // Writes a single marker int; the creator reads it back and returns this instance.
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  @JvmField
  val CREATOR = object : Parcelable.Creator<SearchResultsEmptyState?> {
    override fun createFromParcel(parcel: Parcel): SearchResultsEmptyState? {
      // The marker value is ignored, but it must be read so the parcel position matches what was
      // written.
      parcel.readInt()
      return SearchResultsEmptyState
    }

    override fun newArray(size: Int): Array<SearchResultsEmptyState?> = arrayOfNulls(size)
  }
}
