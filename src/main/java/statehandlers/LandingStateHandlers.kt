package statehandlers

import app.action.LandingDataState
import app.action.LandingState
import app.action.LandingToolbarState
import app.action.LoadData
import app.action.ViewState
import app.dispatch2.ScreenActionHandler
import app.ui.bindings.UiEventHandler
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.koin.android.ext.android.get
import session.auth.SessionManager

/**
 * Shows the loaded course of the landing: the purchase button takes it, and the toolbar (the landing's branch of
 * [ScreenActionHandler]) its title as far as the header is scrolled away, its colours and, for a signed-in user, the
 * add-to-list icon. [kind] is the branch id the landing registers it under (4).
 */
class LandingStateHandler(private val activity: MiveRoActivity, private val kind: Int) : (LandingDataState) -> Unit {
    override fun invoke(value: LandingDataState) {
        if (value !is LoadData) return
        activity.binding.purchaseButton.setCourse(value.course)
        val signedIn = activity.get<SessionManager>().getAccessToken().isNotEmpty()
        ScreenActionHandler(activity, kind).invoke(LandingToolbarState(value.course, value.verticalScrollOffset, signedIn, value.viewMode))
    }
}

/**
 * Renders the landing's state on the screen (the landing's branch of [UiEventHandler]: header,
 * teachers, info rows, player), and shows the purchase button while the user has no access to the
 * shown course, hiding it once they have or while nothing is loaded. [kind] is the landing's branch id (3).
 */
class PurchaseStateHandler(private val activity: MiveRoActivity, private val kind: Int) : (LandingState) -> Unit {
    override fun invoke(value: LandingState) {
        UiEventHandler(activity, 2).invoke(value)
        when (value) {
            is LandingState.Success ->
                if (value.userHasAccessToCourse) activity.hidePurchaseButton() else activity.showPurchaseButton()
            else -> activity.hidePurchaseButton()
        }
    }
}

/**
 * Hands the loaded course's trailer to the landing's player. [kind] is the landing's branch id (4).
 */
class PlayerStateHandler(private val activity: MiveRoActivity, private val kind: Int) : (ViewState) -> Unit {
    override fun invoke(value: ViewState) {
        val mediaItem = (value as? ViewState.SuccessViewState)?.mediaItem ?: return
        activity.binding.player.setMediaItems(listOf(mediaItem))
    }
}
