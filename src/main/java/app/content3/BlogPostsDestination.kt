/*
 * Singleton list destination keyed "blog_posts". It extends ListDestination rather than
 * Destination. The private constructor makes BLOG_POSTS its only instance, and CREATOR restores it
 * from a parcel.
 */
package app.content3

import android.os.Parcel
import android.os.Parcelable

class BlogPostsDestination private constructor(key: String): ListDestination(key) {
	companion object {
		@JvmField
		val BLOG_POSTS = BlogPostsDestination("blog_posts")

		@JvmField
		val CREATOR: Parcelable.Creator<BlogPostsDestination> = Creator()
	}
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<BlogPostsDestination> {
        override fun createFromParcel(parcel: Parcel): BlogPostsDestination {
            // The marker int written by writeToParcel is skipped without checking its value, and
            // the existing singleton comes back instead of a new object.
            parcel.readInt()
            return BLOG_POSTS
        }

        override fun newArray(size: Int): Array<BlogPostsDestination?> {
            return arrayOfNulls(size)
        }
    }
}
