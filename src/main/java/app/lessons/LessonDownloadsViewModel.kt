package app.lessons

import app.content3.Result
import app.downloads.LessonRemovedTracker
import app.downloads.lessons.DownloadMappers
import app.downloads.lessons.ItemStateActions
import app.downloads.lessons.SelectionActions
import app.download.lessons.PeldeRoRow
import app.downloads.viewstate.BaseListViewState
import app.downloads.viewstate.DownloadApiErrorViewState
import app.downloads.viewstate.PeldeRoEmptyViewState
import app.downloads.viewstate.PeldeRoSuccessViewState
import app.downloads.viewstate.ViewStateConstants
import app.lesson.download.DownloadSelectionState
import app.paging.Labeled
import app.storage4.WifiOnlyStore
import app.tracking10.LessonTracker
import app.util.supplier.UserPlusRepository
import app.logging2.Logger2
import downloads3.DownloadMapper
import downloads3.DownloadStateResources
import downloads2.LessonDownloadDeps
import downloads2.LessonDownloadFlow
import downloads2.LessonDownloadService
import downloads2.LessonDownloadObservables
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MediatorLiveData
import app.lesson.download.LessonDeletedError
import downloads.LessonDownloadParams
import org.dalririx.R
import course.progress.CourseProgressMerger
import course.progress.CourseProgressUseCase
import connectivity.NetworkMonitor
import downloadlist.LessonDownloadsViewModel2
import Bq.ResetStateAction
import app.course.mapping.invokeIf
import livedata.SingleLiveEvent
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.progress.DownloadProgressView
import settings.SettingsTracker
import io.reactivex.rxjava3.internal.functions.Functions
import androidx.lifecycle.map
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import rx.applySchedulers

class LessonDownloadsViewModel(
    getLessonDownload: LessonDownloadFlow,
    getLessonDownloadsProgress: LessonDownloadDeps,
    private val getCourseProgress: CourseProgressUseCase,
    cancelInRunningLessonDownload: LessonDownloadService,
    removeLesson: LessonDownloadObservables,
    private val getUser: UserPlusRepository,
    private val courseTracker: LessonTracker,
    settingsTracker: SettingsTracker,
    wifiDownload: WifiOnlyStore,
    networkChanges: NetworkMonitor,
    logger: Logger2,
    downloadsTracking: LessonRemovedTracker,
    mapper: DownloadMapper,
    errorMapper: DownloadStateResources
  ) : LessonDownloadsViewModel2(
    getLessonDownload = getLessonDownload,
    getLessonDownloadsProgress = getLessonDownloadsProgress,
    cancelInRunningLessonDownload = cancelInRunningLessonDownload,
    wifiDownload = wifiDownload,
    networkChanges = networkChanges,
    settingsTracker = settingsTracker,
    logger = logger,
    removeLesson = removeLesson,
    downloadsTracking = downloadsTracking,
    mapper = mapper,
    errorMapper = errorMapper
  ) {

    /**
     * Stays 0 until loadLesson is called. The nested progress request reads it.
     */
    private var courseId = 0
    private var lessonDownloads: List<LessonDownload>? = null

    private val mutableListState = MutableLiveData<BaseListViewState>()
    val listState: LiveData<BaseListViewState> = mutableListState

    private val mutableNavigation = SingleLiveEvent<ViewStateConstants>()
    val navigation = mutableNavigation

    val mutableErrorEvents = SingleLiveEvent<DownloadApiErrorViewState>()
    val errorEvents = mutableErrorEvents

    // Items currently shown, empty unless the list is in its success state.
    val currentItems: List<Labeled>
      get() = (mutableListState.value as? PeldeRoSuccessViewState)?.downloadsContent.orEmpty()

    /**
     * The download starts only when a row with this lesson id is currently shown. Otherwise the
     * call is ignored, including whenever the list is not in its success state.
     */
    override fun startDownload(internalLessonId: Int) {
      currentItems.filterIsInstance<PeldeRoRow>()
        .firstOrNull { it.lessonId == internalLessonId }
        ?.run {
          super.startDownload(internalLessonId)
        }
    }

    /**
     * An empty download list posts the empty state and leaves lessonDownloads unchanged. An error
     * goes out as a one-shot event and the current state is kept.
     */
    fun loadLesson(courseId: Int) {
      this.courseId = courseId
      val disposable = getLessonDownload.execute(courseId, true).subscribe({ result ->
        if (result is Result.Success<*>) {
          // An unchecked cast: the download flow emits the lesson count with the downloads.
          val (lessonCount, downloads) = result.data as Pair<Int, List<LessonDownload>>
          if (downloads.isEmpty()) {
            mutableListState.postValue(PeldeRoEmptyViewState)
          } else {
            lessonDownloads = downloads
            postItems(DownloadMappers.toDownloadItems(downloads, lessonCount))
            // Once the downloads are shown, merge in the progress of the course.
            val courseProgress = getCourseProgress.execute(CourseProgressUseCase.Params(this.courseId))
              .subscribe({ progress -> postItems(CourseProgressMerger.merge(currentItems, progress)) }, Functions.ON_ERROR_MISSING)
            // Kept in disposables together with the outer download subscription.
            disposables.add(courseProgress)
          }
        } else if (result is Result.Error) {
          mutableErrorEvents.postValue(DownloadApiErrorViewState)
        }
      }, Functions.ON_ERROR_MISSING)
      disposables.add(disposable)
    }

    fun refresh() {
      // Resets the selection state only when it is not already the normal state. The current items
      // are then reposted with their selection cleared.
      invokeIf(ResetStateAction(this), mutableState2.value !is DownloadSelectionState.DownloadNormalState)
      postItems(SelectionActions.clearSelection(currentItems))
    }

    /**
     * A null list posts a success state with no items, not the empty view state.
     */
    fun postItems(items: List<Labeled>?) {
      mutableListState.postValue(PeldeRoSuccessViewState(items.orEmpty()))
    }

    fun updateDownloadProgress(
      lessonId: Int,
      progress: Float,
      downloadState: DownloadProgressView.DownloadState,
      position: Int
    ) {
      // The update applies to the items shown now. Without a success state it starts from an empty
      // list.
      postItems(ItemStateActions.updateProgress(lessonId, progress, downloadState, position, currentItems))
    }


    // The names the course downloads screen (DownloadLessonsActivity) reads.

    /** Positions the screen scrolls its list to, once each. */
    val state3 = SingleLiveEvent<Int>()

    /** Whether the delete button shows: only while a selection is under way. */
    val events2: LiveData<Boolean> = mutableState2.map { it is DownloadSelectionState.DownloadSelectionStarted }

    /** The selection state as a long press on a lesson row sets it (selecting starts: the delete button shows). */
    val lessonAction: MutableLiveData<DownloadSelectionState> get() = mutableState2

    val cancelDownloadUseCase: LessonDownloadService get() = cancelInRunningLessonDownload
    val downloadTracker: LessonRemovedTracker get() = downloadsTracking
    val downloadAvailabilityUseCase = DownloadAvailability()
    val deleteDownloadsUseCase = DeleteDownloads()

    /** Loads the lessons of the course last loaded again; before any course was loaded there is none to load. */
    fun load() {
      if (courseId != 0) loadLesson(courseId)
    }

    /** Reloads the course's lessons with their progress. */
    fun updateProgress(courseId: Int) = loadLesson(courseId)

    fun clearSelection() = refresh()

    /** Starts the selection at the row at [position] and scrolls to it. */
    fun selectCourseState(position: Int) {
      mutableState2.value = currentState()
      state3.value = position
    }

    /** Removes a downloaded lesson; the result is posted by handleDownloadResult. */
    fun removeLesson(courseId: Int, lessonId: Int, categoryId: Int, isOnlineCourse: Boolean, origin: String) =
      reportDownloadStart(courseId, lessonId, categoryId, isOnlineCourse, origin)

    /** The tapped lesson's download starts if it has not yet; a downloaded lesson is kept as it is (no retry). */
    fun startLessonDownload(courseId: Int, lessonId: Int, categoryId: Int, lessonSize: Double, isBasic: Boolean) =
      peldeRo(LessonDownloadParams(courseId, lessonId, categoryId, download.downloadType(isBasic, false, false), null))

    fun onDownloadCancelled() = loadLesson(courseId)

    /** The actions that close the downloads screen (CloseAction once its downloads are deleted). */
    val closeActions = MutableLiveData<app.lesson.download.LessonAction>()

    /** With every download of the course deleted the screen closes. */
    fun onDownloadsDeleted() {
      mutableNavigation.value = ViewStateConstants
    }

    fun onLessonsDeleted(deleted: List<*>) {
      refresh()
      loadLesson(courseId)
    }

    /** The message of each failed lesson removal. */
    val deletionErrorMessages: LiveData<String> = MediatorLiveData<String>().apply {
      addSource(state) { if (it is LessonDeletedError) value = it.errorMessage }
    }

    /** The message shown when a download waits for a wifi connection. */
    val wifiRequiredMessages: LiveData<Int> = wifiRequiredEvents.map { R.string.MY_COURSES__DOWNLOADS_LBL_ERROR_NETWORK }

    /** The delete button's label while selecting, e.g. 3 lessons of 120 MB give "3 (120 MB)". */
    val selectionText: LiveData<String> = mutableState2.map { state ->
      (state as? DownloadSelectionState.DownloadSelectionStarted)
        ?.let { "${it.numberOfItems} (${it.megabytesStored} MB)" }.orEmpty()
    }

    /** Deleting is possible once at least one lesson is selected. */
    val deleteEnabled: LiveData<Boolean> = mutableState2.map {
      it is DownloadSelectionState.DownloadSelectionStarted && it.numberOfItems > 0
    }

    /** Starts the download of the lesson that [params] names, from its stored download. */
    fun peldeRo(params: LessonDownloadParams) {
      val disposable = getLessonDownload.repository.getLessonDownload(params.lessonId)
        .applySchedulers(getLessonDownload.schedulers)
        .subscribe({ peldeRo(it) }, Functions.ON_ERROR_MISSING)
      disposables.add(disposable)
    }

    /** Deletes every downloaded lesson of the course, then the screen closes. */
    fun removeAllDownloadedLessons(courseId: Int) {
      disposables.add(deleteDownloadsUseCase.deleteCourse(courseId).subscribe({ onDownloadsDeleted() }, Functions.ON_ERROR_MISSING))
    }

    /** The screen's action, deleting the course's downloads, was confirmed. */
    fun onActionClicked() = removeAllDownloadedLessons(courseId)

    /** Emits once when a download may start now; otherwise the wrong-network event goes out. */
    inner class DownloadAvailability {
      fun check(ignoreWifiOnly: Boolean): Maybe<Boolean> = Maybe.fromCallable {
        (ignoreWifiOnly || checkDownloadAllowed(null, null, null)).takeIf { it }
      }
    }

    /** Deletes downloaded lessons, one by one or a whole course. */
    inner class DeleteDownloads {
      val dispatcher: Scheduler = AndroidSchedulers.mainThread()
      private val repository get() = getLessonDownloadProgress.repository

      fun deleteLesson(lessonId: Int): Single<Boolean> =
        repository.getLessonDownload(lessonId).flatMap { lesson ->
          repository.removeDownload(lesson.lessonId)
        }.map { true }

      fun deleteCourse(courseId: Int): Single<Boolean> =
        repository.getDownloadsForCourse(courseId).flattenAsObservable { it }
          .flatMapSingle { deleteLesson(it.lessonId) }
          .all { it }
          .applySchedulers(dispatcher)
    }

    /** The list state and the error events, under the names the removal callback sets them by. */
    val viewState: MutableLiveData<BaseListViewState> get() = mutableListState
    val errorState: SingleLiveEvent<DownloadApiErrorViewState> get() = mutableErrorEvents
}
