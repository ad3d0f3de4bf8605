/*
 * Wraps a list of labeled category search results and compares by that content. It parcels as a
 * count followed by each item. It implements Parcelable itself rather than extending the sealed
 * search results state classes.
 */
package app.courses.directory

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

class SearchResultsCategoriesState(val content: List<Labeled>) : Parcelable {
  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is SearchResultsCategoriesState -> return false
    }
    if (content != other.content) return false
    return true
  }

  override fun hashCode(): Int = content.hashCode()

  override fun toString(): String = "SearchResultsCategoriesState(content=$content)"

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(content.size)
    // Every item must also implement Parcelable, or the cast throws ClassCastException. An empty
    // list writes only the count 0 and reads back as empty.
    content.forEach { dest.writeParcelable(it as Parcelable, flags) }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<SearchResultsCategoriesState> {
      override fun createFromParcel(parcel: Parcel): SearchResultsCategoriesState {
        val content = mutableListOf<Labeled>()
        repeat(parcel.readInt()) {
          content.add(parcel.readParcelable<Parcelable?>(
              SearchResultsCategoriesState::class.java.classLoader) as Labeled)
        }
        return SearchResultsCategoriesState(content)
      }

      override fun newArray(size: Int): Array<SearchResultsCategoriesState?> = arrayOfNulls(size)
    }
  }
}
