/*
 * Parcelable state that holds a list of Labeled items and can be written to and rebuilt from a
 * Parcel. writeToParcel and CREATOR.createFromParcel must keep the same order: an int count first,
 * then one parcelable per item.
 */
package projects2

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class InitialContentSuccessState(override val content : List<Labeled>) : TelvoNiaState(content){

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

    companion object CREATOR : Parcelable.Creator<InitialContentSuccessState> {
        override fun createFromParcel(parcel: Parcel): InitialContentSuccessState {
            val size = parcel.readInt()
            // The count read first sizes the list; a count of 0 skips the loop, so the state comes
            // back empty.
            val content = ArrayList<Labeled?>(size)
            for (index in 0 until size) {
                // This class's loader resolves the class name written before each item.
                content.add(parcel.readParcelable(InitialContentSuccessState::class.java.classLoader))
            }
            // readParcelable returns a nullable value, so items are gathered as Labeled? and the
            // list is cast on return.
            @Suppress("UNCHECKED_CAST")
            return InitialContentSuccessState(content as List<Labeled>)
        }

        override fun newArray(size: Int): Array<InitialContentSuccessState?> {
            return arrayOfNulls(size)
        }
    }
}
