package app.observers

import Ae.MixedCallback
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlusWalletDialogBinding
import app.callbacks.CallbackAdapter
import app.content3.Result
import app.model.filter.FilterBase
import app.paging.Labeled
import app.ui.submitRenderables
import app.payment.AdRequestCallback
import app.subscription.state.ActionState
import app.subscription.state.SubscriptionState.SubscriptionLoading
import app.subscription.state.SubscriptionState.SubscriptionSuccess
import app.subscription.upgrade.TokenizeCardViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import org.dalririx.courses_projects.presentation.view.SelvoLiaProjectsFragment
import org.dalririx.plus.subscription.manage.presentation.ui.ReplaceCreditCardFragment
import org.dalririx.plus.subscription.payment.presentation.ui.customview.CardFieldsView
import org.dalririx.plus_wallet.presentation.view.PlusWalletDialog

/*
 * The screens' members under the names the branches of ViewActionHandler read them by.
 */

/** The replace-card form's views; the form must be shown. */
val ReplaceCreditCardFragment.binding: AdRequestCallback get() = requiredBinding

/** The card number, expiry and security code fields of the replace-card form. */
val AdRequestCallback.cardFields: CardFieldsView get() = listener as CardFieldsView

/** The use case that turns the typed card into a payment token. */
internal val TokenizeCardViewModel.cardTokenizationUseCase get() = tokenizeCard

/** The card is being tokenized: the screen shows its loading. */
internal fun TokenizeCardViewModel.onTokenizationStarted() {
    mutableState.value = SubscriptionLoading
}

/** Tokenizing ended, whatever its outcome: the save button can be used again. */
internal fun TokenizeCardViewModel.onTokenizationFinished() {
    mutableState.value = SubscriptionSuccess(isSaveCreditCardEnabled = true)
}

/**
 * The card's token, when tokenizing succeeded ([token]), becomes the user's payment method, as
 * [TokenizeCardViewModel.onSaveClicked] does it; once saved, ActionIdle closes the screen.
 */
@Suppress("UNCHECKED_CAST")
internal fun TokenizeCardViewModel.onCardTokenized(token: Result<String>) {
    disposables.add(
        Single.just(token)
            .flatMap(CallbackAdapter(this, 2) as Function<Result<String>, Single<Result<*>>>)
            .subscribe({ result ->
                if (result is Result.Success<*>) event.value = ActionState.ActionIdle
            }, Functions.ON_ERROR_MISSING)
    )
}

/**
 * The filter dialog's selection callback, given the filter the dialog was opened for and the
 * filters now chosen: the callback takes neither, its owner reads the choice back from the dialog.
 */
operator fun (() -> Unit).invoke(filter: FilterBase?, currentFilters: List<*>) = invoke()

/** The wallet dialog's views; the dialog must be shown. */
internal val PlusWalletDialog.binding: PlusWalletDialogBinding get() = getBinding

/** The course projects list that the projects are rendered into. */
val MixedCallback.projectsRecyclerView: RecyclerView? get() = projectsRenderer

/** The first projects are on screen: the course's projects count as viewed. */
fun SelvoLiaProjectsFragment.onProjectsRendered() = setLoading(false)

/** A projects state was rendered: the list is no longer loading, so the next page may be asked for. */
fun SelvoLiaProjectsFragment.updateContent() = viewModel.updateState(false)

/** Shows [renderables] in the list, leaving out the empty ones. */
fun RecyclerView.submitRenderables(renderables: List<Labeled?>, callback: (() -> Unit)?) =
    submitRenderables(renderables.filterNotNull(), callback)
