package app.courses.directory

import android.os.Parcel
import android.os.Parcelable

object SearchResultsRetryState : SearchResultsParcelState() {
  // Writes a single marker int; the creator reads it back and returns this instance.
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  @JvmField
  val CREATOR = object : Parcelable.Creator<SearchResultsRetryState?> {
    // The marker is consumed and ignored. Restoring always yields this one instance, never a new
    // object.
    override fun createFromParcel(parcel: Parcel): SearchResultsRetryState? {
      parcel.readInt()
      return SearchResultsRetryState
    }

    override fun newArray(size: Int): Array<SearchResultsRetryState?> = arrayOfNulls(size)
  }
}
