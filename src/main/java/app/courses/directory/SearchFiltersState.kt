/*
 * Holds the selected search filter rows and parcels them as a count followed by each row.
 */
package app.courses.directory

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled
import app.search.filters.SelectedSearchFiltersRow

/**
 * The rows of selected search filters.
 */
data class SearchFiltersState(val content: List<Labeled>) : SearchResultsState() {

  /** The filter chip rows among the content. */
  val filters: List<SelectedSearchFiltersRow> get() = content.filterIsInstance<SelectedSearchFiltersRow>()

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The count goes first so createFromParcel knows how many rows to read.
    dest.writeInt(content.size)
    content.forEach { dest.writeParcelable(it, flags) }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<SearchFiltersState> {
      override fun createFromParcel(parcel: Parcel): SearchFiltersState {
        val content = mutableListOf<Labeled>()
        repeat(parcel.readInt()) {
          // Rows are read back with this class's class loader. The cast throws if a row comes back
          // null or is not a Labeled.
          content.add(parcel.readParcelable<Parcelable?>(SearchFiltersState::class.java.classLoader) as Labeled)
        }
        return SearchFiltersState(content)
      }

      override fun newArray(size: Int): Array<SearchFiltersState?> = arrayOfNulls(size)
    }
  }
}
