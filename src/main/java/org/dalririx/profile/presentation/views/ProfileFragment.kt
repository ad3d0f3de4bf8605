/*
 * Builds the profile screen and hands most of its work to a ProfileScreenController created once
 * the activity exists. onCreateView inflates the root and content bindings. onActivityCreated
 * wires the controller to the content binding, subscribes ProfileViewModel's LiveData to the view
 * lifecycle, and starts the profile load, push-status reporting and a refresh. onHiddenChanged
 * reads one-shot intent extras to open settings, credits or a following/followers tab. onResume
 * rebuilds the selected people tab when the controller asks for it.
 */
package org.dalririx.profile.presentation.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.ui.bindings2.ObserverAdapter
import app.callbacks.MixedCallback
import consumers.ResultConsumer
import app.dispatch3.ScreenObserver
import errors.ErrorConsumer
import app.gallery.StateObserver
import app.course.handlers.ProfileHeaderBinding
import logging.Logger
import app.course.mapping.CommonUtils
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.base.presentation.fragment.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile2.ProfileFragmentInsetsListener
import app.profile2.ProfileScreenController
import app.screens.ScreenStateObserver
import analytics.AnalyticsEvents
import listeners.StatusBarStyle
import follow.viewmodel.ProfileViewModel

class ProfileFragment : BaseFragment() {

    internal var presenter: ProfileScreenController? = null
    internal val viewModel: ProfileViewModel by viewModel()
    private var rootBinding: MixedCallback? = null
    private var contentBinding: ProfileHeaderBinding? = null
    private val sessionService: Logger by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View? = inflater.inflate(2131558668, null, false)
        if (view == null) {
            // A null inflation result fails here at once, before any binding is built from it.
            throw NullPointerException("rootView")
        }
        val layout = view as CoordinatorLayout
        rootBinding = MixedCallback(layout, 1)
        contentBinding = ProfileHeaderBinding.bind(layout)
        // The root binding's target is returned as the fragment's view. Both binding fields must
        // be set here, because onActivityCreated reads them and throws NullBindingException if
        // they are null.
        return (rootBinding ?: throw NullBindingException).target as CoordinatorLayout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The controller takes the content binding and viewLifecycleOwner, so it must be built
        // after onCreateView. It registers itself as listener on the toolbar overlay and both tab
        // bars. It also keeps a back reference to this fragment, which onDestroyView clears.
        presenter = ProfileScreenController(
            requireActivity() as AppCompatActivity,
            viewModel,
            contentBinding ?: throw NullBindingException,
            sessionService,
            viewLifecycleOwner
        ).apply {
            binding.toolbarOverlay.setProfileToolbarOverlayListener(this)
            binding.toolbarOverlay.setProfileTabBarListener(this)
            binding.tabBar.setProfileTabBarListener(this)
            profileFragment = this@ProfileFragment
        }

        ((rootBinding ?: throw NullBindingException).target as CoordinatorLayout).setOnApplyWindowInsetsListener(
            ProfileFragmentInsetsListener(
                this
            )
        )

        // Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed
        // even though the view model lives on.
        viewModel.subscription.observe(viewLifecycleOwner, ScreenObserver(this, 2))
        viewModel.message.observe(viewLifecycleOwner, ScreenStateObserver(this, 2))
        viewModel.balance.observe(viewLifecycleOwner, ScreenStateObserver(this, 1))
        viewModel.profile.observe(viewLifecycleOwner, ObserverAdapter(this, 2))
        // The loading flag is raised before the load starts, not after.
        viewModel.isLoading.value = true
        viewModel.loadProfile()

        // Reports whether push notifications are enabled in the system settings
        val pushTracker = viewModel.pushTracker
        // The three refreshes run before the event is tracked, so the reported status is read
        // after refreshState.
        pushTracker.refreshState()
        pushTracker.refreshUser()
        pushTracker.refreshDevice()
        // The tracked value is the negation of isDisabled: it is true when notifications are not
        // disabled.
        pushTracker.analytics.track(
            AnalyticsEvents,
            arrayOf("app_system_settings_push_status" to !pushTracker.notificationStatus.isDisabled()),
            true
        )

        val profileViewModel = viewModel
        // The subscription goes into the view model's disposables, so its lifetime follows the
        // view model rather than this fragment's view.
        val disposable = profileViewModel.refreshUseCase.execute().subscribe(
            ResultConsumer(profileViewModel, 6),
            ErrorConsumer(profileViewModel, 8)
        )
        profileViewModel.disposables.add(disposable)

        viewModel.trackLifeCycle()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The status bar style is applied only when the fragment becomes visible.
        CommonUtils.invokeIf(StatusBarStyle.DialogActions(false, R.color.ui_white_default, this), !hidden)

        if (!hidden) {
            // Each extra is a one-shot request. It is removed after it is handled so that showing
            // the fragment again does not repeat it.
            if (requireActivity().intent.getBooleanExtra("DISPLAY_MY_SETTINGS", false)) {
                showSettingsDialog()
                requireActivity().intent.removeExtra("DISPLAY_MY_SETTINGS")
            }
            if (requireActivity().intent.getBooleanExtra("DISPLAY_PLUS_CREDITS", false)) {
                // The extra is removed even when the presenter is null and nothing was shown.
                presenter?.navigator?.showEmpty()
                requireActivity().intent.removeExtra("DISPLAY_PLUS_CREDITS")
            }
            val showFollowing = requireActivity().intent.getBooleanExtra("SELECT_FOLLOWING", false)
            val showFollowers = requireActivity().intent.getBooleanExtra("SELECT_FOLLOWERS", false)

            // If both extras are set, tab 2 is selected first and then tab 3, so followers ends up
            // selected.
            if (showFollowing) {
                presenter?.onTabSelected(2)
                requireActivity().intent.removeExtra("SELECT_FOLLOWING")
            }
            if (showFollowers) {
                presenter?.onTabSelected(3)
                requireActivity().intent.removeExtra("SELECT_FOLLOWERS")
            }

            presenter?.binding?.toolbarOverlay?.updateState()
        }
    }

    /**
     * Bindings and the controller's back reference are dropped here, because the fragment can
     * outlive its view.
     */
    override fun onDestroyView() {
        rootBinding = null
        contentBinding = null
        presenter?.profileFragment = null
        presenter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val presenter = presenter
        // A rebuild happens only when the controller flags it. Tab 2 gets a FollowingFragment and
        // tab 3 a FollowersFragment, the same indices onHiddenChanged selects.
        if (presenter != null && presenter.isTabReloadNeeded) {
            val tab = presenter.selectedTab
            if (tab == 2) {
                val fragment: Fragment = FollowingFragment::class.java.newInstance()
                // A null userId becomes an empty string, and isCurrentProfile is passed through
                // orFalse.
                fragment.arguments = bundleOf(
                    "PROFILE_USER_ID_PARAM" to (presenter.userId ?: ""),
                    "PROFILE_IS_CURRENT_PROFILE" to CommonUtils.orFalse(presenter.isCurrentProfile)
                )
                presenter.replaceTabFragment(fragment)
                return
            }
            if (tab == 3) {
                val fragment: Fragment = FollowersFragment::class.java.newInstance()
                fragment.arguments = bundleOf(
                    "PROFILE_USER_ID_PARAM" to (presenter.userId ?: ""),
                    "PROFILE_IS_CURRENT_PROFILE" to CommonUtils.orFalse(presenter.isCurrentProfile)
                )
                presenter.replaceTabFragment(fragment)
            }
        }
    }

    /**
     * The dialog is shown on the parent fragment manager under the tag "SettingsDialog", with an
     * empty arguments bundle.
     */
    fun showSettingsDialog() {
        val fragmentManager = parentFragmentManager
        val dialog: DialogFragment = SettingsDialog::class.java.newInstance()
        dialog.arguments = bundleOf()
        dialog.show(fragmentManager, "SettingsDialog")
    }
}
