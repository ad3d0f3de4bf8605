/*
 * Creates a SettingsClickableViewHolder for each inflated settings layout and passes each one the
 * same optional listener; with a null listener, rows still bind but clicks do nothing.
 */
package app.profile.labels

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import lesson.ui.SettingsClickableView

class SettingsClickableDelegate(
    resourceId: Int,
    val listener: SettingsClickableView?
) : ViewHolderFactory<Labeled>(resourceId) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> = SettingsClickableViewHolder(inflate(viewGroup), listener)
}
