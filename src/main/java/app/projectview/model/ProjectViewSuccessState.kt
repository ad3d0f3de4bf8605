/*
 * State that holds the list of Labeled items to show. It is parcelled as a count followed by each
 * item written with writeParcelable. The creator reads the count and then fills the list through
 * ParcelReader until the index it returns equals that count.
 */
package app.projectview.model

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled
import app.parcelio.ParcelReader
import parcelwriting.ParcelWriter

data class ProjectViewSuccessState(
    val renderables: List<Labeled>
): ProjectViewState() {
    class ParcelCreator: Parcelable.Creator<ProjectViewSuccessState> {
        override fun createFromParcel(parcel: Parcel) = ProjectViewSuccessState(mutableListOf<Labeled>().also { list ->
            var i = 0
            val size = parcel.readInt()
            // Returns early for an empty list, because the do-while would otherwise read once even
            // when the size is 0.
            if (i == size) return@also
            // The loop ends only when the returned index equals size exactly.
            do i = ParcelReader.readParcelableInto(ProjectViewSuccessState::class.java, parcel, list, i, 1) while (i != size)
        })
        override fun newArray(size: Int) = arrayOfNulls<ProjectViewSuccessState>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the list size first, which is the count that createFromParcel reads back.
        val iterator = ParcelWriter.writeSizeAndIterate(renderables, out)
        // Each element is cast to Parcelable, so a Labeled that is not Parcelable throws
        // ClassCastException here.
        while (iterator.hasNext()) out.writeParcelable(iterator.next() as Parcelable, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProjectViewSuccessState> = ParcelCreator()
    }
}
