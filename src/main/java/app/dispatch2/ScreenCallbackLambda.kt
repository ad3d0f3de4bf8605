/*
 * Runs many unrelated screen callbacks through one Function1 class. Each instance holds a target
 * object and an integer id. invoke casts the target and the input to the types that id expects,
 * then runs that screen's action. The only state the branches share is an error handler read at
 * the start of each call, and only the branches that subscribe to asynchronous work pass it on.
 * Callers must pair each id with matching target and input types, since any mismatch throws
 * ClassCastException at the first cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch2

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import android.widget.VideoView
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.plus.VideoPlayingViewState
import app.ui.hide
import app.ui.highlightClickableText
import app.ui.show
import app.ui.submitRenderables
import app.ui.toggleSoftKeyboard
import app.util.unboxOrZero
import async.TaskScope
import app.plus.checkout.TokenizeLoadingObserver
import usecases.CardTokenizationUseCase
import app.usecase.CoursesUseCase
import dialogs.DialogFactory
import app.callbacks.MixedCallback
import landingclicks.CategoryClickListener
import app.ui.listeners.ScreenEventObserver
import app.ui.listeners.StateObserver
import app.categories.ElveMexLoadingState
import app.categories.ElveMexStateBase
import app.categories.ElveMexSuccessState
import app.listeners3.LifecycleEventDispatcher
import org.dalririx.categories_landing.presentation.view.ElveMexActivity
import org.dalririx.categories_landing.presentation.view.ElveMexHeaderBackgroundView
import org.dalririx.categories_landing.presentation.view.ElveMexHeaderInfoView
import org.dalririx.payments.billing.presentation.dialogs.CancelAction
import org.dalririx.payments.billing.presentation.dialogs.PurchaseDialog
import org.dalririx.plus.subscription.landing.presentation.ui.PlusSubscriptionDialog
import org.dalririx.plus.subscription.manage.presentation.ui.ManageSubscriptionMainActivity
import org.dalririx.plus.subscription.payment.presentation.ui.AddCardFragment
import org.dalririx.plus.subscription.payment.presentation.ui.customview.CardFieldsView
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import org.dalririx.signInUp.presentation.customViews.LoginBottomSheetDialogFragment
import org.dalririx.video_view.view.AspectRatioVideoView
import org.dalririx.wishlist.presentation.detail.view.WishListDetailActivity
import org.dalririx.zendesk.presentation.view.ZendeskWebViewHelpDeskDialog
import plusbinding.VideoContainerBinding
import app.adapters.ProxyFunction
import reactive.ErrorLogger
import reactive.OnSuccessTask
import wishlist.listeners.ActionLambda
import wishlist.listeners.ResultLambda

/**
 * Shared one-argument callback; [callbackId] selects the screen action run against [target].
 */
class ScreenCallbackLambda(
    val target: Any,
    val callbackId: Int
) : Function1<Any?, Any?> {

    /**
     * These suppressions cover the many casts from Any that the type checker cannot prove, because
     * both target and input are untyped.
     */
    @Suppress("CAST_NEVER_SUCCEEDS", "USELESS_CAST", "UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Read again on every call and passed as the failure callback to the subscriptions in
        // branches 3 and 8; the other branches ignore it.
        val errorHandler = ErrorLogger.onErrorMissing

        // Ids 0 through 10 each have their own branch; any other value, including a negative one,
        // falls through to the else branch, which plays a video.
        return when (callbackId) {
            // Returns whatever onBackPressed returns; the input is ignored here and in branch 4.
            0 -> (target as ManageSubscriptionMainActivity).onBackPressed()
            1 -> {
                // The input must be the TextView to decorate. The highlighted string comes from
                // the dialog's resources, the color is resolved through the text view's context,
                // and a click runs a CancelAction bound to the dialog.
                val textView = input as TextView
                val dialog = target as PurchaseDialog
                textView.highlightClickableText(
                    dialog.getString(2131886655),
                    ContextCompat.getColor(textView.context, 2131100345),
                    CancelAction(dialog)
                )
                Unit
            }
            2 -> {
                val activity = target as WishListDetailActivity

                // Both option listeners get the same dialog, index 0 and activity, and the dialog
                // is shown on the activity's fragment manager under a fixed tag.
                val confirmDialog = DialogFactory.createPrimaryDialog()
                confirmDialog.setOptionListeners(
                    ActionLambda(confirmDialog, 0, activity),
                    ResultLambda(confirmDialog, 0, activity)
                )

                confirmDialog.show(activity.supportFragmentManager, "WishListDetailActivity")
            }
            3 -> {
                // The card number, expiry date and cvv are read from the fields view at the moment
                // of the call, so tokenization uses whatever the user has typed by then.
                val fragment = target as AddCardFragment
                val checkoutViewModel = (fragment.checkoutViewModel).value
                val cardFieldsView = fragment.requiredBinding.cardFieldsView as CardFieldsView

                val tokenization = checkoutViewModel.cardTokenizationUseCase.execute(
                    CardTokenizationUseCase.Params.CardData(
                        cardFieldsView.cardNumber,
                        cardFieldsView.cardExpirationDate,
                        cardFieldsView.cvv
                    )
                )
                // The loading observer wraps the tokenization call. A success goes to
                // ProxyFunction with id 7 on the view model and a failure goes to the error
                // handler. The subscription is then added to the view model's composite disposable
                // so it is disposed together with the others.
                val subscription = OnSuccessTask(tokenization, TokenizeLoadingObserver(checkoutViewModel))
                    .subscribe(ProxyFunction(checkoutViewModel, 7), errorHandler)
                checkoutViewModel.compositeDisposable.add(subscription)

                // The keyboard is hidden as soon as tokenization starts, without waiting for its
                // result.
                fragment.requireActivity().toggleSoftKeyboard(false)
                Unit
            }
            4 -> (target as SelvoLiaActivity).onBackPressed()
            5 -> {
                // Returns the new text input session, built from the compose view, its text input
                // service and the scope passed as input.
                val scope = input as TaskScope
                val view = target as AndroidComposeView
                AndroidPlatformTextInputSession(view, view.textInputService, scope)
            }
            6 -> {
                // The !! throws NullPointerException when the coordinates have no parent, so
                // callers must pass coordinates that have one.
                val parentCoordinates = (input as androidx.compose.ui.layout.LayoutCoordinates).parentLayoutCoordinates!!
                (target as androidx.compose.ui.window.PopupLayout).updateParentLayoutCoordinates(parentCoordinates)
                Unit
            }
            7 -> {
                // Uri.parse does not validate the string. If no app can handle the resulting
                // ACTION_VIEW intent, startActivity throws ActivityNotFoundException.
                val url = input as String
                (target as ZendeskWebViewHelpDeskDialog).startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                )
            }
            8 -> {
                val state = input as ElveMexStateBase
                val activity = target as ElveMexActivity

                // A loading state only submits its renderables. A state that is neither loading
                // nor success does nothing and returns Unit.
                if (state is ElveMexLoadingState) {
                    (activity.binding.recyclerView as RecyclerView).submitRenderables(state.renderables, null)
                } else if (state is ElveMexSuccessState) {
                    val infoBinding = activity.binding
                    val headerInfoViewModel = activity.bannerViewModel.value
                    val headerInfoView = infoBinding.headerInfoView as ElveMexHeaderInfoView
                    val header = state.header

                    // The info view receives the banner view model before its header data is
                    // observed, with the activity as lifecycle owner.
                    headerInfoView.viewModel = headerInfoViewModel
                    val headerInfoObserver = StateObserver(headerInfoView, 4)
                    headerInfoViewModel.headerData?.observe(activity, headerInfoObserver)

                    headerInfoView.viewModel?.let { viewModel ->
                        val params = CoursesUseCase.Params(header.id.unboxOrZero())
                        val coursesUseCase = viewModel.coursesUseCase
                        val subscription = RxUtils.applySchedulers(
                            RxUtils.mapResult(coursesUseCase.repository.getCoursesCount(params.categoryId)),
                            coursesUseCase.schedulers
                        ).subscribe(MixedCallback(viewModel, 10), errorHandler)
                        viewModel.compositeDisposable.add(subscription)
                    }

                    // Swaps the placeholder for the content views before filling them. Every
                    // binding access is null-safe, so a view without a binding silently skips
                    // these steps.
                    headerInfoView.binding?.placeholder?.hide()
                    headerInfoView.binding?.title?.show()
                    headerInfoView.binding?.description?.show()
                    headerInfoView.binding?.details?.show()

                    val title = header.title
                    headerInfoView.binding?.title?.text = title
                    headerInfoView.binding?.description?.text = header.description

                    val categoryId = header.id.unboxOrZero()
                    // A null title becomes an empty category name for the click listener, while
                    // the title text view receives the raw nullable value.
                    val categoryName = title ?: ""
                    headerInfoView.binding?.actionButton?.setOnClickListener(
                        CategoryClickListener(activity, categoryId, categoryName)
                    )

                    val backgroundBinding = activity.binding
                    val headerBackgroundViewModel = activity.contentViewModel.value
                    val headerBackgroundView =
                        backgroundBinding.headerBackgroundView as ElveMexHeaderBackgroundView

                    // Same wiring as the info view: the content view model is attached first, then
                    // its background data is observed through ScreenEventObserver id 3.
                    headerBackgroundView.viewModel = headerBackgroundViewModel
                    val backgroundObserver = ScreenEventObserver(headerBackgroundView, 3)
                    headerBackgroundViewModel.backgroundData?.observe(activity, backgroundObserver)

                    headerBackgroundView.viewModel?.let { viewModel ->
                        viewModel.subscriptions.clear()
                        viewModel.backgroundImage = header.backgroundImage
                        viewModel.backgroundColor = header.backgroundColor
                        viewModel.loadBackground()
                    }

                    // The events observer is registered before start is called. The list
                    // renderables are submitted only after both header views are set up.
                    val eventsObserver = LifecycleEventDispatcher(headerBackgroundView, 1)
                    headerBackgroundView.viewModel?.events?.observe(activity, eventsObserver)
                    headerBackgroundView.viewModel?.start()

                    (activity.binding.recyclerView as RecyclerView).submitRenderables(state.renderables, null)
                }
                Unit
            }
            9 -> {
                val fragment = target as LoginBottomSheetDialogFragment
                // When the flag is on, the view model is notified and the login manager requests
                // the "email" read permission through the auth service. Otherwise a web page is
                // opened through the view callbacks, with the locale provider's language code
                // appended as a query parameter.
                if (fragment.viewModel.featureFlags.isEnabled("facebook_login_enabled")) {
                    fragment.viewModel.onFacebookLogin()
                    fragment
                        .loginManager
                        .value
                        .logInWithReadPermissions(
                            fragment,
                            fragment.authService.value,
                            listOf("email")
                        )
                } else {
                    fragment.viewCallbacks.value.openUrl(
                        "https://www.courses.example/auth/password/new?facebook_origin=true&" +
                                "locale=${fragment.localeProvider.value.getLanguageCode()}"
                    )
                }
                Unit
            }
            10 -> {
                val drawScope = input as androidx.compose.ui.graphics.GraphicsLayerScope
                val element = target as ShadowGraphicsLayerElement

                // Elevation is a Dp value, so it is converted to pixels inside with(drawScope),
                // using that scope's density.
                drawScope.shadowElevation = with(drawScope) { element.elevation.toPx() }
                drawScope.shape = element.shape
                drawScope.clip = element.clip
                drawScope.ambientShadowColor = element.ambientColor
                drawScope.spotShadowColor = element.spotColor
                Unit
            }
            else -> {
                // The input must be a video state and the target must be the subscription dialog.
                // Both local views are cast from the same videoContainer child.
                val state = input as VideoPlayingViewState
                val sheetDialog = target as PlusSubscriptionDialog
                val aspectRatioVideoView =
                    (sheetDialog.binding.videoContainer as VideoContainerBinding).second as AspectRatioVideoView
                val videoView: VideoView =
                    (sheetDialog.binding.videoContainer as VideoContainerBinding).second as AspectRatioVideoView

                try {
                    videoView.stopPlayback()
                } catch (exception: IllegalStateException) {
                    // A failed stop does not prevent starting the new video.
                }
                // Sets the new URI, then seeks to the saved position, then starts, so playback
                // resumes at state.seekPosition rather than from the beginning.
                aspectRatioVideoView.setVideoURI(state.videoUrl)
                aspectRatioVideoView.seekTo(state.seekPosition)
                aspectRatioVideoView.start()
            }
        }
    }
}
