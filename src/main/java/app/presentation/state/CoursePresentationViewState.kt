/*
 * Holds the list of renderables for a course presentation and lets Android store it in a Parcel.
 * writeToParcel writes the count and then each item in list order, and CREATOR reads them back in
 * that same order, so the two sides must be changed together.
 */
package app.presentation.state

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled as Renderable

data class CoursePresentationViewState(
    val renderables: List<Renderable>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoursePresentationViewState> =
            object : Parcelable.Creator<CoursePresentationViewState> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(source: Parcel): CoursePresentationViewState {
                    // The count written first decides how many items are read; a count of zero
                    // yields an empty list.
                    val size = source.readInt()
                    val renderables = ArrayList<Renderable?>(size)
                    repeat(size) {
                        // The renderable classes are resolved through this class's loader.
                        renderables.add(source.readParcelable(CoursePresentationViewState::class.java.classLoader))
                    }
                    return CoursePresentationViewState(renderables as List<Renderable>)
                }
                override fun newArray(size: Int): Array<CoursePresentationViewState?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Size first, then each renderable
        dest.writeInt(renderables.size)
        for (renderable in renderables) {
            dest.writeParcelable(renderable, flags)
        }
    }
}
