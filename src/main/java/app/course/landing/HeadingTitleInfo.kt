package app.course.landing

import android.os.Parcelable
import app.tag.Tag
import kotlinx.parcelize.Parcelize

@Parcelize
data class HeadingTitleInfo(
    val title: String,
    val tags: List<Tag>,
) : Parcelable
