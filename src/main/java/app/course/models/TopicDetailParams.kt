/*
 * Carries course, category and topic ids plus two flags through a Parcel as five ints, written and
 * read in the same order.
 */
package app.course.models

import android.os.Parcel
import android.os.Parcelable

data class TopicDetailParams(
    val courseId: Int,
    val categoryId: Int,
    val isBasic: Boolean,
    val isExercise: Boolean,
    val topicId: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopicDetailParams> = TopicDetailParamsCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseId)
        parcel.writeInt(categoryId)
        // isBasic and isExercise go out as 1 or 0; the creator maps any nonzero int to true.
        parcel.writeInt(if (isBasic) 1 else 0)
        parcel.writeInt(if (isExercise) 1 else 0)
        parcel.writeInt(topicId)
    }

    class TopicDetailParamsCreator : Parcelable.Creator<TopicDetailParams> {

        /**
         * Reads run courseId, categoryId, isBasic, isExercise, topicId; reordering either side
         * shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): TopicDetailParams = TopicDetailParams(
            courseId = parcel.readInt(),
            categoryId = parcel.readInt(),
            isBasic = parcel.readInt() != 0,
            isExercise = parcel.readInt() != 0,
            topicId = parcel.readInt(),
        )

        override fun newArray(size: Int): Array<TopicDetailParams?> = arrayOfNulls(size)
    }
}
