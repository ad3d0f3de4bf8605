/*
 * Holds a course type, an id and a display name, as a parcelable value. writeToParcel writes id
 * then name, and CREATOR reads them back in that order. equals and hashCode both use both fields,
 * so two filters with the same id but different names are distinct.
 */
package app.model.filter

import android.os.Parcel
import android.os.Parcelable

data class CourseTypeFilter(val id: String, val name: String) : Parcelable {

  /** The id the search sends for this course type. */
  val filterId: String get() = id

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CourseTypeFilter> =
      object : Parcelable.Creator<CourseTypeFilter> {
        override fun createFromParcel(parcel: Parcel): CourseTypeFilter {
          val filterId: String? = parcel.readString()
          val filterName: String? = parcel.readString()
          // If either string read back is null, the !! throws a NullPointerException here.
          return CourseTypeFilter(filterId!!, filterName!!)
        }

        override fun newArray(size: Int): Array<CourseTypeFilter?> {
          return arrayOfNulls(size)
        }
      }
  }

  override fun describeContents(): Int {
    return 0
  }


  override fun hashCode(): Int {
    var result: Int = this.id.hashCode()
    // The result is id's hash times 31 plus name's hash, so filters that are equal on both fields
    // always hash alike.
    result = result * 31 + this.name.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other !is CourseTypeFilter) {
      return false
    } else if (!this.id.equals(other.id)) {
      return false
    } else if (!this.name.equals(other.name)) {
      return false
    }
    return true
  }

  override fun toString(): String {
    // Produces text such as CourseTypeFilter(id=7, name=Online).
    return ((("CourseTypeFilter(id=" + this.id).toString()) + ", name=" + this.name).toString() + ")"
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // This order must match createFromParcel: id first, then name.
    out.writeString(this.id)
    out.writeString(this.name)
  }
}
