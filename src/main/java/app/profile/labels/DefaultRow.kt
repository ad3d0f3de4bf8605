package app.profile.labels

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
object DefaultRow : Labeled {

    override fun getTitle(): String = "DEFAULT"

    /**
     * Single instance, so every DefaultRow shares one stable id.
     */
    override fun getStableId(): Int {
        return hashCode()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_loading_item
    }
}
