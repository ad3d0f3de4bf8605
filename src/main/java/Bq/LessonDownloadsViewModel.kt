/*
 * Extends LessonDownloadViewModel with a download-selection state that counts selected items and
 * the megabytes they hold. mutableState2 starts as DownloadNormalState(true), and uiState and
 * downloadState expose that same LiveData. onDownloadAdded and onDownloadRemoved derive the next
 * state from currentState. The base class's finished and progress display calls are routed through
 * the open hooks postFinished and postInProgress, which subclasses may override.
 */
package Bq

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import connectivity.NetworkMonitor

import downloads3.DownloadMapper

import downloads3.DownloadStateResources

import downloads2.LessonDownloadDeps

import downloads2.LessonDownloadFlow

import downloads2.LessonDownloadObservables

import downloads2.LessonDownloadService

import app.downloads.LessonRemovedTracker

import app.lesson.download.DownloadSelectionState

import app.lesson.download.DownloadSelectionState.DownloadNormalState

import app.lesson.download.DownloadSelectionState.DownloadSelectionStarted

import app.lesson.download.LessonAction

import livedata.SingleLiveEvent

import app.logging2.Logger2

import settings.SettingsTracker

import app.storage4.WifiOnlyStore

import download.state.LessonDownloadResult

open class LessonDownloadsViewModel(
    getLessonDownload: LessonDownloadFlow,
    getLessonDownloadsProgress: LessonDownloadDeps,
    cancelInRunningLessonDownload: LessonDownloadService,
    wifiDownload: WifiOnlyStore,
    networkChanges: NetworkMonitor,
    settingsTracker: SettingsTracker,
    logger: Logger2,
    removeLesson: LessonDownloadObservables,
    downloadsTracking: LessonRemovedTracker,
    mapper: DownloadMapper,
    errorMapper: DownloadStateResources,
) :
    LessonDownloadViewModel(
        getLessonDownload,
        getLessonDownloadsProgress,
        removeLesson,
        cancelInRunningLessonDownload,
        wifiDownload,
        logger,
        downloadsTracking,
        mapper,
        settingsTracker,
        errorMapper,
        networkChanges) {
  val mutableState2 = MutableLiveData<DownloadSelectionState>(DownloadNormalState(true))
  /**
   * One-shot lesson actions, exposed again through events.
   */
  val mutableEvents = SingleLiveEvent<LessonAction>()
  val uiState: MutableLiveData<DownloadSelectionState> = mutableState2
  val events: SingleLiveEvent<LessonAction> = mutableEvents

  /** The selection state, as the downloads tab reads it. */
  val downloadState: LiveData<DownloadSelectionState> get() = mutableState2

  /**
   * When the state is not yet a started selection, such as the initial normal state, counting
   * starts from 0 items and 0 MB.
   */
  fun currentState() =
      uiState.value as? DownloadSelectionStarted ?: DownloadSelectionStarted(0, false, 0)

  /**
   * The item count goes up by one and the megabytes by the argument, and the second flag is reset
   * to false. For example, a state of (2, false, 30) becomes (3, false, 45) after adding 15.
   */
  fun onDownloadAdded(megabytes: Int) {
    mutableState2.value =
        DownloadSelectionStarted(currentState().numberOfItems.inc(), false, currentState().megabytesStored.plus(megabytes))
  }

  /**
   * This mirrors onDownloadAdded. From the initial state, removing 10 gives (-1, false, -10),
   * because the fallback starts at zero.
   */
  fun onDownloadRemoved(megabytes: Int) {
    mutableState2.value =
        DownloadSelectionStarted(currentState().numberOfItems.dec(), false, currentState().megabytesStored.minus(megabytes))
  }

  /** A finished lesson download; by default shown as the finished state. */
  open fun postFinished(lessonDownloadResult: LessonDownloadResult) = super.showDownloadFinished(lessonDownloadResult)

  /** A lesson download's progress; by default shown as the progress state. */
  open fun postInProgress(lessonDownloadResult: LessonDownloadResult) = super.showDownloadProgress(lessonDownloadResult)

  /**
   * The base class's call is sent to the overridable hook. The default hook calls super rather
   * than this method, which would otherwise loop back here forever.
   */
  override fun showDownloadFinished(lessonDownloadResult: LessonDownloadResult) = postFinished(lessonDownloadResult)

  /**
   * Progress follows the same routing as finished downloads, with the default hook calling super
   * to avoid recursion.
   */
  override fun showDownloadProgress(lessonDownloadResult: LessonDownloadResult) = postInProgress(lessonDownloadResult)

  companion object
}
