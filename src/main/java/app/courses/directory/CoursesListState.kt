/*
 * Holds a courses list with its four filter option lists, the isPlusUser flag, the search bar
 * state and paging values, and carries all of it through a Parcel. writeToParcel writes each list
 * as a count followed by its entries, then the scalars. CoursesListStateCreator, reached through
 * CREATOR, reads the same values back in the identical order. Any new property must be added at
 * the same position in both methods.
 */
package app.courses.directory

import android.os.Parcel
import android.os.Parcelable
import app.model.filter.CourseTypeFilter
import org.dalririx.courses_core.domain.entities.Area
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Software

/**
 * The primary constructor takes isLoadingMoreResults, currentPage and hasMorePages as Boolean,
 * Int, Boolean, and the parcel reader calls it positionally in that order.
 */
data class CoursesListState(
    val courses: List<Course>,
    val categories: List<Category>,
    val areas: List<Area>,
    val software: List<Software>,
    val courseTypes: List<CourseTypeFilter>,
    val isPlusUser: Boolean,
    val searchBarState: SearchBarState,
    val isLoadingMoreResults: Boolean,
    val currentPage: Int,
    val hasMorePages: Boolean,
) : BaseState() {

    /**
     * The state under the directory screen's names; currentPage stands before the two flags only to
     * tell the constructors apart.
     */
    constructor(
        coursesList: List<Course>,
        categories: List<Category>,
        areas: List<Area>,
        software: List<Software>,
        courseTypes: List<CourseTypeFilter>,
        isPlusUser: Boolean,
        searchBarState: SearchBarState,
        currentPage: Int,
        isLoadingMore: Boolean,
        loadMoreAvailable: Boolean,
    ) : this(coursesList, categories, areas, software, courseTypes, isPlusUser, searchBarState, isLoadingMore, currentPage, loadMoreAvailable)

    /** The courses shown, under the directory screen's name. */
    val coursesList: List<Course> get() = courses

    /** A copy with [searchBarState] and [hasMorePages] whose list restarts at page [listConfig]. */
    fun copy(searchBarState: SearchBarState, hasMorePages: Boolean, listConfig: Int): CoursesListState =
        copy(searchBarState = searchBarState, hasMorePages = hasMorePages, currentPage = listConfig)

    /**
     * Rebuilds a state by mirroring writeToParcel field for field and keeps no state of its own.
     */
    class CoursesListStateCreator : Parcelable.Creator<CoursesListState> {
        override fun createFromParcel(`in`: Parcel): CoursesListState {
            // With 2 courses the loop reads exactly two entries. With 0 it reads none and leaves
            // an empty list.
            val number: Int = `in`.readInt()
            val arrayList = ArrayList<Course>(number)
            var i = 0
            while (i != number) {
                // The class loader resolves the class name that writeParcelable stored, and the !!
                // turns a null entry into a NullPointerException rather than a null in the list.
                arrayList.add(`in`.readParcelable<Course>(CoursesListState::class.java.classLoader)!!)
                i++
            }
            val number1: Int = `in`.readInt()
            val arrayList1 = ArrayList<Category>(number1)
            var i1 = 0
            while (i1 != number1) {
                arrayList1.add(`in`.readParcelable<Category>(CoursesListState::class.java.classLoader)!!)
                i1++
            }
            val number2: Int = `in`.readInt()
            val arrayList2 = ArrayList<Area>(number2)
            var i2 = 0
            while (i2 != number2) {
                arrayList2.add(`in`.readParcelable<Area>(CoursesListState::class.java.classLoader)!!)
                i2++
            }
            val number3: Int = `in`.readInt()
            val arrayList3 = ArrayList<Software>(number3)
            var i3 = 0
            while (i3 != number3) {
                arrayList3.add(`in`.readParcelable<Software>(CoursesListState::class.java.classLoader)!!)
                i3++
            }
            val number4 = `in`.readInt()
            val arrayList4 = ArrayList<CourseTypeFilter>(number4)
            var i4 = 0
            while (i4 != number4) {
                // Filters were written inline with no class header, so they must be read through
                // CourseTypeFilter.CREATOR. readParcelable here would misalign every later read.
                arrayList4.add(CourseTypeFilter.CREATOR.createFromParcel(`in`))
                i4++
            }
            // Flags are written as 1 or 0, and any nonzero int reads back as true.
            val isPlusUser = `in`.readInt() != 0
            // Also read inline, and before the paging values because it was written before them.
            val searchBarState =
                SearchBarState.CREATOR.createFromParcel(`in`)
            val isLoadingMoreResults = `in`.readInt() != 0
            // The page sits between the two flags, matching the write order isLoadingMoreResults,
            // currentPage, hasMorePages.
            val currentPage = `in`.readInt()
            val hasMorePages = `in`.readInt() != 0
            return CoursesListState(
                arrayList,
                arrayList1,
                arrayList2,
                arrayList3,
                arrayList4,
                isPlusUser,
                searchBarState,
                isLoadingMoreResults,
                currentPage,
                hasMorePages
            )
        }

        // Parcelable.Creator requires this for typed arrays, and every slot starts null.
        override fun newArray(i: Int): Array<CoursesListState?> {
            return arrayOfNulls(i)
        }
    }

    /**
     * 0 declares that no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(destination: Parcel, flags: Int) {
        destination.writeInt(courses.size)
        val iterator: Iterator<*> = courses.iterator()
        while (iterator.hasNext()) {
            // Each course must implement Parcelable or the cast throws. writeParcelable also
            // stores the class name the reader resolves.
            destination.writeParcelable(iterator.next() as Parcelable, flags)
        }
        destination.writeInt(categories.size)
        val iterator2: Iterator<*> = categories.iterator()
        while (iterator2.hasNext()) {
            destination.writeParcelable(iterator2.next() as Parcelable, flags)
        }
        destination.writeInt(areas.size)
        val iterator3: Iterator<*> = areas.iterator()
        while (iterator3.hasNext()) {
            destination.writeParcelable(iterator3.next() as Parcelable, flags)
        }
        destination.writeInt(software.size)
        val iterator4: Iterator<*> = software.iterator()
        while (iterator4.hasNext()) {
            destination.writeParcelable(iterator4.next() as Parcelable, flags)
        }
        destination.writeInt(courseTypes.size)
        val iterator5: Iterator<*> = courseTypes.iterator()
        // The filter is written without a class name, which pairs with the direct CREATOR read in
        // createFromParcel.
        while (iterator5.hasNext()) {
            (iterator5.next() as CourseTypeFilter).writeToParcel(destination, flags)
        }
        destination.writeInt(if (isPlusUser) 1 else 0)
        searchBarState.writeToParcel(destination, flags)
        destination.writeInt(if (isLoadingMoreResults) 1 else 0)
        destination.writeInt(currentPage)
        destination.writeInt(if (hasMorePages) 1 else 0)
    }

    /**
     * Prints all ten properties under the CourseDirectoryCoursesListState label.
     */
    override fun toString(): String {
        return StringBuilder("CourseDirectoryCoursesListState(courses=").append(courses)
            .append(", categories=").append(categories)
            .append(", areas=").append(areas)
            .append(", software=").append(software)
            .append(", courseTypes=").append(courseTypes)
            .append(", isPlusUser=").append(isPlusUser)
            .append(", searchBarState=").append(searchBarState)
            .append(", isLoadingMoreResults=").append(isLoadingMoreResults)
            .append(", currentPage=").append(currentPage)
            .append(", hasMorePages=").append(hasMorePages).append(')').toString()
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which the Android framework looks up when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CoursesListState> =
            CoursesListStateCreator()
    }
}
