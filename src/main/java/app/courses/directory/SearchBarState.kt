/*
 * Holds the search bar's text, its display flags and the selected filters as an immutable value.
 * The default copy and the levels overload produce changed states. A parcel stores it field by
 * field: writeToParcel writes the fields and CREATOR.createFromParcel reads them back in exactly
 * the same order.
 */
package app.courses.directory

import android.os.Parcel
import android.os.Parcelable
import org.dalririx.courses_core.domain.entities.CategoryFilter

/**
 * The search bar of the course directory and search screens: its text, how it is shown, and the
 * filters selected beside it. Its parcel layout is the field order written by writeToParcel.
 */
data class SearchBarState(
    val text: String = "",
    val isLoading: Boolean = false,
    val isFocused: Boolean = false,
    val hasFocus: Boolean = false,
    val areRightIconsVisible: Boolean = false,
    val areLeftIconsVisible: Boolean = false,
    val isClearButtonVisible: Boolean = false,
    val categoriesIdsSelected: List<Int> = emptyList(),
    val categoryFilter: List<CategoryFilter> = emptyList(),
    val areaIdsSelected: List<Int> = emptyList(),
    val softwareIdsSelected: List<Int> = emptyList(),
    val selectedCourseTypes: List<String?> = emptyList(),
    val filterByPlus: Boolean = false,
    val searchType: Set<String> = emptySet(),
) : Parcelable {

    /** A copy whose selected course levels (the course types, such as BASICS) are [levelsIdsSelected]. */
    fun copy(levelsIdsSelected: Set<String?>): SearchBarState = copy(selectedCourseTypes = levelsIdsSelected.toList())

    /**
     * No field holds a file descriptor, so no special contents flag is reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Any field added, removed or moved here must move identically in createFromParcel, or every
     * later field is read from the wrong slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        // Booleans travel as 1 or 0 and are read back as true for any non-zero int.
        dest.writeInt(if (isLoading) 1 else 0)
        dest.writeInt(if (isFocused) 1 else 0)
        dest.writeInt(if (hasFocus) 1 else 0)
        dest.writeInt(if (areRightIconsVisible) 1 else 0)
        dest.writeInt(if (areLeftIconsVisible) 1 else 0)
        dest.writeInt(if (isClearButtonVisible) 1 else 0)
        // Int lists go out as int arrays; a null array read back becomes an empty list.
        dest.writeIntArray(categoriesIdsSelected.toIntArray())
        // Filters go out by enum constant name and come back through valueOf, so renaming a
        // constant makes an older parcel's name throw IllegalArgumentException.
        dest.writeStringList(categoryFilter.map { it.name })
        dest.writeIntArray(areaIdsSelected.toIntArray())
        dest.writeIntArray(softwareIdsSelected.toIntArray())
        // Null entries of selectedCourseTypes survive, since a string list keeps nulls.
        dest.writeStringList(selectedCourseTypes)
        dest.writeInt(if (filterByPlus) 1 else 0)
        // The set is written as a list and rebuilt as a set on reading.
        dest.writeStringList(searchType.toList())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchBarState> {
            // A null text read back becomes the empty string.
            override fun createFromParcel(parcel: Parcel): SearchBarState = SearchBarState(
                text = parcel.readString().orEmpty(),
                isLoading = parcel.readInt() != 0,
                isFocused = parcel.readInt() != 0,
                hasFocus = parcel.readInt() != 0,
                areRightIconsVisible = parcel.readInt() != 0,
                areLeftIconsVisible = parcel.readInt() != 0,
                isClearButtonVisible = parcel.readInt() != 0,
                categoriesIdsSelected = parcel.createIntArray()?.toList().orEmpty(),
                categoryFilter = parcel.createStringArrayList().orEmpty().map { CategoryFilter.valueOf(it) },
                areaIdsSelected = parcel.createIntArray()?.toList().orEmpty(),
                softwareIdsSelected = parcel.createIntArray()?.toList().orEmpty(),
                selectedCourseTypes = parcel.createStringArrayList().orEmpty(),
                filterByPlus = parcel.readInt() != 0,
                searchType = parcel.createStringArrayList().orEmpty().toSet(),
            )

            override fun newArray(size: Int): Array<SearchBarState?> = arrayOfNulls(size)
        }
    }
}
