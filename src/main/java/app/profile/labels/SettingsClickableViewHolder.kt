/*
 * Binds a SettingsClickableRow to the social item layout: it shows the image only when the row is
 * enabled, sets the title text and style, and sends row taps to the optional listener.
 */
package app.profile.labels

import android.view.View
import app.paging.Identifiable
import app.ui.setInvisible
import app.ui.setVisible
import app.viewholder5.BaseViewHolder
import databinding.SocialItemBinding
import lesson.ui.SettingsClickableView

class SettingsClickableViewHolder(
        val view: View,
        val listener: SettingsClickableView?
) : BaseViewHolder<Identifiable>(view) {

    val binding: SocialItemBinding =
            SocialItemBinding.bind(view)

    override fun bindItem(item: Identifiable) {
        // A non-SettingsClickableRow item throws ClassCastException here.
        val data = (item as SettingsClickableRow).data

        with(binding) {
            if (data.enabled) {
                image.setVisible()
            } else {
                image.setInvisible()
            }
            message.setText(data.titleRes)
            message.setTextAppearance(data.textAppearance)

            root.setOnClickListener {
                // The click reports the SettingsRowBase from this bind; a null listener makes it a
                // no-op.
                listener?.onSettingsRowClicked(data)
            }
        }

    }
}
