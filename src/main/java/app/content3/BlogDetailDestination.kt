/*
 * Parcelable singleton destination keyed "blog_detail". The private constructor leaves BLOG_DETAIL
 * as the only instance, and CREATOR lets Android rebuild it from a parcel.
 */
package app.content3

import android.os.Parcel
import android.os.Parcelable

class BlogDetailDestination private constructor(key: String): Destination(key) {
	companion object {
		@JvmField
		val BLOG_DETAIL = BlogDetailDestination("blog_detail")

		@JvmField
		val CREATOR: Parcelable.Creator<BlogDetailDestination> = Creator()
	}
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<BlogDetailDestination> {
        override fun createFromParcel(parcel: Parcel): BlogDetailDestination {
            // Reads and discards the int from writeToParcel so the parcel position stays aligned,
            // then returns the shared instance, so equality by reference still holds after
            // unparcelling.
            parcel.readInt()
            return BLOG_DETAIL
        }

        override fun newArray(size: Int): Array<BlogDetailDestination?> {
            return arrayOfNulls(size)
        }
    }
}
