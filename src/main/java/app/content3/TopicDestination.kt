/*
 * Parcelable singleton destination keyed "topic". Because the constructor is private, TOPIC is the
 * only instance, and CREATOR returns it on unparcel.
 */
package app.content3

import android.os.Parcel
import android.os.Parcelable

class TopicDestination private constructor(key: String): Destination(key) {
	companion object {
		@JvmField
		val TOPIC = TopicDestination("topic")

		@JvmField
		val CREATOR: Parcelable.Creator<TopicDestination> = Creator()
	}
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<TopicDestination> {
        override fun createFromParcel(parcel: Parcel): TopicDestination {
            // Reads past the placeholder int that writeToParcel wrote, then returns the TOPIC
            // singleton rather than building a new object.
            parcel.readInt()
            return TOPIC
        }

        override fun newArray(size: Int): Array<TopicDestination?> {
            return arrayOfNulls(size)
        }
    }
}
