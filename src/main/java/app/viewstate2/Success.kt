/*
 * Parcelable view state holding the loaded Labeled list and whether the current user is
 * authenticated, a flag that defaults to false. Equality and hashing cover both fields. The parcel
 * layout is the list size, then each item as a Parcelable, then the flag as an int. The creator
 * reads in that same order, so the write and read methods must change together.
 */
package app.viewstate2

import app.paging.Labeled
import app.parcel.ParcelWriter
import app.parcelio.ParcelReader
import android.os.Parcel
import android.os.Parcelable

class Success(
        @get:JvmName("getRenderablesValue")
        val renderables: List<Labeled>,
        val isCurrentUserAuthenticated: Boolean = false
) : ParcelableViewState() {

    /**
     * The property getter is renamed on the JVM to getRenderablesValue, so this explicit method
     * can keep the getRenderables signature without a clash.
     */
    fun getRenderables() = renderables

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Success

        if (renderables != other.renderables) return false
        if (isCurrentUserAuthenticated != other.isCurrentUserAuthenticated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = renderables.hashCode()
        result = 31 * result + isCurrentUserAuthenticated.hashCode()
        return result
    }

    override fun toString(): String {
        return "Success(renderables=$renderables, isCurrentUserAuthenticated=$isCurrentUserAuthenticated)"
    }

    class SuccessViewStateCreator : Parcelable.Creator<Success> {
        override fun createFromParcel(`in`: Parcel): Success {
            val size = `in`.readInt()
            val renderables = ArrayList<Labeled>(size)
            var i = 0
            while (i != size) {
                i = ParcelReader.readParcelables(Success::class.java, `in`, renderables, i, 1)
            }

            // The flag is read after all items. Any nonzero int reads back as true, matching the 1
            // or 0 that is written.
            return Success(renderables, `in`.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Success?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Renderables and its children needs to be cast to a Parcelable object.
        val iterator = ParcelWriter.writeSizeAndIterator(renderables, out)
        while (iterator.hasNext()) {
            out.writeParcelable(iterator.next() as Parcelable, flags)
        }

        out.writeInt(if (isCurrentUserAuthenticated) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Success> = SuccessViewStateCreator()
    }
}
