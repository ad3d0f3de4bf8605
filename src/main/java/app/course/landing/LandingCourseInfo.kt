/*
 * Carries a course's landing statistics and audio languages across a Parcel, writing fields in a
 * fixed order that the nested creator reads back in that same order.
 */
package app.course.landing

import android.os.Parcel
import android.os.Parcelable

data class LandingCourseInfo(
    val courseId: String,
    val votesUpRate: Int,
    val votesUpCount: Int,
    val hasAvailableSubtitleLanguages: Boolean,
    val availableAudioLanguages: List<String>,
    val originalAudioLanguage: String,
    val purchasesCount: Int,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LandingCourseInfo> = LandingCourseInfoCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courseId)
        parcel.writeInt(votesUpRate)
        parcel.writeInt(votesUpCount)
        // Booleans travel as ints, 1 for true and 0 for false; the creator treats any nonzero
        // value as true.
        parcel.writeInt(if (hasAvailableSubtitleLanguages) 1 else 0)
        parcel.writeStringList(availableAudioLanguages)
        parcel.writeString(originalAudioLanguage)
        parcel.writeInt(purchasesCount)
    }

    class LandingCourseInfoCreator : Parcelable.Creator<LandingCourseInfo> {

        /**
         * Reads must follow writeToParcel's order exactly; the casts require courseId, the
         * language list and originalAudioLanguage to have been written non-null.
         */
        override fun createFromParcel(parcel: Parcel): LandingCourseInfo = LandingCourseInfo(
            courseId = parcel.readString() as String,
            votesUpRate = parcel.readInt(),
            votesUpCount = parcel.readInt(),
            hasAvailableSubtitleLanguages = parcel.readInt() != 0,
            availableAudioLanguages = parcel.createStringArrayList() as List<String>,
            originalAudioLanguage = parcel.readString() as String,
            purchasesCount = parcel.readInt(),
        )

        override fun newArray(size: Int): Array<LandingCourseInfo?> = arrayOfNulls(size)
    }
}
