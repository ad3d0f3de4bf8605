/*
 * Singleton destination keyed "post" with Parcelable support. The private constructor allows only
 * POST. CREATOR maps unparcelled data back to it.
 */
package app.content3

import android.os.Parcel
import android.os.Parcelable

class PostDestination private constructor(key: String): Destination(key) {
	companion object {
		@JvmField
		val POST = PostDestination("post")

		@JvmField
		val CREATOR: Parcelable.Creator<PostDestination> = Creator()
	}
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<PostDestination> {
        override fun createFromParcel(parcel: Parcel): PostDestination {
            // Consumes the one marker int so reads match writes. Its value is ignored, and POST is
            // returned, so identity is preserved.
            parcel.readInt()
            return POST
        } 

        override fun newArray(size: Int): Array<PostDestination?> {
            return arrayOfNulls(size)
        }
    }
}
