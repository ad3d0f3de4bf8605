package follow.viewmodel

import analytics.AnalyticsCategory
import androidx.lifecycle.MutableLiveData
import app.adapters.CallbackDispatcher
import app.content2.AppFilesHolder
import app.content2.PlanSubscriptionAndPriceMapper
import app.content3.Result
import app.domain.usecase.ItemLoader
import app.downloads2.DownloadStore
import app.logging2.Logger2
import app.paging.Labeled
import app.profile.labels.SettingsNotificationsRow
import app.session.reset.*
import app.tracking3.UserTypeTracker
import app.util.supplier.UserPlusRepository
import app.util3.NotificationChannelChecker
import base.DisposableViewModel
import cleanup.ItemCleanupFunction
import remoteconfig.FeatureFlagProvider
import domain.subscription.PlanPricesUseCase
import identity.UserIdFormatter
import livedata.SingleLiveEvent
import connectivity.NetworkMonitor
import rx.applySchedulers
import rxutils.toCompletable
import rxutils.toResult
import session.UserSession
import sync.SyncEvent
import sync.SyncEventChanged
import settings.SettingsTracker
import io.reactivex.rxjava3.functions.Consumer
import user.UserIdentifier
import app.following.state.EmptyState
import app.following.state.StateBase
import app.following.state.EventBase
import viewstate.NotificationDeniedEvent
import app.following.state.SettingsErrorViewState
import app.following.state.SettingsSuccessViewState
import app.following.state.SettingsViewState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.profile.labels.SettingsClickableRow
import app.profile.labels.SettingsDefaultRow
import app.profile.labels.SettingsDownloadRow
import app.profile.labels.SettingsFooterRow
import app.profile.labels.SettingsLanguagesRow
import app.profile.labels.ManageEnabledRow
import app.profile.labels.ManagePromoRow
import app.profile.labels.SettingsSpacerRow
import analytics.PROFILE
import profilestate.LoadingState
import profilestate.SettingsDialogState
import profilestate.SettingsErrorState
import profilestate.SuccessState
import user.User2

class SettingsViewModel internal constructor(
    private val changeAutomaticTranslation: UserSessionDeps,
    private val changeOnlyWifiDownload: UserCoursesDeps,
    private val changeDownloadMediumQuality: UserProfileDeps,
    private val changeSaveOnPublicStorage: UserPurchaseDeps,
    private val changeReceivePushNotifications: UserWishlistDeps,
    private val logOut: LogoutDependencies,

    private val getUser: UserPlusRepository,
    private val getPlanSubscriptionAndPrice: PlanPricesUseCase,
    private val areDownloadsSaved: LessonDownloadErrorHandler,
    private val hasTheUserPendingTransactions: BillingDependencies,
    val logger: Logger2,
    private val userSettingsRowMapper: AppFilesHolder,
    private val planSubscriptionAndPriceMapper: PlanSubscriptionAndPriceMapper,
    private val profileTracker: UserTypeTracker,
    private val settingsTracker: SettingsTracker,
    private val remoteConfig: FeatureFlagProvider,
    val pushUtils: NotificationChannelChecker,
    private val lessonDownloadManager: DownloadStore,
    networkChanges: NetworkMonitor,
    syncEventChanges: ItemLoader
) : DisposableViewModel(networkChanges) {

    init {
        // This init block runs before the properties declared below it are initialised, so code it
        // reaches synchronously must not depend on them.
        val setPlanDisposable = syncEventChanges.loadItem("PLUS_SUBSCRIPTION_CHANGES_CHANNEL")
            .subscribe(this::handleGetUserPlanSubscription, IgnoreErrorConsumer)

        disposables.add(setPlanDisposable)
    }

    /** How saving a setting ended: SettingsSaved or SettingsSaveFailed. */
    val saveState = MutableLiveData<Any>()

    private val planChangeEvents = SingleLiveEvent<Any>()
    val planChangeEventsSource = planChangeEvents
    private val viewState: MutableLiveData<SettingsViewState> = MutableLiveData()
    val viewStateLiveData = viewState

    /** The screen's state, under the name a failed settings change posts its error to. */
    val errorState: MutableLiveData<SettingsViewState> get() = viewState
    /**
     * Must be assigned before updateRenderables is called, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentRenderables: ArrayList<Labeled>
    private val logoutEvents = SingleLiveEvent<EmptyState>()
    val logoutEventsSource = logoutEvents

    private val notificationEvents = MutableLiveData<EventBase>()
    val notificationEventsLiveData = notificationEvents

    fun updatePublicStorage(saveOnPublicStorage: Boolean) {
        // Success only logs; the view state changes only when the save fails.
        val change = changeSaveOnPublicStorage.settingsRepository
            .saveSetting("PUBLIC_STORAGE", saveOnPublicStorage)
            .toResult()
            .applySchedulers(changeSaveOnPublicStorage.schedulers)
        val d = change.subscribe(this::handleUpdatePublicStorage, Functions.ON_ERROR_MISSING)
        disposables.add(d)
    }

    private fun handleUpdatePublicStorage(result: Result<Boolean>) {
        if (result is Result.Success) {
            logger.log(SettingsViewModel::class.java.simpleName, "SettingsChangedPublicStorage")
        } else if (result is Result.Failure) {
            logger.log(SettingsViewModel::class.java.simpleName, "SettingsErrorViewState")
            // A null error message is shown as an empty string.
            viewState.setValue(SettingsErrorViewState(result.error.message.orEmpty()))
        }
    }

    fun logOut() {
        logger.log(message = "onLogout")
        val userUuid = logOut.userUuidProvider.invoke()
        // The UUID is written under "USER_UUID" before any cleanup step is built or started.
        logOut.userUuidStore.preferences.putString("USER_UUID", UserIdentifier.Uuid(userUuid).value)
        UserSession.setUserId(UserIdFormatter.format(userUuid))

        // Local data is cleared before the session itself is closed.
        val clearUser = logOut.userCleaner.userRepository.clear()
        val clearCourses = logOut.coursesCleaner.coursesRepository.clear()
            .andThen(Completable.fromAction(CoursesCleanupAction(logOut.coursesCleaner, 0)))
        val clearCache = Completable.fromAction(CacheCleanupAction(logOut.cacheCleaner))
        val clearItems = logOut.itemsCleaner.itemsRepository.getAll().toObservable().flatMapIterable(ItemSelector)
            .flatMap(ItemCleanupFunction(logOut.itemsCleaner, 7))
            .toList()
        // The user, courses, cache and item cleanups are combined into one step, and the session
        // and token clearing is chained after it.
        val clearAll = Completable.mergeArray(
            clearUser,
            clearCourses,
            clearCache,
            clearItems.map(ItemsCompletion).toCompletable()
        )

        val sessionCleaner = logOut.sessionCleaner
        val logoutFlow = clearAll
            .andThen(sessionCleaner.sessionRepository.clear().andThen(sessionCleaner.tokenRepository.clear()).onErrorComplete())
            .toSingleDefault(Unit)
            .toResult()
            .applySchedulers(logOut.schedulers)

        // The callback runs only for a Success result.
        val d = logoutFlow.doOnSuccess(Consumer<Result<Unit>> { if (it is Result.Success) logoutSuccessful() })
            .subscribe(this::handleLogoutFlow, Functions.ON_ERROR_MISSING)
        disposables.add(d)
    }

    private fun handleLogoutFlow(result: Result<Unit>) {
        if (result is Result.Success)
            // The logout event is emitted only on Success; a failure shows an error state instead.
            logoutEvents.setValue(EmptyState)
        else if (result is Result.Failure)
            viewState.setValue(SettingsErrorViewState(result.error.message.orEmpty()))
    }

    /**
     * Clears the download queue and records the "log_out" analytics event.
     */
    private fun logoutSuccessful() {
        lessonDownloadManager.clearQueue()
        profileTracker.analyticsTracker.track(AnalyticsCategory.PROFILE, "log_out")
    }

    private fun handleGetUserPlanSubscription(it: SyncEvent) {
        // Only SyncEventChanged triggers a plan status fetch; other sync events are ignored.
        if (it is SyncEventChanged) {
            val getUserPlan =
                getUser.getUserPlusStatus().subscribe(CallbackDispatcher(this, 9), Functions.ON_ERROR_MISSING)
            disposables.add(getUserPlan)
        }
    }

    fun updatePushNotifications(isActivated: Boolean) {
        val updateAction = changeReceivePushNotifications.settingsRepository
            .saveSetting("PUSH_NOTIFICATIONS", isActivated)
            .toResult()
            .applySchedulers(changeReceivePushNotifications.schedulers)
        val d = updateAction.subscribe(this::handleUpdatePushNotifications, Functions.ON_ERROR_MISSING)
        disposables.add(d)
    }

    private fun handleUpdatePushNotifications(
        result: Result<Boolean>
    ) {
        if (result is Result.Success) {
            logger.log(SettingsViewModel::class.java.simpleName, "SettingsChangedReceiveNotifications")
            settingsTracker.trackSettingsChange()

            // The setting is already saved as enabled here; if the system blocks notifications, a
            // NotificationDeniedEvent is emitted instead of treating it as a plain change.
            if (result.value && pushUtils.isNotificationBlocked()) {
                notificationEvents.setValue(NotificationDeniedEvent)
                logger.log(SettingsViewModel::class.java.simpleName, "SettingsNotificationsEnabled")
                return
            }

        } else if (result is Result.Failure) {
            logger.log(SettingsViewModel::class.java.simpleName, "SettingsErrorViewState")
            viewState.setValue(SettingsErrorViewState(result.error.message.orEmpty()))
        }
    }

    /**
     * Saves push notifications as off and renders the change at once, without waiting for the save
     * to finish. A later save failure replaces this with an error state.
     */
    fun updateRenderables() {
        updatePushNotifications(false)
        viewState.setValue(
            SettingsSuccessViewState(
                currentRenderables.map { renderable ->
                    if (renderable is SettingsNotificationsRow)
                        // Only notification rows are copied with isActivated false; their other
                        // fields and all other rows stay the same.
                        renderable.copy(pushNotificationsEnabled = false)
                    else renderable
                }
            )
        )
    }

    private val logoutDialogState = MutableLiveData<SettingsDialogState>()
    /** What the dialog shows before a logout: observed by the settings dialog through StateObserver kind 4. */
    val logoutDialogStateLiveData = logoutDialogState

    /** Loads the signed-in user and shows the settings rows, built from the settings saved on the device. */
    fun getUser() {
        val d = getUser.invoke().subscribe(this::handleGetUser, Functions.ON_ERROR_MISSING)
        disposables.add(d)
    }

    private fun handleGetUser(result: Result<User2>) {
        if (result is Result.Success) {
            val settings = changeSaveOnPublicStorage.settingsRepository.getSettings()
            currentRenderables = arrayListOf(
                SettingsDownloadRow(
                    settings.downloadOnlyWithWifi,
                    settings.publicStorage,
                    // From Android 10 on, downloads need no public storage permission to be saved.
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q,
                    settings.downloadMediumQuality
                ),
                SettingsLanguagesRow(settings.automaticTranslation),
                SettingsNotificationsRow(settings.pushNotificationsEnabled && !pushUtils.isNotificationBlocked()),
                // The plan's row: a Plus member manages the subscription, anyone else is offered Plus.
                SettingsClickableRow(if (result.value.isPlus == true) ManageEnabledRow.ENABLED else ManagePromoRow.PROMO),
                // The sheet's one clickable row: log out (the settings sheet's onSettingsRowClicked).
                SettingsClickableRow(SettingsDefaultRow(org.dalririx.R.string.settings_log_out, org.dalririx.R.style.SettingsSummary, false)),
                SettingsSpacerRow(),
                SettingsFooterRow(userSettingsRowMapper.appInfo.versionName, result.value.email.orEmpty())
            )
            viewState.setValue(SettingsSuccessViewState(currentRenderables))
        } else if (result is Result.Failure) {
            viewState.setValue(SettingsErrorViewState(result.error.message.orEmpty()))
        }
    }

    fun changeAutomaticTranslation(enabled: Boolean) =
        changeSetting(changeAutomaticTranslation, "AUTOMATIC_TRANSLATION", enabled)

    fun changeOnlyWifiDownload(enabled: Boolean) = changeSetting(changeOnlyWifiDownload, "ONLY_WIFI_DOWNLOAD", enabled)

    fun changeDownloadMediumQuality(enabled: Boolean) =
        changeSetting(changeDownloadMediumQuality, "DOWNLOAD_MEDIUM_QUALITY", enabled)

    fun changePublicStorage(enabled: Boolean) = updatePublicStorage(enabled)

    private fun changeSetting(dependencies: SettingChangeDependencies, key: String, enabled: Boolean) {
        val d = dependencies.settingsRepository.saveSetting(key, enabled)
            .toResult()
            .applySchedulers(dependencies.schedulers)
            .subscribe(this::handleChangeSetting, Functions.ON_ERROR_MISSING)
        disposables.add(d)
    }

    private fun handleChangeSetting(result: Result<Boolean>) {
        if (result is Result.Success) {
            logger.log(SettingsViewModel::class.java.simpleName, "SettingsChanged")
            settingsTracker.trackSettingsChange()
        } else if (result is Result.Failure) {
            logger.log(SettingsViewModel::class.java.simpleName, "SettingsErrorViewState")
            viewState.setValue(SettingsErrorViewState(result.error.message.orEmpty()))
        }
    }

    /**
     * Below Android 10 saving on public storage needs the storage permission: without it the
     * setting stays off and the rows are shown again as they were.
     */
    fun askForPublicStoragePermissions() {
        val context = pushUtils.context
        val granted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || context != null &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
        if (granted) {
            updatePublicStorage(true)
        } else if (this::currentRenderables.isInitialized) {
            viewState.setValue(SettingsSuccessViewState(currentRenderables))
        }
    }

    /** The storage permission was answered: when granted, downloads are saved on public storage. */
    fun onStoragePermissionResult(granted: Boolean) {
        if (granted) updatePublicStorage(true) else askForPublicStoragePermissions()
    }

    /** The storage permission was granted from the settings dialog, under the name its callback calls. */
    fun showLoadingState(granted: Boolean) = onStoragePermissionResult(granted)

    /** What the settings sheet does as a whole, observed through ScreenObserver kind 3: EmptyState closes it. */
    val dialogEvents = SingleLiveEvent<StateBase>()

    /**
     * Before a logout: with purchases still waiting to be sent the dialog warns first (LoadingState),
     * otherwise the logout goes on (SuccessState). Once signed out (the logout's own event asks again) the
     * sheet closes.
     */
    fun checkLogoutDialogState() {
        if (getUser.session.getAccessToken().isEmpty()) {
            dialogEvents.setValue(EmptyState)
            return
        }
        val d = hasTheUserPendingTransactions.billingRepository.getAllItems()
            .applySchedulers(logOut.schedulers)
            .subscribe(
                { pending -> logoutDialogState.setValue(if (pending.isEmpty()) SuccessState else LoadingState) },
                { logoutDialogState.setValue(SettingsErrorState) }
            )
        disposables.add(d)
    }

    /** The user kept the system's notifications off (the alert's negative button): the app's push setting goes off too. */
    fun onActionConfirmed() = updatePushNotifications(false)

    /** An option was picked in a settings dialog: the rows are built again from the saved settings to show it. */
    fun onOptionSelected() = getUser()

    /** The plan's row was tapped: the sheet's navigator opens the plan change (see planChangeEventsSource). */
    fun onManagePlanClicked() = planChangeEvents.setValue(Unit)

    /** The logout goes on once nothing is pending. */
    fun onSuccess() = logOut()

    /** The user confirmed the logout despite pending purchases. */
    fun confirm() = logOut()

    fun trackGoToProfileOnWeb() {
        profileTracker.analyticsTracker.track(AnalyticsCategory.PROFILE, "go_to_profile_on_web")
    }

    /** The download settings, reloaded after one of them changed: they are shown from this view model. */
    val downloadConfiguration: SettingsViewModel get() = this

    /** Reads the saved settings again and shows their rows. */
    fun reload() = getUser()

    // The account settings list (app.callbacks.CallbackDispatcher kind 9), under the names it reads.

    /** The screen's state, which the account settings list is posted to. */
    val state: MutableLiveData<SettingsViewState> get() = viewState

    /** What the account settings rows are built from. */
    val itemsFactory: SettingsItemsFactory by lazy { SettingsItemsFactory(userSettingsRowMapper.appInfo, pushUtils) }

    /** The account settings rows last posted. */
    var settingsItems: List<Labeled> = emptyList()

    /** Whether syncing the settings with the web is offered. */
    val syncFeature: SyncFeature by lazy { SyncFeature(remoteConfig) }

    /** The signed-in user and the Plus plans, loaded together after the list is shown. */
    val profileSource: ProfileSource by lazy { ProfileSource(getUser) }
    val subscriptionSource: SubscriptionSource by lazy { SubscriptionSource(getPlanSubscriptionAndPrice) }

    /** Syncs the signed-in user's settings: the user is read again; a failure shows the error. */
    fun syncSettings() {
        disposables.add(
            getUser.repository.getUserSettings()
                .applySchedulers(logOut.schedulers)
                .subscribe({ }, settings.SettingsErrorHandler(this))
        )
    }
}
