/*
 * Holds the list of rows shown while data loads, by default twelve identical spacer rows, as one
 * state of the sealed FollowingViewState. Parceling writes the row count and then each row with
 * its class name. CREATOR reads them back in the same order, so both methods must change together.
 */
package app.following.state

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled
import app.profile.labels.SettingsSpacerRow

/**
 * The range 1..12 is inclusive, so the default list has exactly 12 spacer rows.
 */
data class FollowingLoadingSkeletonViewState(
    val renderables: List<Labeled> = (1..12).map{ SettingsSpacerRow() }
): FollowingViewState(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FollowingLoadingSkeletonViewState> = object : Parcelable.Creator<FollowingLoadingSkeletonViewState> {
            override fun createFromParcel(source: Parcel): FollowingLoadingSkeletonViewState {
                val renderables = arrayListOf<Labeled>()

                // Reads the count written first by writeToParcel and then loops that many times,
                // which keeps the read position aligned with the writes.
                repeat(source.readInt()) {
                    // A row that reads back as null is dropped, so the rebuilt list can be shorter
                    // than the stored count.
                    source.readParcelable<Labeled>(FollowingLoadingSkeletonViewState::class.java.classLoader)?.let {
                        renderables.add(it)
                    }
                }

                return FollowingLoadingSkeletonViewState(
                    renderables
                )
            }

            override fun newArray(size: Int): Array<FollowingLoadingSkeletonViewState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(renderables.size)
        // Each row must itself be Parcelable, because writeParcelable stores its class name and
        // calls its own writeToParcel.
        renderables.forEach{
            dest.writeParcelable(it, flags)
        }
    }
}
