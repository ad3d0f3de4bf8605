package app.course.landing

import android.os.Parcelable
import app.tag.Tag
import kotlinx.parcelize.Parcelize

@Parcelize
data class HeadingTitleInfo(
    val title: String,
    val tags: List<Tag>,
) : Parcelable {
    companion object
}

/** The creator that @Parcelize generates for HeadingTitleInfo, for code that reads one from a parcel by hand. */
@Suppress("UNCHECKED_CAST")
val HeadingTitleInfo.Companion.CREATOR: Parcelable.Creator<HeadingTitleInfo>
    get() = HeadingTitleInfo::class.java.getField("CREATOR").get(null) as Parcelable.Creator<HeadingTitleInfo>
