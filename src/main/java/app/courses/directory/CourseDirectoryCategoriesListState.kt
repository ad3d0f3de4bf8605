/*
 * Holds the course directory's category, area, software and course type lists together with the
 * search bar state, and compares and hashes by all five fields. copy swaps in a new search bar
 * state and keeps the lists. For parceling it writes each list's size followed by its items, then
 * the search bar state. CREATOR must read these back in exactly that order.
 */
package app.courses.directory

import android.os.Parcel
import android.os.Parcelable
import app.model.filter.CourseTypeFilter
import org.dalririx.courses_core.domain.entities.Area
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.courses_core.domain.entities.Software

class CourseDirectoryCategoriesListState(
  val categories: List<Category>,
  val areas: List<Area>,
  val software: List<Software>,
  val courseTypes: List<CourseTypeFilter>,
  val searchBarState: SearchBarState
) : BaseState() {
  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is CourseDirectoryCategoriesListState -> return false
    }
    if (categories != other.categories) return false
    if (areas != other.areas) return false
    if (software != other.software) return false
    if (courseTypes != other.courseTypes) return false
    if (searchBarState != other.searchBarState) return false
    return true
  }

  override fun hashCode(): Int {
    var result = categories.hashCode()
    result = 31 * result + areas.hashCode()
    result = 31 * result + software.hashCode()
    result = 31 * result + courseTypes.hashCode()
    result = 31 * result + searchBarState.hashCode()
    return result
  }

  override fun toString(): String = "CourseDirectoryCategoriesListState(" +
      "categories=$categories, areas=$areas, software=$software, " +
      "courseTypes=$courseTypes, searchBarState=$searchBarState)"

  /**
   * The four lists are passed on as the same references, so the new state shares them with this
   * one.
   */
  fun copy(searchBarState: SearchBarState): CourseDirectoryCategoriesListState {
    return CourseDirectoryCategoriesListState(categories, areas, software, courseTypes,
        searchBarState)
  }

  /**
   * 0 means the contents hold no file descriptors or other special objects.
   */
  override fun describeContents(): Int = 0

  /**
   * Categories, areas and software go through writeParcelable, which records each item's class.
   * Course types and the search bar state write only their own fields, so the reader must call
   * their CREATORs directly. Two categories and no areas start the parcel as 2, item, item, 0.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(categories.size)
    categories.forEach { dest.writeParcelable(it, flags) }
    dest.writeInt(areas.size)
    areas.forEach { dest.writeParcelable(it, flags) }
    dest.writeInt(software.size)
    software.forEach { dest.writeParcelable(it, flags) }
    dest.writeInt(courseTypes.size)
    courseTypes.forEach { it.writeToParcel(dest, flags) }
    searchBarState.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<CourseDirectoryCategoriesListState> {
      override fun createFromParcel(parcel: Parcel): CourseDirectoryCategoriesListState {
        val categories = mutableListOf<Category>()
        // readInt returns the count the writer put before the items. The class loader lets
        // readParcelable find the item classes that writeParcelable recorded.
        repeat(parcel.readInt()) {
          categories.add(parcel.readParcelable<Parcelable?>(
              CourseDirectoryCategoriesListState::class.java.classLoader) as Category)
        }

        val areas = mutableListOf<Area>()
        repeat(parcel.readInt()) {
          areas.add(parcel.readParcelable<Parcelable?>(
              CourseDirectoryCategoriesListState::class.java.classLoader) as Area)
        }
        val software = mutableListOf<Software>()
        repeat(parcel.readInt()) {
          software.add(parcel.readParcelable<Parcelable?>(
              CourseDirectoryCategoriesListState::class.java.classLoader) as Software)
        }
        val courseTypes = mutableListOf<CourseTypeFilter>()
        repeat(parcel.readInt()) {
          courseTypes.add(CourseTypeFilter.CREATOR.createFromParcel(parcel))
        }
        return CourseDirectoryCategoriesListState(categories, areas, software, courseTypes,
            SearchBarState.CREATOR.createFromParcel(parcel))
      }

      override fun newArray(size: Int): Array<CourseDirectoryCategoriesListState?> = arrayOfNulls(
          size)
    }
  }
}
