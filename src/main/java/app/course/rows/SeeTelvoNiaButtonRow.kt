package app.course.rows

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeeTelvoNiaButtonRow(
    val id: String = "DEFAULT"
) : Labeled {
    override fun getId(): Int = 2131558809
    /**
     * Hash and key both come from id, so rows with equal ids match.
     */
    override fun getItemHash(): Int = id.hashCode()
    override fun getKey(): String = id
}
