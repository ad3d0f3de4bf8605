/*
 * Holds the loaded list of rows as the success case of FollowingViewState. It is parceled as a
 * count followed by each row written with writeParcelable. CREATOR reads the count first, then
 * that many rows, using this class's class loader to locate each row's CREATOR.
 */
package app.following.state

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class FollowingSuccessViewState(
    val renderables: List<Labeled>
): FollowingViewState(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FollowingSuccessViewState> = object : Parcelable.Creator<FollowingSuccessViewState> {
            override fun createFromParcel(source: Parcel): FollowingSuccessViewState {
                val renderables = arrayListOf<Labeled>()

                // The loop count comes from the int that writeToParcel writes first, so a list of
                // 5 rows is read back with 5 readParcelable calls.
                repeat(source.readInt()) {
                    // A null result is skipped rather than stored, so the rebuilt list may be
                    // shorter than the count.
                    source.readParcelable<Labeled>(FollowingSuccessViewState::class.java.classLoader)?.let {
                        renderables.add(it)
                    }
                }

                return FollowingSuccessViewState(
                    renderables
                )
            }

            override fun newArray(size: Int): Array<FollowingSuccessViewState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(renderables.size)
        renderables.forEach{
            dest.writeParcelable(it, flags)
        }
    }
}
