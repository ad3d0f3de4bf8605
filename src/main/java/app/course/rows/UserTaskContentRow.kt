package app.course.rows

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserTaskContentRow(
    val id: String? = null,
    val url: String? = null,
    val text: String? = null
) : Labeled, Parcelable {
    override fun getId(): Int = 2131558836
    override fun getItemHash(): Int = hashCode()
    /**
     * A null id gives the key "null", so all rows without an id share one key.
     */
    override fun getKey(): String = "$id"
}
