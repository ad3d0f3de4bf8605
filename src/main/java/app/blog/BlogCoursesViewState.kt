/*
 * Carries a list of labeled course items through a Parcel. writeToParcel writes the item count and
 * then each item, and CREATOR reads the count back and restores that many items with this class's
 * class loader. The slides property returns the same list as items.
 */
package app.blog

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

/**
 * Parcelable view state holding the blog course items.
 */
data class BlogCoursesViewState constructor(
  val items: List<Labeled>
) : Parcelable {
  /** The course items, as the blog's course slider shows them. */
  val slides: List<Labeled> get() = items

  override fun writeToParcel(out: Parcel, flags: Int) {
    // The count must come first, because createFromParcel sizes its read loop from it.
    out.writeInt(items.size)
    for (item in items) {
      out.writeParcelable(item, flags)
    }
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BlogCoursesViewState> = object : Parcelable.Creator<BlogCoursesViewState> {
      @Suppress("UNCHECKED_CAST")
      override fun createFromParcel(parcel: Parcel): BlogCoursesViewState {
        val size = parcel.readInt()
        val items = ArrayList<Labeled?>(size)
        for (i in 0 until size) {
          items.add(parcel.readParcelable(BlogCoursesViewState::class.java.classLoader))
        }
        return BlogCoursesViewState(
            items = items as List<Labeled>
        )
      }

      override fun newArray(size: Int): Array<BlogCoursesViewState?> = arrayOfNulls(size)
    }
  }
}
