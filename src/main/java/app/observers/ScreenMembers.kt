package app.observers

import app.dalsaza.ObmeVexProgressViewState
import app.signin.state.SignInErrorState
import auth3.SignInViewModel
import org.dalririx.player.main.presentation.views.CustomPlayerView

/*
 * Screen members under the names the branches of ScreenQueryLambda and ViewStateObserver call them by.
 */

/**
 * Shows [message] on the sign-in form for the account [email]: it is logged with the account (only
 * hashed) and posted as the form's error.
 */
fun SignInViewModel.showMessage(message: String, email: String) {
    logDoAuth(message, email, "", false)
    mutableEvents.value = SignInErrorState(message)
}

/**
 * The next lesson's countdown moved on: while it runs the player's controls are hidden, so they
 * don't cover the preview.
 */
fun CustomPlayerView.onBingeProgressChanged(uiModel: ObmeVexProgressViewState) {
    if (uiModel.progressPercent > 0f && uiModel.progressPercent < 1f) setControlsVisible(false)
}
