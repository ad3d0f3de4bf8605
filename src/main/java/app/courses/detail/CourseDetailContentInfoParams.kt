/*
 * Carries a course's vote, language, purchase and view-mode data across a Parcel. writeToParcel
 * writes the fields in a fixed order, and CREATOR reads them back in that same order.
 */
package app.courses.detail

import android.os.Parcel
import android.os.Parcelable
import app.action.ViewMode

data class CourseDetailContentInfoParams(
        val courseId: String,
        val votesUpRate: Int,
        val votesUpCount: Int,
        val hasAvailableSubtitleLanguages: Boolean,
        val availableAudioLanguages: List<String>,
        val originalAudioLanguage: String,
        val purchasesCount: Int,
        val viewMode: ViewMode
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(courseId)
        out.writeInt(votesUpRate)
        out.writeInt(votesUpCount)
        // The flag is written as 1 or 0, and reading treats any nonzero Int as true.
        out.writeInt(if (hasAvailableSubtitleLanguages) 1 else 0)
        out.writeStringList(availableAudioLanguages)
        out.writeString(originalAudioLanguage)
        out.writeInt(purchasesCount)
        out.writeParcelable(viewMode, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseDetailContentInfoParams> = object : Parcelable.Creator<CourseDetailContentInfoParams> {
            override fun createFromParcel(parcel: Parcel): CourseDetailContentInfoParams {
                // Reads must mirror the order in writeToParcel exactly, because a swapped pair of
                // Int fields would silently land in the wrong properties. Each !! throws if a
                // string, the language list or the view mode reads back as null.
                return CourseDetailContentInfoParams(parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.createStringArrayList()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readParcelable<ViewMode>(CourseDetailContentInfoParams::class.java.classLoader)!!)
            }

            // Parcelable requires this to build typed arrays, and every slot starts as null.
            override fun newArray(size: Int): Array<CourseDetailContentInfoParams?> {
                return arrayOfNulls(size)
            }

        }
    }
}
