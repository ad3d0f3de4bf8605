package app.courses.directory

import android.os.Parcel
import android.os.Parcelable

object CourseDirectoryEmptyState : CourseDirectoryState() {
  // Writes a single marker int; the creator reads it back and returns this instance.
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  @JvmField
  val CREATOR = object : Parcelable.Creator<CourseDirectoryEmptyState?> {
    // Consumes the marker int and returns the singleton, so restored state is the same instance as
    // before.
    override fun createFromParcel(parcel: Parcel): CourseDirectoryEmptyState? {
      parcel.readInt()
      return CourseDirectoryEmptyState
    }

    override fun newArray(size: Int): Array<CourseDirectoryEmptyState?> = arrayOfNulls(size)
  }
}
