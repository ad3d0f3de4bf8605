/*
 * A search results state holding a list of labeled course results, compared by content. It parcels
 * as the list size followed by each item written with its class, and CREATOR reads the same count
 * back, casting each item to Labeled.
 */
package app.courses.directory

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

class SearchResultsCoursesState(val content: List<Labeled>) : SearchResultsState() {
  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is SearchResultsCoursesState -> return false
    }
    if (content != other.content) return false
    return true
  }

  override fun hashCode(): Int = content.hashCode()

  override fun toString(): String = "SearchResultsCoursesState(content=$content)"

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(content.size)
    // The cast requires every Labeled here to be Parcelable too, or writeToParcel throws
    // ClassCastException. Three items write 3 and then three parcelables.
    content.forEach { dest.writeParcelable(it as Parcelable, flags) }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<SearchResultsCoursesState> {
      override fun createFromParcel(parcel: Parcel): SearchResultsCoursesState {
        val content = mutableListOf<Labeled>()
        repeat(parcel.readInt()) {
          content.add(parcel.readParcelable<Parcelable?>(
              SearchResultsCoursesState::class.java.classLoader) as Labeled)
        }
        return SearchResultsCoursesState(content)
      }

      override fun newArray(size: Int): Array<SearchResultsCoursesState?> = arrayOfNulls(size)
    }
  }
}
