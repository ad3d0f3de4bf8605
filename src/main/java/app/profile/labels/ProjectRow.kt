package app.profile.labels

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProjectRow(
    val id: String,
    val coverUrl: String
) : Labeled {

    override fun getTitle(): String {
        return id
    }

    override fun getStableId(): Int {
        // Data class hashCode covers id and coverUrl, so a new cover changes it.
        return hashCode()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_project_item
    }
}
