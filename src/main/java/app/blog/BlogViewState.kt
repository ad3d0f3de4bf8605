/*
 * Carries a list of labeled blog items through a Parcel. The item count is written first, then
 * each item. CREATOR reads the count and then restores exactly that many items, using this class's
 * class loader to find their classes.
 */
package app.blog

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

/**
 * Parcelable view state holding the blog items.
 */
data class BlogViewState constructor(
  val items: List<Labeled>
) : Parcelable {
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(items.size)
    for (item in items) {
      out.writeParcelable(item, flags)
    }
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BlogViewState> = object : Parcelable.Creator<BlogViewState> {
      @Suppress("UNCHECKED_CAST")
      override fun createFromParcel(parcel: Parcel): BlogViewState {
        // If the count and the items were written in a different order, this loop would read items
        // as the count.
        val size = parcel.readInt()
        val items = ArrayList<Labeled?>(size)
        for (i in 0 until size) {
          items.add(parcel.readParcelable(BlogViewState::class.java.classLoader))
        }
        return BlogViewState(
            items = items as List<Labeled>
        )
      }

      override fun newArray(size: Int): Array<BlogViewState?> = arrayOfNulls(size)
    }
  }
}
