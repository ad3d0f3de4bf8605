/*
 * Observes loading events for a CreateListDialog. HideLoading shows the progress view's loaded
 * state, ShowLoading shows it after a delay of 1000L, and other events are ignored.
 */
package app.callbacks2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import org.dalririx.wishlist.presentation.creation.viewevents.CreationMainLoadingEvent
import org.dalririx.wishlist.presentation.creation.viewevents.HideLoading
import org.dalririx.wishlist.presentation.creation.viewevents.ShowLoading
import org.dalririx.wishlist.presentation.creation.views.CreateListDialog

class LoadingEventObserver(val dialog: CreateListDialog) : Observer<CreationMainLoadingEvent>, FunctionAdapter {

    /**
     * Describes this observer as a reference to the dialog's consume method. Equals and hashCode
     * use it, so two of these observers for the same dialog compare equal.
     */
    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(
            1, dialog, CreateListDialog::class.java, "consume",
            "consume(Lorg/dalririx/wishlist/presentation/creation/viewevents/CreationMainLoadingEvent;)V", 0
        )

    override fun onChanged(value: CreationMainLoadingEvent) {
        with(dialog) {
            when (value) {
                HideLoading -> getBinding().progressView.showLoadedState()
                ShowLoading -> getBinding().progressView.showAfterDelay(1000L)
                else -> Unit
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any Observer that is also a FunctionAdapter can match. ResultEventObserver's
            // delegate names a consume method with a different signature, so it does not match.
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
