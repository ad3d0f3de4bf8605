/*
 * Builds and drives the profile screen for the user id passed in the launching intent. It inflates
 * the view bindings, then creates one presenter that becomes the listener for the toolbar overlay,
 * the tab bars and the debounced follow button. It forwards the view model's profile, message,
 * balance, currency and navigation LiveData to that presenter. It loads the profile by zipping the
 * signed-in account's name, or an empty string when there is no token, with the requested profile.
 * The combined result goes to `onProfileLoaded`, and the presenter is cleared in `onDestroy`.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.dalririx.profile.presentation.views

import app.profile2.ProfileScreenController
import org.koin.android.ext.android.getKoinScope

import app.screen.ScreenView

import analytics.FirebaseAnalyticsAppRepository
import android.os.Bundle
import androidx.lifecycle.Observer
import bindings.ProfileBinding
import domain.GetUserProfile
import app.session.reset.UserMatchCombiner
import app.session.reset.UserNameOrEmptyMapper
import app.course.mapping.orFalse
import io.reactivex.rxjava3.core.Single
import org.koin.core.parameter.parametersOf
import app.util.orZero
import org.dalririx.base.presentation.activity.BaseActivity
import org.dalririx.profile.R
import org.koin.android.ext.android.inject
import snackbar.SnackBarManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile2.ProfileInsetsListener
import presenters.ProfileScreenPresenter
import reactnative.ReactNativeViewModel
import rx.subscribeInBackground
import rx.withSchedulers
import session.Session
import app.ui.setDebouncedClickListener
import listeners.setFullscreenMode
import listeners.setStatusBarColorRes
import app.ui.showAlertDialog
import viewbindings.ProfileViewBinding
import follow.viewmodel.ProfileViewModel

class ProfileActivity : BaseActivity() {

    /** The profile screen's navigator from the app's Koin scope, shared with the profile's tabs. */
    val screenView: ScreenView? by lazy { getKoinScope().getOrNull<ScreenView>() }
    /**
     * Set in `onCreate` before any other use; `profileViewBinding` is bound to this same root
     * view.
     */
    lateinit var binding: ProfileBinding
    lateinit var profileViewBinding: ProfileViewBinding
    /** Shows the profile screen's snackbars. */
    val snackbarManager: SnackBarManager by inject()
    private val sessionLazy = inject<Session>()
    private val repositoryLazy = inject<FirebaseAnalyticsAppRepository>()
    /**
     * Read once from the launching intent; null when the extra is absent.
     */
    private val profileIdLazy = lazy {
        intent.getStringExtra("PROFILE_ID")
    }
    /**
     * Observers and listeners reach it through `?.`, so once `onDestroy` nulls it, late LiveData
     * updates are dropped instead of touching a destroyed view.
     */
    internal var presenter: ProfileScreenPresenter? = null

    /** The presenter, under the name the follow-state observer reads it by. */
    val controller: ProfileScreenController? get() = presenter
    private val profileViewModel: ProfileViewModel by viewModel<ProfileViewModel>()
    /**
     * Resolved only on the first `.value` read, with this activity passed as the Koin parameter.
     */
    val rnViewModelLazy = inject<ReactNativeViewModel> {
        parametersOf(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bindings must exist before the presenter is built, because the presenter takes
        // `profileViewBinding`.
        binding = ProfileBinding.inflate(layoutInflater)
        profileViewBinding = ProfileViewBinding.bind(binding.root)
        setContentView(binding.root)
        val screenPresenter =
            ProfileScreenPresenter(this, profileViewModel, profileViewBinding, sessionLazy.value, this)
        presenter = screenPresenter
        // The one presenter instance handles overlay and tab-bar callbacks from both the overlay
        // and the tab bar.
        screenPresenter.binding.apply {
            toolbarOverlay.setProfileToolbarOverlayListener(screenPresenter)
            toolbarOverlay.setProfileTabBarListener(screenPresenter)
            tabBar.setProfileTabBarListener(screenPresenter)
        }
        presenter?.let {
            // Taps within 500 ms of the previous one are collapsed, so rapid taps produce a single
            // `onFollowButtonClick`.
            it.binding.followButton.setDebouncedClickListener(
                debounceTimeMillis = FOLLOW_BUTTON_DEBOUNCE_TIME_MILLIS,
                onDebouncedClick = { it.onFollowButtonClick() }
            )
        }
        setFullscreenMode(isFullscreen = false)
        setStatusBarColorRes(R.color.d_white)
        binding.root.setOnApplyWindowInsetsListener(ProfileInsetsListener(this))
        profileViewModel.isLoading.value = false
        // Observers are tied to this activity's lifecycle, so they stop once it is destroyed.
        profileViewModel.profile.observe(this, Observer { profile -> presenter?.showProfile(profile) })
        profileViewModel.message.observe(this, Observer { message -> presenter?.showMessage(message) })
        profileViewModel.balance.observe(this, Observer { balance -> presenter?.showBalance(balance) })
        profileViewModel.currency.observe(this, Observer { currency -> presenter?.showCurrency(currency) })
        profileViewModel.navigation.observe(this) { nextScreen ->
            presenter?.navigateTo(nextScreen)
        }
        // Only an empty id is rejected; a missing id falls back to 0
        if (profileIdLazy.value?.isEmpty().orFalse()) {
            showAlertDialog(
                null,
                getString(R.string.profile_error_profile_not_found),
                getString(R.string.profile_error_please_try_later),
                {
                    finish()
                }
            )
        } else {
            val viewModel = profileViewModel
            // For example, an id of "42" gives `userId` 42, and a missing extra gives 0.
            val params = GetUserProfile.Params(profileIdLazy.value?.toInt().orZero())
            val getUserProfile = viewModel.getUserProfile
            // Without a session token the current account is not requested
            val disposable = Single.zip(
                if (getUserProfile.tokenProvider.getToken().isEmpty()) {
                    Single.just("")
                } else {
                    getUserProfile.accountRepository.getAccount().map(UserNameOrEmptyMapper)
                },
                getUserProfile.profileRepository.getProfile(params.userId),
                UserMatchCombiner
            ).subscribeInBackground()
                .withSchedulers(getUserProfile.schedulers)
                .subscribe { result -> viewModel.onProfileLoaded(result) }
            // The subscription is held in the view model's disposables, so its lifetime follows
            // that container rather than this activity.
            viewModel.disposables.add(disposable)
        }
    }

    override fun onDestroy() {
        // Cleared before `super.onDestroy()`, so no observer reaches the presenter during
        // teardown.
        presenter = null
        super.onDestroy()
    }

    companion object {
        private const val FOLLOW_BUTTON_DEBOUNCE_TIME_MILLIS = 500L
    }
}
