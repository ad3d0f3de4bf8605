package app.course.rows

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserTaskContentRow(
    val contentId: String? = null,
    val url: String? = null,
    val text: String? = null
) : Labeled, Parcelable {
    override val id: Int get() = 2131558836
    override fun getItemHash(): Int = hashCode()
    /**
     * A null content id gives the key "null", so all rows without one share one key.
     */
    override val key: String get() = "$contentId"
}
