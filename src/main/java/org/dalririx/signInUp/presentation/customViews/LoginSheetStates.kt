package org.dalririx.signInUp.presentation.customViews

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import login.ui.BaseParcelable
import login.ui.BaseState

/** The read permissions that the Facebook login asks for. */
@Parcelize
data class FacebookLoginPermissionsV2(val fbPermissions: List<String>) : Parcelable

/** States of the modal login sheet's Facebook login. */
sealed class FacebookLoginState : BaseParcelable() {

    @Parcelize
    object Loading : FacebookLoginState()

    /** The permissions are known: the Facebook login starts with them. */
    @Parcelize
    data class Content(val permissions: FacebookLoginPermissionsV2) : FacebookLoginState()
}

/** One-off events of the modal login sheet's Facebook login. */
sealed class FacebookLoginEvent : BaseState() {

    /** The native Facebook login is to be opened with [permissions]. */
    data class OpenNativeFb(val permissions: FacebookLoginPermissionsV2) : FacebookLoginEvent()

    /** A request failed. */
    data class HttpError(val exception: Throwable) : FacebookLoginEvent()

    /** The user signed in; [analyticsType] names the way. */
    data class Success(val analyticsType: String) : FacebookLoginEvent()
}

/** States of a social sign-in session, as the session view model posts them. */
sealed class SessionUiState {

    object Loading : SessionUiState()

    object Success : SessionUiState()

    data class Error(val exception: Throwable) : SessionUiState()
}
