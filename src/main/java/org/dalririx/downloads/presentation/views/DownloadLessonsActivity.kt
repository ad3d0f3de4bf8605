/*
 * Shows the downloaded lessons of one course as a list and lets the user select, download, cancel,
 * retry and delete them. onCreate builds the view binding by hand from an inflated layout and
 * wires the toolbar, delete button and RecyclerView. It then observes the view model's LiveData
 * streams, which drive the button's text, visibility and enabled state, list scrolling, toasts and
 * leaving the screen. Row and dialog callbacks come back into this activity and are passed on to
 * the view model or its use cases, and each Rx subscription made here is added to the view model's
 * disposables.
 */
package org.dalririx.downloads.presentation.views

import actions.LessonState
import ui.list.ItemAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import databinding.DownloadsLessonActivityBinding
import app.decoration2.LastItemBottomDecoration
import download.DownloadOrigin
import downloads.LessonDownloadParams
import download.downloadType
import app.factory.FactoryWrapper
import io.reactivex.rxjava3.core.Single
import items.Lesson
import app.lesson.dialog.LessonDialogListener
import app.logging2.Logger2
import courses.actions.CourseActionListener
import org.dalririx.base.presentation.activity.BaseActivity
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.buttons.PrimaryButton
import org.dalririx.lesson_row.dialog.LessonBottomSheetDialog
import org.dalririx.shared.downloads.presentation.dialog.DeleteDownloadsDialog
import org.dalririx.toolbar.ToolbarCustom
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import extensions.prepareAdapter
import rows.DownloadLessonRowFactory
import rx.applySchedulers
import rx.withDispatcher
import search.SearchDataService
import selection.selectLesson
import selection.selectedOptions
import selection.selectionMode
import states.SelectionState
import viewmodel.LessonDownloadsViewModel

class DownloadLessonsActivity : BaseActivity(), LessonDialogListener,
    LessonBottomSheetDialog.LessonDialogCallback, DeleteDownloadsDialog.DeleteDownloadsListener {

    companion object {
        /**
         * Fallback course id when the launching intent carries no COURSE_ID extra.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Going back is handled by the injected navigator instead of the superclass, followed by a
     * fixed exit transition.
     */
    override fun onBackPressed() {
        navigator.goBack()
        overridePendingTransition(2130771997, 2130772005)
    }

    /** The tag this screen's log lines carry. */
    fun logTag(): String = javaClass.simpleName

    /** The downloads were closed: the screen closes too. */
    fun closeDownloads() = finish()

    /**
     * The enter transition is set before the layout is inflated, and the binding must be assigned
     * before any getBinding() call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(2130772008, 2130771998)

        val view = layoutInflater.inflate(2131558500, null, false)
        // Each required child is looked up by id. A missing one throws with its resource name, so
        // the screen fails at start if the layout and these ids drift apart.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362278)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362278))
        val toolbar = ViewBindings.findChildViewById<ToolbarCustom>(view, 2131362279)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362279))
        val button = ViewBindings.findChildViewById<PrimaryButton>(view, 2131363024)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363024))
        // Assigning the binding here is what lets getBinding() on the next line and in every
        // observer below work.
        binding = DownloadsLessonActivityBinding(view as ConstraintLayout, recyclerView, toolbar, button)
        setContentView(getBinding().root)

        with(getBinding()) {
            // The toolbar's left drawable acts as the back control and takes the same path as the
            // system back.
            toolbar.setDrawableLeftOnClickListener { onBackPressed() }
            toolbar.setupTitle(titleCourse)
            button.setOnClickListener {
                // The button only opens the confirmation dialog. The deletion itself happens in
                // onConfirm.
                showDeleteDownloadsDialog()
            }
            recyclerView.run {
                // Change animations are turned off; any other animator is removed
                itemAnimator = (itemAnimator as? SimpleItemAnimator)?.apply {
                    supportsChangeAnimations = false
                }
                layoutManager = LinearLayoutManager(context)
                // The adapter starts empty, and its rows are built by a factory that gets this
                // activity for its callbacks.
                val itemAdapter = ItemAdapter(
                    ArrayList(),
                    FactoryWrapper(DownloadLessonRowFactory(this@DownloadLessonsActivity))
                )
                // prepareAdapter runs before the adapter is attached to the list.
                prepareAdapter(itemAdapter)
                adapter = itemAdapter
                // Adds bottom space to the last row. The dimension is truncated to whole pixels by
                // toInt().
                addItemDecoration(
                    LastItemBottomDecoration(
                        resources.getDimension(2131166100).toInt()
                    )
                )
                // The lessons show; with none downloaded (any more) the screen goes back, as there is nothing to list.
                viewModel.listState.observe(this@DownloadLessonsActivity, app.ui.listeners.StateObserver(this@DownloadLessonsActivity, 5))
                // load() is called after the list observer is attached, so the first state reaches
                // the list.
                viewModel.load()
            }
        }

        // Deletion failures are reported only as a short toast. The list is not touched here.
        viewModel.deletionErrorMessages.observe(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }

        // The scroll is posted to the main handler so it runs after the current frame's layout.
        // Posts still pending are dropped in onStop.
        viewModel.state3.observe(this) { position ->
            mainHandler.post { getBinding().recyclerView.scrollToPosition(position) }
        }

        // Any navigation event leaves the screen. Its value is ignored.
        viewModel.navigation.observe(this) {
            navigator.goBack()
        }

        viewModel.selectionText.observe(this) { text ->
            getBinding().button.text = text
        }

        // events2 carries whether the delete button is shown.
        viewModel.events2.observe(this) { isVisible ->
            getBinding().button.isVisible = isVisible
        }

        viewModel.deleteEnabled.observe(this) { isEnabled ->
            getBinding().button.isEnabled = isEnabled
        }

        viewModel.wifiRequiredMessages.observe(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Progress is refreshed on every resume, so downloads that changed while the screen was
        // hidden show up to date.
        viewModel.updateProgress(courseId)
    }

    override fun onStop() {
        // Clears pending scroll posts so none runs on a stopped screen. This is done before the
        // superclass stops.
        mainHandler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    override fun onRetryDownload(position: Int) {
        logger.debug(message = "=> onRetryDownload")
        // The row's position is passed on as is to restart that download.
        viewModel.startDownload(position)
    }

    /** The wrong-network alert's retry: the lesson's download starts again, if the alert named one. */
    fun retryLessonDownload(lessonId: Int?) {
        lessonId?.let { viewModel.startDownload(it) }
    }

    override fun onCancel() {
        // Cancelling a dialog drops the whole selection.
        viewModel.clearSelection()
    }

    override fun showLessonOptions(
        courseId: Int,
        lessonId: Int,
        lessonSize: Int,
        categoryId: Int,
        type: LessonBottomSheetDialog.Type,
        isBasic: Boolean
    ) {
        // The dialog is built through its no-argument constructor and reads these bundle keys. The
        // listener is set before it is shown.
        val dialog = LessonBottomSheetDialog::class.java.newInstance().apply {
            arguments = bundleOf(
                "TYPE" to type,
                "COURSE_ID" to courseId,
                "LESSON_ID" to lessonId,
                "LESSON_SIZE" to lessonSize,
                "IS_BASIC" to isBasic,
                "CATEGORY_ID" to categoryId
            )
        }
        dialog.listener = this
        dialog.show(supportFragmentManager, "LESSON_DIALOG")
    }

    fun showDeleteDownloadsDialog() {
        // The dialog gets an empty argument bundle. This activity becomes its listener, so its
        // confirm and cancel reach onConfirm and onCancel.
        val dialog = DeleteDownloadsDialog::class.java.newInstance().apply {
            arguments = bundleOf()
            show(supportFragmentManager, "DeleteDownloadsDialog")
        }

        dialog._listener = this
    }

    /**
     * Works out the selection as it would be with this section unselected. If any lesson would
     * still be selected, that list is posted and the removal is reported. Otherwise the whole
     * selection is cleared. Example: with two lessons selected, removing one leaves one selected,
     * so the list is posted.
     */
    override fun onLessonRemove(sectionId: Int, position: Int) {
        val selected = selectionMode(sectionId, SelectionState.UnSelected, viewModel.currentItems)
            ?.filterIsInstance<Lesson>().orEmpty()
            .any { it.selectionState == SelectionState.Selected }
        if (selected) {
            val newItems = selectionMode(sectionId, SelectionState.UnSelected, viewModel.currentItems)
            viewModel.postItems(newItems)
            viewModel.onDownloadRemoved(position)
        } else {
            viewModel.clearSelection()
        }
    }

    override fun onLessonPlay(sectionId: Int, position: Int) {
        // The course state is set from the position before the section is posted as Selected.
        viewModel.selectCourseState(position)
        val items = selectionMode(sectionId, SelectionState.Selected, viewModel.currentItems)
        viewModel.postItems(items)
    }

    override fun onLessonShare(sectionId: Int, position: Int) {
        // The share action is stored on the view model before the updated selection is posted.
        viewModel.lessonAction.value = LessonState.Action(1, true, position)
        val items = selectLesson(sectionId, viewModel.currentItems)
        viewModel.postItems(items)
    }

    override fun removeLesson(sectionId: Int, courseId: Int, mustFilter: Boolean, position: Int) {
        logger.debug(message = "=> onRemoveLesson")
        // A fixed origin string goes with the removal.
        viewModel.removeLesson(sectionId, courseId, position, mustFilter, "my_downloads_lesson_item_options")
    }

    override fun cancelDownload(position: Int) {
        logger.debug(message = "=> onCancelDownload")
        // onDownloadCancelled runs only when the cancel emits. The subscription lives in the view
        // model's disposables, so it ends when they are cleared.
        val disposable = viewModel.cancelDownloadUseCase
            .cancel(position)
            .subscribe { viewModel.onDownloadCancelled() }
        viewModel.disposables.add(disposable)
    }

    override fun startDownloadForCategory(
        sectionId: Int,
        lessonId: Int,
        position: Int,
        courseId: Int,
        progress: Double,
        isBasic: Boolean
    ) {
        // Forwards to onLessonProgressChanged with named arguments, filling position from courseId
        // and fileSize from progress.
        onLessonProgressChanged(
            sectionId = sectionId,
            lessonId = lessonId,
            position = courseId,
            fileSize = progress,
            isBasic = isBasic
        )
    }

    override fun onLessonDownload(sectionId: Int, lessonId: Int, isBasic: Boolean, fileSize: Int) {
        // The params take sectionId as courseId and fileSize as categoryId. The course type comes
        // from isBasic with the other two flags false.
        viewModel.peldeRo(
            LessonDownloadParams(
                lessonId = lessonId,
                courseType = downloadType(isBasic, false, false),
                courseId = sectionId,
                categoryId = fileSize, origin = DownloadOrigin.DOWNLOADED_COURSE.trackingValue
            )
        )
    }

    /**
     * Order: the navigator is told first, then the download is tracked with its ids as strings,
     * then availability is checked. The download starts only when that check emits.
     */
    override fun onLessonProgressChanged(sectionId: Int, lessonId: Int, position: Int, fileSize: Double, isBasic: Boolean) {
        navigator.onActionClicked(sectionId, lessonId, titleCourse)
        viewModel.downloadTracker.trackDownload(
            sectionId.toString(),
            lessonId.toString(),
            position.toString(),
            isBasic,
            DownloadOrigin.DOWNLOADED_COURSE
        )
        val disposable = viewModel.downloadAvailabilityUseCase
            .check(false)
            .subscribe {
                viewModel.startLessonDownload(sectionId, lessonId, position, fileSize, isBasic)
            }
        viewModel.disposables.add(disposable)
    }

    override fun onConfirm() {
        val courseId = courseId
        val lessons = viewModel.currentItems.filterIsInstance<Lesson>()

        // An empty lesson list also counts as nothing selectable, so it deletes the whole course.
        val all = lessons.isEmpty() || lessons.all {
            it.selectionState == SelectionState.DisabledSelection
        }

        val deleteUseCase = viewModel.deleteDownloadsUseCase

        // Nothing is selectable: every download of the course is deleted
        if (all) {
            val disposable = deleteUseCase
                .deleteCourse(courseId)
                .subscribe { viewModel.onDownloadsDeleted() }
            viewModel.disposables.add(disposable)
            return
        }

        // The selected lessons are mapped to ids and deleted one by one. The Boolean results are
        // combined into a single value that is true only if every deletion returned true. Example:
        // results true and false give false. onLessonsDeleted still runs, because the subscriber
        // ignores the value. An empty selection gives an empty list, and all{} makes that true.
        val selected = selectedOptions(viewModel.currentItems, viewModel.mapper)
        val lessonIds = selected.map { it.lessonId }
        val deleteSelected = Single.just(lessonIds)
            .toObservable()
            .flatMapIterable { it }
            .flatMapSingle { lessonId -> deleteUseCase.deleteLesson(lessonId) }
            .toList()
            .map { deleted -> deleted.all { it } }
            .applySchedulers()
            .withDispatcher(deleteUseCase.dispatcher)
            .doOnSuccess { viewModel.updateProgress(courseId) }
        viewModel.disposables.add(
            deleteSelected
                .subscribe { viewModel.onLessonsDeleted(selected) }
        )
    }

    /**
     * The JVM getter is renamed so it does not clash with getBinding() below.
     */
    @get:JvmName("getBindingValue")
    lateinit var binding: DownloadsLessonActivityBinding
    fun getBinding(): DownloadsLessonActivityBinding {
        return this.binding ?: throw NullBindingException
    }
    /**
     * The navigator is resolved from Koin with this activity as its parameter.
     */
    private val navigator: CourseActionListener by inject { parametersOf(this) }

    val viewModel: LessonDownloadsViewModel by viewModel()

    /** The view model, as the screen's action callback reads it. */
    @JvmName("viewModelOf")
    fun getViewModel(): LessonDownloadsViewModel = viewModel

    /**
     * Bound to the main looper, so posted scrolls run on the UI thread.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    val logger: Logger2 by inject()

    private val dataService: SearchDataService by inject()

    /**
     * Read once on first use. It falls back to DEFAULT_VALUE when the extra is missing.
     */
    val courseId: Int by lazy {
        intent.getIntExtra("COURSE_ID", DEFAULT_VALUE)
    }

    private val titleCourse: String by lazy {
        // A missing title becomes an empty string, so the toolbar always gets a non-null title.
        intent.getStringExtra("COURSE_TITLE").orEmpty()
    }
}
