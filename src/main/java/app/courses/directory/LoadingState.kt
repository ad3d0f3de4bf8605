/*
 * Holds the state shown while courses load: the four filter option lists and the search bar state,
 * with no courses or paging. writeToParcel writes each list as a count and its entries, then the
 * search bar state. LoadingStateCreator, reached through CREATOR, reads them back in that order.
 */
package app.courses.directory

import android.os.Parcel
import android.os.Parcelable
import app.model.filter.CourseTypeFilter
import org.dalririx.courses_core.domain.entities.Area
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.courses_core.domain.entities.Software

data class LoadingState(
    val categories: List<Category>,
    val areas: List<Area>,
    val software: List<Software>,
    val courseTypes: List<CourseTypeFilter>,
    val searchBarState: SearchBarState,
) : BaseState() {

    class LoadingStateCreator : Parcelable.Creator<LoadingState> {
        override fun createFromParcel(`in`: Parcel): LoadingState {
            // This uses the same count-then-entries layout as CoursesListState. With one category,
            // no areas, no software and two course types, the parcel holds 1, the category, 0, 0,
            // 2, then two inline filters.
            val number: Int = `in`.readInt()
            val arrayList = ArrayList<Category>(number)
            var i = 0
            while (i != number) {
                arrayList.add(`in`.readParcelable<Category>(LoadingState::class.java.classLoader)!!)
                i++
            }
            val number2: Int = `in`.readInt()
            val arrayList2 = ArrayList<Area>(number2)
            var i2 = 0
            while (i2 != number2) {
                arrayList2.add(`in`.readParcelable<Area>(LoadingState::class.java.classLoader)!!)
                i2++
            }
            val number3: Int = `in`.readInt()
            val arrayList3 = ArrayList<Software>(number3)
            var i3 = 0
            while (i3 != number3) {
                arrayList3.add(`in`.readParcelable<Software>(LoadingState::class.java.classLoader)!!)
                i3++
            }
            val number4: Int = `in`.readInt()
            val arrayList4 = ArrayList<CourseTypeFilter>(number4)
            var i4 = 0
            while (i4 != number4) {
                // Read through CourseTypeFilter.CREATOR to match the header-less write in
                // writeToParcel.
                arrayList4.add(CourseTypeFilter.CREATOR.createFromParcel(`in`))
                i4++
            }
            // The search bar state is read last, inside the constructor call, because it was
            // written last.
            return LoadingState(
                arrayList,
                arrayList2,
                arrayList3,
                arrayList4,
                SearchBarState.CREATOR.createFromParcel(`in`)
            )
        }

        override fun newArray(i: Int): Array<LoadingState?> {
            return arrayOfNulls(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel exactly. The parameter i is only the flags value
     * passed on to each nested write.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(categories.size)
        val iterator: Iterator<*> = categories.iterator()
        while (iterator.hasNext()) {
            parcel.writeParcelable(iterator.next() as Parcelable, i)
        }
        parcel.writeInt(areas.size)
        val iterator2: Iterator<*> = areas.iterator()
        while (iterator2.hasNext()) {
            parcel.writeParcelable(iterator2.next() as Parcelable, i)
        }
        parcel.writeInt(software.size)
        val iterator3: Iterator<*> = software.iterator()
        while (iterator3.hasNext()) {
            parcel.writeParcelable(iterator3.next() as Parcelable, i)
        }
        parcel.writeInt(courseTypes.size)
        val iterator4: Iterator<*> = courseTypes.iterator()
        while (iterator4.hasNext()) {
            (iterator4.next() as CourseTypeFilter).writeToParcel(parcel, i)
        }
        searchBarState.writeToParcel(parcel, i)
    }

    /**
     * Prints under the CourseDirectoryLoadingState label.
     */
    override fun toString(): String {
        return StringBuilder("CourseDirectoryLoadingState(categories=").append(categories)
            .append(", areas=").append(areas)
            .append(", software=").append(software)
            .append(", courseTypes=").append(courseTypes)
            .append(", searchBarState=").append(searchBarState).append(')').toString()
    }

    companion object {
        /**
         * Exposed as a plain static field for the framework's lookup.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LoadingState> = LoadingStateCreator()
    }
}
