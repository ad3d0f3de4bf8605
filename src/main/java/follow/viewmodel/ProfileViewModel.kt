/*
 * Holds the state of a profile screen in LiveData: the signed-in user's own profile loaded through
 * getUser, the follow button of a shown user, the location line, the Plus button and a following
 * counter. loadProfile fills most of these from one user result. It also sets isLoaded, and the
 * follow and unfollow channels subscribed in init change the counter only after that. The credits
 * and Plus-subscription channels re-read the credits or reload the whole profile when they fire.
 * Every subscription is added to disposables.
 */
package follow.viewmodel

import app.content2.EmptyHolder
import app.content2.UserSummaryMappers
import app.error.ErrorMapper
import analytics.AnalyticsEvents
import analytics.AppDestination
import app.following.state.FollowEvent
import app.following.state.PlusButtonEnabledState
import app.following.state.PlusSingletonState
import app.following.state.PlusViewState
import app.following.state.ProfileCoursesStateBase
import app.following.state.ProfileErrorViewState
import app.following.state.ProfileLocationAvailable
import app.following.state.ProfileLocationState
import app.following.state.ProfileLocationUnavailable
import app.following.state.ProfileStateBase
import app.following.state.ProfileSuccessViewState
import app.following.state.ParcelableProfileBase
import app.content3.Result
import app.livedata.SingleLiveEvent
import app.network.headers.DefaultHeaders
import connectivity.NetworkMonitor
import app.session.reset.UserDependencies
import app.storage4.CountryCurrencyStore
import settings.SettingsTracker
import app.tracking3.UserTypeTracker
import user.User2
import app.util.unboxOrZero
import app.util.supplier.UserPlusRepository
import app.viewmodel.DisposableViewModel
import app.domain.usecase.ItemLoader
import session.auth.SessionManager
import social.SocialUserActionDependencies
import social.SocialUserDependencies
import push.PushHandler
import app.course.mapping.orFalse
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.profile.model.ProfileResponse
import domain.GetUserProfile
import app.following.state.FollowingSingletonStateFive
import app.following.state.FollowingSingletonStateThree
import app.following.state.FollowingSingletonStateTwo
import io.reactivex.rxjava3.schedulers.Schedulers
import Bq.ObfuscatedBinder
import app.following.state.PlusWalletClickedEvent
import app.following.state.ProfileLoadingState
import app.profile.tab.ProfileTab
import org.dalririx.profile.presentation.dialogs.ProfileMoreOptionType

class ProfileViewModel internal constructor(
    private val session: SessionManager,
    private val getUser: UserPlusRepository,
    internal val getProfile: UserDependencies,
    val tracker: UserTypeTracker,
    private val settingsTracker: SettingsTracker,
    private val pushNotification: PushHandler,
    private val currencyStorage: CountryCurrencyStore,
    private val followUser: SocialUserDependencies,
    private val unFollowUser: SocialUserActionDependencies,
    private val reportContent: ErrorMapper,
    syncEventChanges: ItemLoader,
    private val userToUserTypeTrackerMapper: EmptyHolder,
    networkChanges: NetworkMonitor
) : DisposableViewModel(networkChanges) {

    // Mutable state backing the exposed LiveData
    internal val mutableProfile = MutableLiveData<ProfileStateBase>()
    /**
     * Receives the ProfileMoreOptionType values set by the four more-options methods below.
     */
    private val mutableNavigation = SingleLiveEvent<Any>()
    /**
     * The location line: ProfileLocationAvailable with its text, or ProfileLocationUnavailable.
     * updateLocation and onLoadError write it.
     */
    private val mutableMessage = MutableLiveData<ProfileLocationState>()
    private val mutableBalance = MutableLiveData<ProfileCoursesStateBase>()
    /**
     * The follow button state. toggleFollow reads FollowingSingletonStateThree as followed, writes
     * FollowingSingletonStateTwo while a call runs, then writes FollowingSingletonStateFive or
     * FollowingSingletonStateThree.
     */
    internal val mutableCurrency = MutableLiveData<ParcelableProfileBase>()
    /**
     * Starts at PlusSingletonState, so the Plus button has a state before any load.
     * updateSubscription switches it later.
     */
    private val mutableSubscription = MutableLiveData<PlusViewState>(PlusSingletonState)
    val isLoading = MutableLiveData(false)
    /**
     * The following counter, held as a base plus an accumulator. loadProfile sets the base and
     * zeroes the accumulator, and the follow channels add or subtract one.
     */
    val mutableCourseCount = SingleLiveEvent<FollowEvent>()
    val mutableRedirect = SingleLiveEvent<Any>()

    // LiveData exposed to other classes
    val profile: LiveData<ProfileStateBase> = mutableProfile
    /**
     * These expose the mutable objects themselves, so callers holding them can also set values.
     */
    val navigation = mutableNavigation
    val message = mutableMessage
    val balance = mutableBalance
    val currency = mutableCurrency
    val subscription = mutableSubscription
    val courseCounts = mutableCourseCount
    val redirect = mutableRedirect

    internal var pageCount: Int = DEFAULT_INDEX
    /**
     * Stays null until a load succeeds, and loadCoursesCount compares against it.
     */
    internal var userIdNumber: Int? = null

    /** The id of the user the profile shows, once it has loaded. */
    val userId: Int? get() = userIdNumber

    /** Reports the shown user as spam. */
    val reportUseCase: ErrorMapper get() = reportContent
    /**
     * Only loadProfile writes these. A missing isPlus or isPlusNotFree leaves the flag false.
     */
    var isFollowing: Boolean = false
    var isPublic: Boolean = false
    /**
     * The first successful loadProfile sets this to true and nothing here clears it. The follow
     * channels change the counter only after that.
     */
    internal var isLoaded: Boolean = false

    init {
        syncEventChanges
            .loadItem("CREDITS_CHANGES_CHANNEL")
            .subscribe(
                {
                    // Credits are re-read only while the loaded state is a success state marked
                    // private. A loading state, an error state or an unset value ignores the
                    // channel event.
                    val state = mutableProfile.value as? ProfileSuccessViewState
                    if ((state?.isPrivateProfile).orFalse()) {
                        disposables.add(
                            getUser.getCredits()
                                .subscribe { result ->
                                    if (result is Result.Success) {
                                        // Passes isFollowing, which holds isPlus from the last
                                        // load, so only the credit count is new.
                                        updateSubscription(result.value, isFollowing)
                                    }
                                }
                        )
                    }
                }, { }
            )
            .also { disposable -> disposables.add(disposable) }

        syncEventChanges
            .loadItem("PLUS_SUBSCRIPTION_CHANGES_CHANNEL")
            .subscribe(
                { event ->
                    if (event is DefaultHeaders) {
                        // Only DefaultHeaders events trigger a reload. Other events on the channel
                        // are ignored, and errors go to the empty handler.
                        loadProfile()
                    }
                }, { }
            )
            .also { disposable -> disposables.add(disposable) }

        syncEventChanges
            .loadItem("FOLLOWING_CHANGES_CHANNEL")
            .subscribe(
                { event ->
                    if (event is DefaultHeaders && isLoaded) {
                        // Each event writes a new FollowEvent built from the current one. Example:
                        // after a load with followingCount 10, the event holds base 10 and
                        // accumulator 0, and two follow events make it 10 and 2.
                        mutableCourseCount.run {
                            value = FollowEvent(
                                value?.baseCounter.unboxOrZero(),
                                value?.accumulator.unboxOrZero() + 1
                            )
                        }
                    }
                }, { }
            )
            .also { disposable -> disposables.add(disposable) }

        syncEventChanges
            .loadItem("UNFOLLOWING_CHANGES_CHANNEL")
            .subscribe(
                { event ->
                    if (event is DefaultHeaders && isLoaded) {
                        // Mirrors the follow channel but subtracts one. The accumulator can drop
                        // below zero when more unfollows than follows arrive after the load.
                        mutableCourseCount.run {
                            value = FollowEvent(
                                value?.baseCounter.unboxOrZero(),
                                value?.accumulator.unboxOrZero() - 1
                            )
                        }
                    }
                }, { }
            )
            .also { disposable -> disposables.add(disposable) }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /** Reads another user's profile for the profile screen. */
    val getUserProfile = GetUserProfile(getProfile)

    /** The loading flag, under the name the profile callbacks read it by. */
    val mutableIsLoading: MutableLiveData<Boolean> get() = isLoading

    /**
     * Shows a profile read through getUserProfile: the profile callback (kind 8) sets the
     * profile, its location, the follow button's state and the counters.
     */
    internal fun onProfileLoaded(result: ProfileResponse) =
        ObfuscatedBinder(this, 8).accept(Result.Success(result))

    /**
     * Follows the user shown, or unfollows them when already followed. The follow button shows
     * loading until the call has gone through, then the new state, or the old one on failure.
     */
    internal fun toggleFollow() {
        // Returns without any call unless a success profile with a user id is shown.
        val userId = (mutableProfile.value as? ProfileSuccessViewState)?.user?.id ?: return
        // The current button state picks the call. FollowingSingletonStateThree means already
        // followed, so unfollow is called; any other state leads to a follow call.
        val following = mutableCurrency.value == FollowingSingletonStateThree
        val call = if (following) {
            unFollowUser.repository.observeFollowerEvents(userId)
        } else {
            followUser.repository.observeFollowingEvents(userId)
        }
        // Set after the call is built but before subscribing, so the in-progress state covers the
        // whole request.
        mutableCurrency.value = FollowingSingletonStateTwo
        // The call runs on the io scheduler and is observed on the follow use case's schedulers.
        // Example: from Three, unfollow runs and success gives Five, while failure restores Three.
        // From Five, follow runs and success gives Three, while failure keeps Five.
        disposables.add(
            call.subscribeOn(Schedulers.io())
                .observeOn(followUser.schedulers)
                .subscribe(
                    { mutableCurrency.value = if (following) FollowingSingletonStateFive else FollowingSingletonStateThree },
                    { mutableCurrency.value = if (following) FollowingSingletonStateThree else FollowingSingletonStateFive }
                )
        )
    }

    /** Fetches the signed-in user again; the profile reloads once that has gone through. */
    val refreshUseCase = RefreshUser(getProfile)

    /** The push set-up the profile screen reports. */
    val pushTracker = PushStatusTracker(tracker.eventTracker, settingsTracker, pushNotification) {
        (mutableProfile.value as? ProfileSuccessViewState)?.user
    }

    /** Tracks that the profile screen was shown. */
    internal fun trackLifeCycle() = tracker.eventTracker.trackScreen(AppDestination, "profile")

    /** The state of the courses tab, the same live data as balance. */
    val coursesState: MutableLiveData<ProfileCoursesStateBase> get() = mutableBalance

    /** The position of the tab the loaded profile shows. */
    val selectedTab: Int
        get() = (mutableProfile.value as? ProfileSuccessViewState)?.activeProfileTab?.position ?: DEFAULT_INDEX

    /** Shows the tab at [position]: the loaded profile is emitted again with that tab active. */
    internal fun selectTab(position: Int) {
        // Nothing changes before a profile has loaded successfully.
        val state = mutableProfile.value as? ProfileSuccessViewState ?: return
        // A position that matches no ProfileTab is ignored, and the current tab stays active.
        val tab = ProfileTab.values().firstOrNull { it.position == position } ?: return
        // copy keeps every other field of the loaded state, so only the active tab differs in the
        // new emission.
        mutableProfile.value = state.copy(activeProfileTab = tab)
    }

    /** The courses tab starts loading again. */
    internal fun reloadCourses() {
        // Writes to mutableBalance through coursesState, so observers of balance also see the
        // loading state.
        coursesState.value = ProfileLoadingState
    }

    /** The courses counter of the user [userId] is read again with the profile, when it is the one shown. */
    internal fun loadCoursesCount(userId: String) {
        // An empty id is rejected before parsing. Otherwise the string id is parsed to an Int and
        // compared with userIdNumber.
        if (userId.isNotEmpty() && userId.toIntOrNull() == userIdNumber) reloadCourses()
    }

    /** The more-options picks: each hands its destination to whoever navigates. */
    internal fun startUseCodePlatform() = mutableNavigation.setValue(ProfileMoreOptionType.CODE)
    internal fun startUseFreePlatform() = mutableNavigation.setValue(ProfileMoreOptionType.PLATFORM)
    internal fun onBecomeTeacherClicked() = mutableNavigation.setValue(ProfileMoreOptionType.BECOME_TEACHER)
    internal fun startOpenStudentApp() = mutableNavigation.setValue(ProfileMoreOptionType.STUDENT_APP)

    /** The Plus wallet was tapped; isFollowing and isPublic hold isPlus and the free (trial) Plus flag of the last load. */
    internal fun onPlusButtonTapped() {
        mutableRedirect.value = PlusWalletClickedEvent(isFollowing, isPublic)
    }

    /** Tracks a click of the profile screen by its event name. */
    internal fun sendTrack(eventName: String) = tracker.eventTracker.track(AnalyticsEvents, eventName)

    /**
     * Loads the signed-in user and spreads the result across the screen: ids and Plus flags, push
     * identity, user-type and screen tracking, the success profile, location, Plus button and
     * following counter. A failure goes to onLoadError.
     */
    internal fun loadProfile() {
        disposables.add(
            getUser()
                .subscribe { result ->
                    when (result) {
                        is Result.Success -> {
                            result.value.run {
                                // Kept for loadCoursesCount. A missing id leaves it null.
                                userIdNumber = id?.toInt()
                                this@ProfileViewModel.isFollowing = isPlus.orFalse()
                                isPublic = isPlusNotFree?.not().orFalse()
                                // From this point the follow and unfollow channels may change the
                                // counter.
                                isLoaded = true

                                pushNotification.identifyUser(id, email, null)
                                // Map the user's roles to their tracking names
                                tracker.trackUserType(
                                    roles.map { role ->
                                        when (role.ordinal) {
                                            // Maps each role by its ordinal to a tracking name, so
                                            // ordinal 10 becomes "teacher". Ordinals 0 to 14 have
                                            // names, and any other ordinal throws
                                            // NoWhenBranchMatchedException.
                                            0 -> "admin"
                                            1 -> "affiliate"
                                            2 -> "app_blog_contributor"
                                            3 -> "app_blog_editor"
                                            4 -> "blog_contributor"
                                            5 -> "blog_editor"
                                            6 -> "moderator"
                                            7 -> "plus"
                                            8 -> "pro"
                                            9 -> "staff"
                                            10 -> "teacher"
                                            11 -> "teaching_assistant"
                                            12 -> "member"
                                            13 -> "student"
                                            14 -> "guest"
                                            else -> throw NoWhenBranchMatchedException()
                                        }
                                    }
                                )
                                // Tracks AppDestination with the stored country code and the
                                // tablet flag.
                                tracker.eventTracker.trackWithFlag(
                                    event = AppDestination,
                                    properties = arrayOf(
                                        "countryCode" to currencyStorage.getCountry()
                                    ),
                                    includeTabletFlag = true
                                )

                                // Emitted before updateLocation and updateSubscription run. The
                                // loading flag is read at this moment, with an unset flag read as
                                // false. isCurrentUserProfile is always true on this path.
                                mutableProfile.value = ProfileSuccessViewState(
                                    this,
                                    isLoading.value ?: false,
                                    isCurrentUserProfile = true
                                )

                                updateLocation(this)
                                updateSubscription(
                                    plusPendingCredits.unboxOrZero(),
                                    isPlus.orFalse()
                                )

                                // The user_id property comes from the summary mapper, not directly
                                // from the user object.
                                val userResult = UserSummaryMappers.userSummaryMapper(this)
                                tracker
                                    .eventTracker
                                    .trackWithFlag(
                                        event = AnalyticsEvents,
                                        properties = arrayOf(
                                            "user_id" to userResult.userId
                                        ),
                                        includeTabletFlag = true
                                    )

                                // Resets the accumulator, so follow changes counted before this
                                // reload are dropped. The fresh followingCount becomes the base.
                                mutableCourseCount.value = FollowEvent(
                                    baseCounter = followingCount.unboxOrZero(),
                                    accumulator = 0
                                )
                            }
                        }
                        is Result.Failure -> onLoadError(result.error)
                    }
                }
        )
    }

    internal fun onLoadError(e: Throwable?) {
        // A null error, or one without a localized message, gives an empty message.
        mutableProfile.value = ProfileErrorViewState(errorMessage = e?.localizedMessage ?: "")

        // Any load error hides the location line.
        mutableMessage.value = ProfileLocationUnavailable
    }

    internal fun updateLocation(profile: User2) {
        // Builds "city, country" from whichever parts are present.
        val city = StringBuilder()

        profile.city?.let { city.append(it) }
        profile.countryName?.let { country ->
            if (!profile.city.isNullOrEmpty() && country.isNotEmpty()) {
                city.append(", ")
            }

            city.append(country)
        }

        val location = city.toString()

        // An empty result, as when both parts are null or empty, marks the location unavailable.
        if (location.isNotEmpty()) {
            mutableMessage.value = ProfileLocationAvailable(location)
        } else
            mutableMessage.value = ProfileLocationUnavailable
    }

    internal fun updateSubscription(credits: Int, isPlus: Boolean) {
        // Example: a Plus user with 0 credits gets the enabled button with count 0. A non-Plus
        // user with 3 credits gets it with count 3. A non-Plus user with 0 or fewer credits falls
        // back to PlusSingletonState.
        val showMessage = isPlus || credits > 0

        mutableSubscription
            .value = when {
            showMessage -> PlusButtonEnabledState(pendingCreditsCount = credits)
            else -> PlusSingletonState
        }
    }

    /** Same object as mutableProfile, under the name the profile callbacks set it by. */
    val state: MutableLiveData<ProfileStateBase> get() = mutableProfile

    /** Whether the user had Plus at the last load (isFollowing holds it), as the credits callback passes it on. */
    val currentSelection: Boolean get() = isFollowing

    /** A profile reload failed: shows the error state, as a failed load does. */
    internal fun onLoadFailed() = onLoadError(null)

    // The reads of a profile opened by user id (app.callbacks.CallbackDispatcher kind 16), each with
    // the scheduler it is observed on.

    val userDataSource: ProfileDataSource<ProfileUserService> by lazy {
        // Each source is built lazily on first access and then reused. All three observe on
        // getProfile's schedulers.
        ProfileDataSource(ProfileUserService(getProfile), getProfile.schedulers)
    }
    val settingsDataSource: ProfileDataSource<ProfileSettingsService> by lazy {
        ProfileDataSource(ProfileSettingsService(getProfile), getProfile.schedulers)
    }
    val projectsDataSource: ProfileDataSource<ProfileProjectsService> by lazy {
        // The projects source takes its dependency from the global Koin container at first access,
        // so Koin must already be started by then.
        ProfileDataSource(
            ProfileProjectsService(projects.list.UserProjectsRemoteSource(org.koin.core.context.GlobalContext.get().get())),
            getProfile.schedulers
        )
    }
}
