package app.dispatch2

import app.locale.LocaleProvider
import auth3.FacebookLoginViewModel
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import org.dalririx.signInUp.presentation.customViews.LoginBottomSheetDialogFragment
import org.koin.android.ext.android.inject

// The login sheet's Facebook parts under the names the sheet's Facebook branch reads them by:
// lazily from Koin, the same singletons the sheet itself injects.

/** The Facebook SDK's login manager. */
internal val LoginBottomSheetDialogFragment.loginManager: Lazy<LoginManager> get() = inject()

/** The callback manager that receives the Facebook login result. */
internal val LoginBottomSheetDialogFragment.authService: Lazy<CallbackManager> get() = inject()

/** Gives the language code sent as the web sign-in page's locale. */
internal val LoginBottomSheetDialogFragment.localeProvider: Lazy<LocaleProvider> get() = inject()

/** The Facebook login starts from the sheet: the click is tracked. */
internal fun FacebookLoginViewModel.onFacebookLogin() = onFacebookLoginClicked()
