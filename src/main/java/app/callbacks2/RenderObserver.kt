/*
 * Renders the create-list name state onto the dialog's input layout and create button. NameError
 * shows an error message and disables the button. NameEmpty clears the error and disables the
 * button. NameValid makes the button red solid, enables it and gives it a click action. Equality
 * follows a reference to the dialog's render method, so observers for the same dialog compare
 * equal.
 */
package app.callbacks2

import actions.ButtonClickAction
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import org.dalririx.buttons.ButtonStyle
import org.dalririx.wishlist.presentation.creation.viewstates.CreateListViewState
import org.dalririx.wishlist.presentation.creation.viewstates.NameEmpty
import org.dalririx.wishlist.presentation.creation.viewstates.NameError
import org.dalririx.wishlist.presentation.creation.viewstates.NameValid
import org.dalririx.wishlist.presentation.creation.views.CreateListDialog

class RenderObserver(val dialog: CreateListDialog) : Observer<CreateListViewState>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(
            1, dialog, CreateListDialog::class.java, "render",
            "render(Lorg/dalririx/wishlist/presentation/creation/viewstates/CreateListViewState;)V", 0
        )

    override fun onChanged(value: CreateListViewState) {
        with(dialog) {
            when (value) {
                NameError -> {
                    submitList().nameInputLayout.isErrorEnabled = true
                    submitList().nameInputLayout.error = getString(2131887435)
                    submitList().createButton.isEnabled = false
                }

                NameEmpty -> {
                    submitList().nameInputLayout.isErrorEnabled = false
                    submitList().createButton.isEnabled = false
                }

                NameValid -> {
                    submitList().nameInputLayout.isErrorEnabled = false
                    submitList().createButton.apply {
                        buttonStyle = ButtonStyle.RED_SOLID
                    }
                    submitList().createButton.isEnabled = true
                    // A new ButtonClickAction with kind 1 replaces the click listener on every
                    // NameValid render, so repeated renders leave a single listener.
                    submitList().createButton.setOnClickListener(ButtonClickAction(this@RenderObserver.dialog, 1))
                }

                else -> Unit
            }
        }
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter with an equal delegate; hashCode uses
     * the same delegate to stay consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
