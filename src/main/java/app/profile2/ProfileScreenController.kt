/*
 * Drives the profile screen's header, toolbar and tab content from view-model state. The host
 * passes each ProfileStateBase to renderState. On success it records the user's id, name, teacher
 * flag and own-profile flag, fills both tab bars, sets up the toolbar and images, and puts the
 * active tab's fragment into R.id.wrapper. The recorded fields feed the fragment arguments and
 * onOptionsClicked, so they hold real values only after a success state has been rendered. The
 * init block observes the course counter and redirect events for as long as the given lifecycle
 * owner lives, and tab clicks reach both tab bars and the view model through onTabSelected.
 */
package app.profile2

import analytics.AnalyticsEvents
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.Transformation
import app.course.handlers.ProfileHeaderBinding
import extensions.getScopeOf
import extensions.invokeIf
import app.course.mapping.orFalse
import app.url.ImageUrlResolver
import java.util.Locale
import logging.Logger
import app.content2.MoreOptionsMapper
import app.screen.ScreenView
import app.util.orZero
import org.dalririx.profile.R
import org.dalririx.profile.presentation.dialogs.ProfileActionItem
import org.dalririx.profile.presentation.dialogs.ProfileMoreOptionType
import org.dalririx.profile.presentation.dialogs.ProfileMoreOptionsDialog
import org.dalririx.profile.presentation.dialogs.ProfileMoreOptionsListener
import org.dalririx.profile.presentation.views.FollowersFragment
import org.dalririx.profile.presentation.views.FollowingFragment
import org.dalririx.profile.presentation.views.ProfileCoursesFragment
import org.dalririx.profile.presentation.views.ProfileFragment
import org.dalririx.profile.presentation.views.ProjectsFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.following.state.PlusWalletClickedEvent
import app.following.state.ProfileCoursesEmptyState
import app.following.state.ProfileCoursesStateBase
import app.following.state.ProfileErrorViewState
import app.following.state.ProfileLoadingState
import app.following.state.ProfileLocationAvailable
import app.following.state.ProfileLocationState
import app.following.state.ProfileLocationUnavailable
import app.following.state.ProfileStateBase
import app.following.state.ProfileSuccessViewState
import app.profile.tab.ProfileTab
import profile.tabs.ProfileTabItemView
import profile.tabs.ProfileTabSelectionListener
import profile.tabs.ProfileTabsCallback
import profile.tabs.TabAction
import follow.viewmodel.ProfileViewModel
import app.profile.ProfileTabItemModel
import viewextensions.setFullscreenMode
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setTextOrHide
import app.ui.setVisible

open class ProfileScreenController(
    val activity: AppCompatActivity,
    val viewModel: ProfileViewModel,
    val binding: ProfileHeaderBinding,
    val logger: Logger,
    lifecycleOwner: LifecycleOwner,
) : ProfileTabsCallback ,
    ProfileTabSelectionListener,
    KoinComponent {
    /**
     * Set at the end of every renderState call, whether success or error, and never reset, so
     * isTabReloadNeeded stays true after the first render.
     */
    private var fragmentShown = false
    /**
     * Written only by makeProfileUrl: an empty string when the user has no permalink, otherwise an
     * address ending in the device language code and the permalink.
     */
    var profileUrl: String? = null
    /**
     * Raw user id from the last success state; null until one is rendered, and sent to the tab
     * fragments as an empty string in that case.
     */
    var userId: String? = null
    /**
     * Full name or permalink of the user. The local userName inside renderState's run block
     * shadows this field, so only code outside that block reads it.
     */
    private var userName: String? = null
    /**
     * Assigned through the this@ qualifier because the user object in renderState has its own
     * isTeacher property.
     */
    private var isTeacher: Boolean? = null
    /**
     * Null until the first success state; onOptionsClicked and the fragment arguments treat null
     * as false.
     */
    var isCurrentProfile: Boolean? = null
    /**
     * Set from outside this class. While it is null, clearTabs shows no settings dialog but still
     * sends its analytics event.
     */
    var profileFragment: ProfileFragment? = null

    /** The header's views, under the name the follow-state observer reads them by. */
    val header: ProfileHeaderBinding get() = binding
    /**
     * Resolved from Koin on first use; turns raw cover and avatar paths into sized image URLs.
     */
    private val imageUrlResolver: ImageUrlResolver by inject()
    /**
     * Starts at NO_POSITION and changes only in onTabSelected. renderState's active tab does not
     * update it.
     */
    private var selectedTabPosition: Int = NO_POSITION
    /**
     * Looked up once, on first access, in the activity's Koin scope. It is null when the scope has
     * no ScreenView, and every navigator?. call is then skipped.
     */
    val navigator: ScreenView? by lazy { getScopeOf(activity).getOrNull<ScreenView>() }

    init {
        // Adds the two parts of the counter, so baseCounter 3 and accumulator 2 show "5". This
        // overwrites the counter that renderState set on that child of binding.tabBar only; the
        // overlay tab bar is left as it is. If the binding, the child or its type is missing,
        // nothing changes.
        viewModel.courseCounts.observe(lifecycleOwner) {
            val count = it.baseCounter + it.accumulator
            // The third tab shows the courses counter
            val tabItem = binding.tabBar.binding?.tabsContainer?.getChildAt(2) as? ProfileTabItemView
            tabItem?.let { item -> item.binding.counterText.text = count.toString() }
        }

        viewModel.redirect.observe(lifecycleOwner) {
            // Navigates for every wallet click unless the user is both plus and on a free trial.
            // For example, isPlus true with isFreeTrial false still navigates; any other redirect
            // event is ignored.
            if (it is PlusWalletClickedEvent && !(it.isPlus && it.isFreeTrial))
                navigator?.showEmpty()
        }
    }

    /**
     * PUBLIC puts the courses state into loading and every other action puts it into the empty
     * state. These are the two values applyThemeMode maps to fullscreen on and off.
     */
    override fun bindTabs(tabAction: TabAction) {
        when (tabAction) {
            TabAction.PUBLIC -> viewModel.coursesState.value = ProfileLoadingState
            else -> viewModel.coursesState.value = ProfileCoursesEmptyState
        }
    }

    /**
     * Keeps the header tab bar and the overlay tab bar on the same position. The view model hears
     * of the change only when the position differs from its selected tab, so tapping the current
     * tab again selects nothing new.
     */
    override fun onTabSelected(position: Int) {
        this.selectedTabPosition = position
        binding.toolbarOverlay.setTabSelectedPosition(position)
        binding.tabBar.selectedPosition = position

        invokeIf({ viewModel.selectTab(position) }, position != viewModel.selectedTab)
    }

    override fun showTabs() {
        // Creates the dialog through its no-argument constructor and hands it the option list that
        // MoreOptionsMapper builds for this activity under the "ACTIONS_PARAM" key.
        ProfileMoreOptionsDialog::class.java.newInstance().apply {
            arguments = bundleOf(
                "ACTIONS_PARAM" to MoreOptionsMapper.moreOptionsFactory(this@ProfileScreenController.activity),
            )

            // Maps each clicked option type to exactly one view-model action. EMPTY does nothing,
            // but the dialog is still dismissed after any click.
            listener = object : ProfileMoreOptionsListener {
                override fun onProfileMoreOptionClicked(
                    profileActionItem: ProfileActionItem,
                ) {
                    when (profileActionItem) {
                        is ProfileActionItem.EMPTY -> {}
                        is ProfileActionItem.CONTENT -> {
                            when (profileActionItem.clickedItem) {
                                ProfileMoreOptionType.CODE -> {
                                    viewModel.startUseCodePlatform()
                                }

                                ProfileMoreOptionType.PLATFORM -> {
                                    viewModel.startUseFreePlatform()
                                }

                                ProfileMoreOptionType.BECOME_TEACHER -> {
                                    viewModel.onBecomeTeacherClicked()
                                }

                                ProfileMoreOptionType.STUDENT_APP -> {
                                    viewModel.startOpenStudentApp()
                                }

                                ProfileMoreOptionType.PLUS_SUSCRIPTION -> {
                                    viewModel.onPlusButtonTapped()
                                }
                            }
                        }
                    }
                    dismiss()
                }
            }
        }.show(activity.supportFragmentManager, "PROFILE_MORE_OPTIONS_DIALOG")
    }

    override fun hideTabs() {
        // Leaves the screen through the activity's back handling. The toolbar's left button calls
        // this on other users' profiles.
        activity.onBackPressed()
    }

    /** The overlay's options button: on the own profile it is the settings button. */
    override fun onOptionsClicked() = if (isCurrentProfile.orFalse()) clearTabs() else showTabs()

    /**
     * On the own profile this is the options action: it opens profileFragment's settings dialog
     * and tracks "my_profile_settings_clicked".
     */
    override fun clearTabs() {
        profileFragment?.showSettingsDialog()
        viewModel.tracker.analyticsTracker.track(AnalyticsEvents, "my_profile_settings_clicked")
    }

    fun updateLocation(locationState: ProfileLocationState) {
        // Available shows the location text and icon. Unavailable makes them invisible rather than
        // gone, so the header keeps their space.
        when (locationState) {
            is ProfileLocationAvailable -> {
                with(binding) {
                    profileLocation.setVisible()
                    profileLocationIcon.setVisible()
                    profileLocation.text = locationState.location
                }
            }
            is ProfileLocationUnavailable -> {
                with(binding) {
                    profileLocation.setInvisible()
                    profileLocationIcon.setInvisible()
                }
            }
        }
    }

    fun applyThemeMode(excerptState: ProfileCoursesStateBase) {
        // The when is used as a value without an else, so a new ProfileCoursesStateBase subtype
        // needs its own branch here to compile. Loading means fullscreen and empty means not.
        val fullscreen = when (excerptState) {
            ProfileLoadingState -> true
            ProfileCoursesEmptyState -> false
        }
        setFullscreenMode(activity, fullscreen)
    }

    fun renderState(viewState: ProfileStateBase) {
        when (viewState) {
            is ProfileSuccessViewState -> {
                logger.logMessage(message = "ProfileSuccessViewState")
                viewState.user.run {
                    // An empty string stands in for a null id. The course count is loaded only
                    // when the profile is the viewer's own.
                    val defId = id.orEmpty()
                    invokeIf({ viewModel.loadCoursesCount(defId) }, viewState.isCurrentUserProfile)
                    userId = id
                    userName = fullNameOrPermalink
                    this@ProfileScreenController.isTeacher = isTeacher
                    isCurrentProfile = viewState.isCurrentUserProfile
                    // The same position goes to both tab bars, so they open on the tab the state
                    // names.
                    val position = viewState.activeProfileTab.position
                    // Tabs come in the order projects, courses, following, followers. The course
                    // count is teaching plus purchased, with a null teaching count read as zero:
                    // null and 4 give 4.
                    val tabsModel = listOf(
                        ProfileTabItemModel(
                            activity.getString(R.string.profile_projects_tab),
                            publicProjectsCount
                        ),
                        ProfileTabItemModel(
                            activity.getString(R.string.profile_courses_tab),
                            teachingCoursesCount.orZero() + purchasedCoursesCount
                        ),
                        ProfileTabItemModel(
                            activity.getString(R.string.profile_following_caps),
                            followingCount
                        ),
                        ProfileTabItemModel(
                            activity.getString(R.string.profile_followers_caps),
                            followersCount
                        ),
                    )
                    // The overlay tab bar leaves its loading state before the tabs are set
                    val overlayTabBar = binding.toolbarOverlay.binding.tabBar
                    overlayTabBar.isLoading = false
                    overlayTabBar.binding?.let { tabBarBinding ->
                        for (child in tabBarBinding.tabsContainer.children) {
                            if (child is ProfileTabItemView) {
                                // Every ProfileTabItemView child copies the bar's now-false flag,
                                // then redraws.
                                child.isLoading = overlayTabBar.isLoading
                                child.updateState()
                            }
                        }
                    }
                    overlayTabBar.setTabs(position, tabsModel)
                    binding.tabBar.setTabs(position, tabsModel)

                    // Local display handle, used for the toolbar title and the overlay: permalink
                    // "ana" gives "@ana", and a null permalink gives an empty string.
                    val userName = permalink?.let { "@$it" }.orEmpty()
                    with(binding.toolbar) {
                        setupTitle(userName)
                        // On the own profile, the right icon is notifications and its click is
                        // tracked before opening in-app notifications. The second icon view and
                        // the count badge are then hidden.
                        if (viewState.isCurrentUserProfile) {
                            setDrawableRight(
                                ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.ic_tb_notifications
                                ), false
                            )
                            setSecondDrawableRightOnClickListener {
                                viewModel.sendTrack(AnalyticsEvents.NOTIFICATIONS_VIEW_CLICKED)
                                navigator?.showInAppNotificationsView()
                            }
                            toolbarBinding?.secondDrawableView?.setGone()
                            toolbarBinding?.drawableRightCount?.setGone()
                        } else {
                            // Another user's private profile gets no right icon. A public one gets
                            // the more-options icon, whose click opens the options dialog. On
                            // both, the left button tracks the back click and leaves.
                            if (viewState.isPrivateProfile)
                                setDrawableRight(null, false)
                            else {
                                setDrawableRight(
                                    ContextCompat.getDrawable(
                                        activity,
                                        R.drawable.ic_more_options
                                    ), true
                                )
                                setSecondDrawableRightOnClickListener { showTabs() }
                            }
                            setDrawableLeftOnClickListener {
                                viewModel.sendTrack(AnalyticsEvents.BACK_BUTTON_CLICKED)
                                hideTabs()
                            }
                        }
                    }
                    binding.toolbarOverlay.avatarImage = avatarUrl
                    binding.toolbarOverlay.setPermalink(userName)
                    binding.toolbarOverlay.setMode(viewState.isCurrentUserProfile, viewState.isPrivateProfile)
                    // Rebuilds profileUrl from the raw permalink, without the "@" prefix.
                    makeProfileUrl(permalink)
                    // Both images go through imageUrlResolver first; a null path is passed as an
                    // empty string. The second image also gets a circle crop and the placeholder
                    // for both loading and error.
                    loadImage(imageUrlResolver.resolve(cover.orEmpty(), ImageUrlResolver.ImageSize.HIGH), binding.avatarImage)
                    loadImage(
                        imageUrlResolver.resolve(avatarUrl.orEmpty(), ImageUrlResolver.ImageSize.MEDIUM),
                        binding.coverImage,
                        listOf(CircleCropTransformation()),
                        R.drawable.profile_user_placeholder,
                        R.drawable.profile_user_placeholder
                    )
                    binding.userNameView.setUserName(fullNameOrPermalink)
                    binding.userNameView.setIsPlus(isPlus.orFalse())
                    binding.userNameView.setIsTeacher(isTeacher.orFalse())
                    // Shows the job position, or hides the summary when there is none.
                    binding.summaryText.setTextOrHide(jobPosition)
                }
                // At most one branch runs, chosen by the active tab. A fragment is created only
                // when none of that class is among the activity's fragments, so repeated success
                // states for the same tab do not rebuild it. Arguments come from the fields set
                // just above.
                if (viewState.activeProfileTab == ProfileTab.PROJECTS_TAB && activity.supportFragmentManager.fragments.none { it is ProjectsFragment }) {
                    showFragment(
                        ProjectsFragment::class.java.newInstance().apply {
                            arguments = bundleOf(
                                "PROFILE_USER_ID_PARAM" to userId.orEmpty(),
                                "PROFILE_USER_NAME_PARAM" to userName.orEmpty(),
                                "PROFILE_IS_CURRENT_PROFILE" to isCurrentProfile.orFalse()
                            )
                        }
                    )
                } else if (viewState.activeProfileTab == ProfileTab.COURSES_TAB && activity.supportFragmentManager.fragments.none { it is ProfileCoursesFragment }) {
                    showFragment(
                        ProfileCoursesFragment::class.java.newInstance().apply {
                            arguments = bundleOf(
                                "PROFILE_USER_ID_PARAM" to userId.orEmpty(),
                                "PROFILE_USER_NAME_PARAM" to userName.orEmpty(),
                                "PROFILE_IS_TEACHER_PARAM" to isTeacher.orFalse(),
                                "PROFILE_IS_CURRENT_PROFILE" to isCurrentProfile.orFalse()
                            )
                        }
                    )
                    // Courses are reloaded only when isLoading currently holds true. A null value
                    // skips the reload.
                    viewModel.isLoading.value?.let { loading ->
                        invokeIf(viewModel::reloadCourses, loading)
                    }
                } else if (viewState.activeProfileTab == ProfileTab.FOLLOWING_TAB && activity.supportFragmentManager.fragments.none { it is FollowingFragment }) {
                    showFragment(
                        FollowingFragment::class.java.newInstance().apply {
                            arguments = bundleOf(
                                "PROFILE_USER_ID_PARAM" to userId.orEmpty(),
                                "PROFILE_IS_CURRENT_PROFILE" to isCurrentProfile.orFalse()
                            )
                        }
                    )
                } else if (viewState.activeProfileTab == ProfileTab.FOLLOWERS_TAB && activity.supportFragmentManager.fragments.none { it is FollowersFragment }) {
                    showFragment(
                        FollowersFragment::class.java.newInstance().apply {
                            arguments = bundleOf(
                                "PROFILE_USER_ID_PARAM" to userId.orEmpty(),
                                "PROFILE_IS_CURRENT_PROFILE" to isCurrentProfile.orFalse()
                            )
                        }
                    )
                }
            }
            is ProfileErrorViewState -> {
                // An error is only logged; the header stays as it was, yet fragmentShown is still
                // set below.
                logger.logMessage(message = "ProfileErrorViewState")
            }
        }
        fragmentShown = true
    }

    /**
     * Enqueues a Coil request into imageView with crossfade. Placeholder, error image and
     * transformations are applied only when given; otherwise Coil's defaults stay.
     */
    private fun loadImage(
        url: String?,
        imageView: ImageView,
        transformation: List<Transformation>? = null,
        defaultPlaceholder: Int? = null,
        defaultError: Int? = null
    ) {
        imageView.context.imageLoader.enqueue(
            ImageRequest.Builder(imageView.context)
                .apply {
                    data(url)
                    target(imageView)
                    crossfade(true)
                    defaultPlaceholder?.let { placeholder(it) }
                    defaultError?.let { error(it) }
                    transformation?.let { transformations(it) }
                }
                .build()
        )
    }

    private fun makeProfileUrl(url: String?) {
        // Puts the language code and permalink after a fixed base, so "ana" under an English
        // locale ends in "/en/ana".
        profileUrl = url?.let { permalink ->
            "https://www.courses.example/${Locale.getDefault().language}/$permalink"
        }.orEmpty()
    }

    /** The position of the tab last selected. */
    val selectedTab: Int get() = selectedTabPosition

    /** Once a tab has been shown, its list is built again when the screen returns. */
    val isTabReloadNeeded: Boolean get() = fragmentShown

    /** Shows [fragment] in place of the current tab. */
    fun replaceTabFragment(fragment: Fragment) = showFragment(fragment)

    /**
     * Replaces whatever sits in R.id.wrapper. commit schedules the transaction rather than running
     * it at once.
     */
    fun showFragment(fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.wrapper, fragment).commit()
    }

    companion object {
        /**
         * The position assumed before any tab is selected: the first tab.
         */
        private const val NO_POSITION = 0
    }
}
