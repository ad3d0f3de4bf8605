/*
 * Bundles a nullable Post with the course, category and topic ids and three flags so they can pass
 * through a Parcel; writeToParcel and the creator must keep the same field order.
 */
package app.course.models

import android.os.Parcel
import android.os.Parcelable
import org.dalririx.courses_core.domain.entities.Post

data class PostDetailParams(
    val post: Post?,
    val courseId: Int,
    val categoryId: Int,
    val isBasic: Boolean,
    val isExercise: Boolean,
    val topicId: Int,
    val isTopicClosed: Boolean,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostDetailParams> = PostDetailParamsCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(post, flags)
        parcel.writeInt(courseId)
        parcel.writeInt(categoryId)
        // Each flag is written as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (isBasic) 1 else 0)
        parcel.writeInt(if (isExercise) 1 else 0)
        parcel.writeInt(topicId)
        parcel.writeInt(if (isTopicClosed) 1 else 0)
    }

    class PostDetailParamsCreator : Parcelable.Creator<PostDetailParams> {

        /**
         * The post is read first with this class's class loader, matching its place in
         * writeToParcel; a null post stays null.
         */
        override fun createFromParcel(parcel: Parcel): PostDetailParams = PostDetailParams(
            post = parcel.readParcelable(PostDetailParams::class.java.classLoader),
            courseId = parcel.readInt(),
            categoryId = parcel.readInt(),
            isBasic = parcel.readInt() != 0,
            isExercise = parcel.readInt() != 0,
            topicId = parcel.readInt(),
            isTopicClosed = parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<PostDetailParams?> = arrayOfNulls(size)
    }
}
