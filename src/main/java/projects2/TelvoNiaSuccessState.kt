/*
 * Parcelable success state holding a list of Labeled items. The write and read sides must agree on
 * the layout: an int count, then each item as a parcelable.
 */
package projects2

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class TelvoNiaSuccessState(override val content : List<Labeled>) : TelvoNiaState(content){

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Item count first, then every item together with its class name
        parcel.writeInt(content.size)
        for (item in content) {
            parcel.writeParcelable(item, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelvoNiaSuccessState> {
        override fun createFromParcel(parcel: Parcel): TelvoNiaSuccessState {
            val size = parcel.readInt()
            // With a stored count of 0 the loop is skipped and an empty success state is returned.
            val content = ArrayList<Labeled?>(size)
            for (index in 0 until size) {
                // Each item's class name is resolved through this class's loader.
                content.add(parcel.readParcelable(TelvoNiaSuccessState::class.java.classLoader))
            }
            // readParcelable returns a nullable value, so the list is built as Labeled? and cast
            // on return.
            @Suppress("UNCHECKED_CAST")
            return TelvoNiaSuccessState(content as List<Labeled>)
        }

        override fun newArray(size: Int): Array<TelvoNiaSuccessState?> {
            return arrayOfNulls(size)
        }
    }
}
