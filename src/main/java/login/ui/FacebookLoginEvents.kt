package login.ui

import auth3.FacebookSingInResult

/** The Facebook account's email already has an account that signs in another way. */
object OAuth2UserExistState : BaseState()

/** The Facebook sign-in went through. */
data class FacebookLoginSuccessEvent(val result: FacebookSingInResult) : BaseState()
