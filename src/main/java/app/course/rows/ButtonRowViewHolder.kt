/*
 * Binds a button row: the constructor requires a Button child and fails without it, and each bind
 * routes that button's clicks to the listener.
 */
package app.course.rows

import android.view.View
import app.callbacks.ViewHolderBinding
import app.paging.Identifiable
import app.ui.setDebouncedClickListener
import app.viewholder5.BaseViewHolder
import app.views.ViewLookup
import koin.KoinAware
import org.dalririx.buttons.Button

class ButtonRowViewHolder(
    view: View,
    val listener: ButtonRowListener
) : BaseViewHolder<Identifiable>(view), KoinAware {

    private val binding: ViewHolderBinding

    init {
        // A missing view throws with its resource name; a view found with a type other than Button
        // throws ClassCastException instead.
        val button = ViewLookup.findChildView(view, 2131363249) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131363249)
            )
        binding = ViewHolderBinding(button, 4)
    }

    override fun bindItem(item: Identifiable) {
        // Any item other than SeeTelvoNiaButtonRow throws ClassCastException here; its buttonId is
        // never passed to the listener.
        item as SeeTelvoNiaButtonRow

        (binding.view as Button).setDebouncedClickListener(500L) {
            listener.onButtonClick()
        }
    }
}
