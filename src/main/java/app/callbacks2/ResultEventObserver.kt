/*
 * Reacts to the outcome of creating a list in a CreateListDialog. In SaveToListMode results go to
 * saveToListCallback; otherwise they go to a ListNameCallback found on the parent fragment or,
 * failing that, the activity. Created and aborted outcomes notify and then dismiss the dialog. A
 * failure notifies and shows a snackbar, leaving the dialog open. Equality follows a reference to
 * the dialog's consume method.
 */
package app.callbacks2

import actions.SnackbarAction
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import org.dalririx.wishlist.presentation.creation.viewevents.CreationResultEvent
import org.dalririx.wishlist.presentation.creation.viewevents.ListCreated
import org.dalririx.wishlist.presentation.creation.viewevents.ListCreationAborted
import org.dalririx.wishlist.presentation.creation.viewevents.ListCreationFailed
import org.dalririx.wishlist.presentation.creation.viewstates.SaveToListMode
import org.dalririx.wishlist.presentation.creation.views.CreateListDialog
import snackbar.SnackbarHelper
import snackbar.show

class ResultEventObserver(val dialog: CreateListDialog) : Observer<CreationResultEvent>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(
            1, dialog, CreateListDialog::class.java, "consume",
            "consume(Lorg/dalririx/wishlist/presentation/creation/viewevents/CreationResultEvent;)V", 0
        )

    override fun onChanged(value: CreationResultEvent) {
        with(dialog) {
            when (value) {
                ListCreated -> {
                    if (mode() == SaveToListMode) {
                        // The callback is skipped when saveToListCallback() returns null.
                        saveToListCallback()?.onListCreated(listName(), courseId())
                    } else {
                        ((parentFragment as? CreateListDialog.ListNameCallback)
                            ?: (activity as? CreateListDialog.ListNameCallback))
                            ?.onListCreated(listName())
                        // The screen that opened the dialog as its host (a list's detail) takes the saved name too.
                        findHost()?.onListCreated(listName(), isPrivateSelected())
                    }

                    // Dismissal happens in both modes, after the callbacks have read listName().
                    dismiss()
                }

                ListCreationFailed -> {
                    saveToListCallback()?.onListCreationFailed(courseId())

                    // The message depends on the mode; the action text is the same in both.
                    val stringRes = if (mode() == SaveToListMode) {
                        2131887520
                    } else {
                        2131887516
                    }
                    val helper = snackbarHelper.value
                    val binding = submitList()
                    val message = getString(stringRes)
                    val actionText = getString(2131886642)
                    val action = SnackbarAction(this@ResultEventObserver.dialog, 1)
                    // The first argument is the sum of the message and action resource ids. 5000
                    // and 48 are passed as they stand, along with SnackbarAction kind 1 tied to
                    // the dialog.
                    SnackbarHelper.show(
                        helper,
                        stringRes + 2131886642,
                        binding.root,
                        message,
                        5000,
                        null,
                        0,
                        actionText,
                        action,
                        48
                    )
                }

                ListCreationAborted -> {
                    if (mode() == SaveToListMode) {
                        saveToListCallback()?.onCreationAborted()
                    } else {
                        ((parentFragment as? CreateListDialog.ListNameCallback)
                            ?: (activity as? CreateListDialog.ListNameCallback))
                            ?.onCreationAborted()
                    }

                    // Aborting dismisses in both modes, as a successful creation does.
                    dismiss()
                }

                else -> Unit
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
