package auth3

import analytics.AnalyticsEvents
import analytics.TrackingStatus
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.forms.AuthUseCase
import app.auth.forms.SignInUseCase
import app.content3.Result
import app.logging2.Logger2
import app.registration.RegistrationTracker
import base.BaseViewModel
import livedata.SingleLiveEvent
import login.ui.BaseParcelable
import login.ui.BaseState
import login.ui.DefaultState
import login.ui.EmptyStateB
import login.ui.FacebookLoginSuccessEvent
import login.ui.OAuth2UserExistState
import com.facebook.login.LoginResult
import org.dalririx.signInUp.presentation.customViews.FacebookLoginPermissionsV2
import org.dalririx.signInUp.presentation.customViews.FacebookLoginState
import remoteconfig.FeatureFlagProvider
import rxutil.RxUtils
import io.reactivex.rxjava3.internal.functions.Functions

class FacebookLoginViewModel constructor(
    private val facebookUseCase: AuthUseCase,
    private val doOauth: SignInUseCase,
    val tracker: RegistrationTracker,
    private val logger: Logger2,
    private val remoteConfig: FeatureFlagProvider
) : BaseViewModel() {

    /**
     * State starts at EmptyStateB.DEFAULT. One-off results go through events instead.
     */
    private val mutableState = MutableLiveData<BaseParcelable>(EmptyStateB.DEFAULT)
    val state: LiveData<BaseParcelable> = mutableState

    private val mutableEvents = SingleLiveEvent<BaseState>()
    val events: LiveData<BaseState> = mutableEvents

    /** The sheet's close button was clicked: the sheet closes. */
    fun onCloseClicked() {
        mutableEvents.value = ViewModelEvent.Close
    }

    /** The remote feature flags (facebook_login_enabled among them), for the sheet's click handler. */
    val featureFlags: FeatureFlagProvider get() = remoteConfig

    /** Whether a login is under way, and whether it shows at once; the sheet's dismiss resets it. */
    val loginState = MutableLiveData(app.loading.LoadingViewState.DEFAULT)

    /** The Facebook button was clicked and the sheet starts the SDK's login: the click is tracked. */
    fun onFacebookLoginClicked() {
        tracker.analytics.trackEvent(
            AnalyticsEvents,
            "registration_facebook_clicked",
            Pair("authentication_method", "facebook")
        )
    }

    /** What the login sheet is told to show; DEFAULT puts it back to its first state. */
    val viewEvents = SingleLiveEvent<app.login.LoginViewEvent>()

    /**
     * Tracks the click before any request. The access token is fetched first and is exchanged
     * through doOauth only when that fetch succeeds.
     */
    fun loginWithFacebook() {
        tracker.analytics.trackEvent(
            AnalyticsEvents,
            "registration_facebook_clicked",
            Pair("authentication_method", "facebook")
        )
        compositeDisposable.add(
            RxUtils.applySchedulers(
                RxUtils.toResult(facebookUseCase.repository.getAccessToken()),
                facebookUseCase.scheduler
            )
                .subscribe(
                    {
                        when (it) {
                            is Result.Error -> {
                                logger.logMessage(message = "handleFacebookResult(): Error-> ${it.error.message}}")
                                // A failed token fetch emits DefaultState as a one-off event and
                                // records the Facebook authentication as an error.
                                mutableEvents.value = DefaultState.DEFAULT
                                tracker.trackAuthentication(
                                    "facebook",
                                    TrackingStatus.Error
                                )
                            }
                            is Result.Success -> {
                                logger.logMessage(message = "handleFacebookResult(): Success}")
                                // The sign-in call is passed to the same compositeDisposable as
                                // the token request.
                                compositeDisposable.add(
                                    doOauth.doOauth(SignInUseCase.Params.Facebook(it.value))
                                        .subscribe({ data -> handleFacebookResult(data) }, Functions.ON_ERROR_MISSING)
                                )
                            }
                        }
                    },
                    Functions.ON_ERROR_MISSING
                )
        )
    }

    private fun handleFacebookResult(result: FacebookSingInResult) {
        // Any content in errorParser yields OAuth2UserExistState instead of the success event,
        // even when the call completed.
        if (!result.errorParser.isEmpty) {
            mutableEvents.value = OAuth2UserExistState
        } else {
            mutableEvents.value = FacebookLoginSuccessEvent(result)
        }
    }

    /** Asks for the Facebook read permissions: the sheet then starts the Facebook login. */
    fun getPermissions() {
        mutableState.value = FacebookLoginState.Content(FacebookLoginPermissionsV2(listOf("email")))
    }

    /** Exchanges the access token of a finished Facebook login for a session. */
    fun getFacebookData(result: LoginResult) {
        mutableState.value = ViewModelState.Loading
        compositeDisposable.add(
            doOauth.doOauth(SignInUseCase.Params.Facebook(result.accessToken.token))
                .observeOn(facebookUseCase.scheduler)
                .subscribe({ data ->
                    if (data.errorParser.isEmpty) {
                        mutableState.value = ViewModelState.DataFetched
                        mutableEvents.value = ViewModelEvent.FinishSignIn
                    } else {
                        mutableState.value = ViewModelState.Error(FACEBOOK)
                    }
                }, Functions.ON_ERROR_MISSING)
        )
    }

    /** Google's sign-in screen is opened by the sheet's host. */
    fun signInGoogle() {
        mutableEvents.value = ViewModelEvent.OpenGoogleLogin
    }

    /** The app has no Apple sign-in: the sheet shows it as a failed sign-in. */
    fun signInApple() {
        mutableState.value = ViewModelState.Error(APPLE)
    }

    /** The logger, under the name the sign-in callbacks use. */
    val loggerHandler: Logger2 get() = logger

    companion object {
        private const val FACEBOOK = "facebook"
        private const val APPLE = "apple"
    }

    /** What the login sheet's buttons did: a click on its login button is posted here. */
    val navigationEvents = SingleLiveEvent<login.LoginAction>()
}
