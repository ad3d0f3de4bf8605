package app.profile.labels

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingsClickableRow(
        val data: SettingsRowBase
) : Labeled {

    override fun getTitle(): String {
        return data.toString()
    }

    override fun getStableId(): Int {
        // Equal data gives equal stable ids and titles.
        return data.hashCode()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_social_item
    }
}
