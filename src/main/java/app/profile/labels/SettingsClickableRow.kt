/*
 * Wraps one SettingsRowBase; title and stableId come from the data's toString and hashCode, so
 * rows with equal data share an id.
 */
package app.profile.labels

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingsClickableRow(
        val data: SettingsRowBase
) : Labeled {

    override val title: String get() {
        return data.toString()
    }

    override val stableId: Int get() {
        return data.hashCode()
    }

    override val layoutId: Int get() {
        return R.layout.layout_social_item
    }
}
