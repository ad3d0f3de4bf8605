package app.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.courses.CoursesErrorMapper
import app.courses.HiddenCoursesFilter
import app.courses.NewCoursesUseCase
import app.courses.RemoteConfigHolder
import app.courses.UserUuidHolder
import app.firstopen.AppOpenTracker
import app.logging2.Logger2
import app.resources.ResourceProvider
import app.storage4.HistoryStore
import app.storage4.StoredValue
import app.tracking9.TraceManager
import app.util.supplier.UserPlusRepository
import livedata.SingleLiveEvent
import splashevents.SplashEvent
import splashstate.SplashFeedback
import splashstate.SplashState
import splashstate.UpdateFeedback
import viewmodel.BaseViewModel

class SplashViewModel(
    private val refreshAllCourses: CoursesErrorMapper,
    private val freshDataCourses: HistoryStore,
    private val checkUpdate: RemoteConfigHolder,
    val getNewCourses: NewCoursesUseCase,
    val updateDirectoryHiddenCourses: HiddenCoursesFilter,
    setUUID: UserUuidHolder,
    val splashTracker: AppOpenTracker,
    val performanceEventTracker: TraceManager,
    val logger: Logger2,
    val stringsProvider: ResourceProvider,
    val getUser: UserPlusRepository,
) : BaseViewModel() {

    private val mutableState = SingleLiveEvent<SplashState>()
    private val mutableFeedback = SingleLiveEvent<SplashFeedback>()

    /**
     * Observers get a new state only when it differs from the previous one by equals, so repeated
     * identical states are dropped.
     */
    val state: LiveData<SplashState> =
        mutableState.distinctUntilChanged()

    val feedback: SingleLiveEvent<SplashFeedback> = mutableFeedback

    init {
        // Stores a new user UUID on first launch, then hands on the stored one
        val store = setUUID.userUUIDStorage.storage
        // A UUID is created, stored and synced only when none is stored yet, so later launches
        // skip this block.
        if (store.getString("USER_UUID").isEmpty()) {
            val uuid = setUUID.newUUID
            store.putString("USER_UUID", StoredValue.Text(uuid).value)
            setUUID.userSync.update(null, null, uuid)
        }
        // Read back from the store so that first and later launches both hand on the same stored
        // value.
        val storedUuid = store.getString("USER_UUID")
        setUUID.logger.logUuid(storedUuid)
    }

    /** Loads the new courses again and stores them, while the splash waits for billing to get ready. */
    fun reload() {
        val repository = getNewCourses.coursesRepository
        disposables.add(
            repository.getNewCourses()
                .flatMapCompletable { newCourses -> repository.saveNewCourses(newCourses) }
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe({}, { error -> logger.logError("SplashViewModel", error.toString()) })
        )
    }

    fun updateFeedback(message: String) {
        logger.logDebug(message = "updateFeedback: $message")
        mutableFeedback.value = UpdateFeedback(message)
    }

    /** The update state that the splash screen observes: the same stream as [state]. */
    val updateState: LiveData<SplashState> get() = state

    /** Where the splash screen sets the update state. */
    val mutableUpdateState: SingleLiveEvent<SplashState> get() = mutableState

    /** The start-up steps the splash screen's event observer (ScreenEventObserver kind 1) reacts to. */
    val events = SingleLiveEvent<SplashEvent>()

    /** Where a failed load is posted; observers of [updateState] receive it. */
    val errorState: SingleLiveEvent<SplashState> get() = mutableState

    /** The feedback messages, as the text the splash screen shows. */
    val message: LiveData<String> = mutableFeedback.map { feedback ->
        when (feedback) {
            is UpdateFeedback -> feedback.message
        }
    }

    /** Shows a message on the splash screen, as updateFeedback does. */
    fun showMessage(message: String) = updateFeedback(message)

    /** The strings the splash screen reads its messages from. */
    val resources: ResourceProvider get() = stringsProvider

    /** Records the start-up traces. */
    val traceRecorder: TraceManager get() = performanceEventTracker

    /** Holds the remote config that says whether an update is required. */
    val updateConfig: RemoteConfigHolder get() = checkUpdate

}
