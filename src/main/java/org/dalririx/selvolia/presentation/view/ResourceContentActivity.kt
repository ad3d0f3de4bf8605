/*
 * Shows one course unit's resources as a list. The rows are the unit header row, one detail row
 * per resource from the intent, then rows added by DispatchAction; all inputs are read lazily from
 * intent extras. The list is rendered once in onCreate and rendered again whenever the view
 * model's progress changes. A change in downloads refreshes the adapter and opens the URL of an
 * OpenFileEvent. As ResourceFileListener, it turns row actions into view model work: selecting
 * fetches a secure URL, removing drops a download and reloads, and updating downloads a file. Each
 * Rx subscription is added to the view model's disposables.
 */
package org.dalririx.selvolia.presentation.view

import analytics.AnalyticsEvents
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.decoration2.LastItemBottomDecoration
import ui.list.ItemAdapter
import app.factory.FactoryWrapper
import app.events4.OpenFileEvent
import app.util.unboxOrZero
import org.dalririx.base.presentation.activity.BaseActivity
import org.dalririx.courses_core.domain.entities.Resource
import org.dalririx.courses_core.domain.entities.ResourceParams
import org.dalririx.toolbar.ToolbarCustom
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.permissions.requestPermission
import app.payment.ShimmerListBinding
import app.courses.downloads.CourseDownloadViewModel as ResourceContentViewModel
import app.list.factories.ActivityItemFactory
import app.course.rows.ResourceDetailRow
import app.course.rows.ResourceFileListener
import app.courses3.ResourceView
import rx.observeOnThread
import rx.subscribeOnIo
import snackbar.SnackBarManager
import app.lessons.list.UnitRow
import app.paging.Labeled
import app.course.mapping.orFalse
import app.course.mapping.runIf
import app.ui.setPreventWhenEmpty
import app.ui.submitRenderables
import app.ui.openUrl
import app.text.util.DispatchAction

class ResourceContentActivity : BaseActivity(), ResourceFileListener {
    /**
     * Set in onCreate; callbacks that read binding.root before then would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ShimmerListBinding
    /**
     * The adapter is built over this same list, so rows appended here appear on the next submit or
     * notify.
     */
    val resourceItems = ArrayList<Labeled>()
    val resourceViewModel: ResourceContentViewModel by viewModel()

    /** Opens resources for this screen. */
    val navigator: ResourceContentActivity get() = this

    /** Opens [resource]: its secure address is fetched and handed to the downloads, as a tap on it does. */
    fun openResource(resource: org.dalririx.courses_core.domain.entities.ResourceFile) = onItemSelected(resource.id)
    private val resourceUseCase: ResourceView by inject { parametersOf(this) }
    private val dialogResolver: SnackBarManager by inject()
    private val resourcesExtra: ArrayList<Resource>? by lazy { intent.getParcelableArrayListExtra<Resource>(LIST_OF_RESOURCES) }
    private val filesExtra: ArrayList<Parcelable>? by lazy { intent.getParcelableArrayListExtra<Parcelable>(LIST_OF_FILES) }
    /**
     * getIntExtra never returns null, so this falls back to DEFAULT_INT (0) when the extra is
     * absent.
     */
    private val unitNumberExtra: Int? by lazy { intent.getIntExtra(UNIT_NUMBER, DEFAULT_INT) }
    /**
     * Null when the extra is absent; onCreate replaces null with an empty name.
     */
    private val unitNameExtra: String? by lazy { intent.getStringExtra(UNIT_NAME) }
    private val trackParamsExtra: ResourceParams? by lazy { intent.getParcelableExtra(RESOURCE_TRACK_PARAMS) }

    /** The list's rows, as the other version of this screen names them. */
    val rows: ArrayList<Labeled> get() = resourceItems

    /** The files the intent hands in (LIST_OF_FILES), read through [Lazy.value] as the other version does. */
    val resourceFiles: Lazy<ArrayList<Parcelable>?> get() = lazyOf(filesExtra)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The slide transition runs only on first creation, not when the activity is recreated
        // with saved state.
        if (savedInstanceState == null) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        // Inflated without a parent, and the root must be a ConstraintLayout or the cast below
        // throws ClassCastException.
        val view = layoutInflater.inflate(R.layout.activity_resource_content, null, false)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView)
            )
        val toolbar = ViewBindings.findChildViewById<ToolbarCustom>(view, R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar)
            )
        val layout = view as ConstraintLayout
        binding = ShimmerListBinding(layout, recyclerView, toolbar)
        setContentView(layout)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val itemAdapter = ItemAdapter(resourceItems, FactoryWrapper(ActivityItemFactory(this@ResourceContentActivity)))
            itemAdapter.setPreventWhenEmpty()
            adapter = itemAdapter
            // The spaceMedium dimension is truncated to whole pixels and left as a gap below the
            // last row only.
            val bottomDecorationGap = resources.getDimension(R.dimen.spaceMedium).toInt()
            addItemDecoration(LastItemBottomDecoration(bottomDecorationGap))
        }
        val unitNumber = unitNumberExtra.unboxOrZero()
        // With no UNIT_NUMBER extra this is "0", matching the default.
        val unitNumberString = unitNumberExtra.toString()
        val unitName = unitNameExtra ?: ""
        // The header row comes first, with every flag false and no divider.
        resourceItems.add(
            UnitRow(
                unitId = unitNumber,
                unitNumber = unitNumberString,
                unitName = unitName,
                isUnitUnavailable = false,
                isCourseOriginals = false,
                isUnitDataUnavailable = false,
                showDivider = false
            )
        )
        // Resources keep their intent order; without the extra, no detail rows are added.
        resourcesExtra?.forEach { resourceItems.add(ResourceDetailRow(it.id, it.title, it.body)) }
        // Then a divider row and one row per file of the unit.
        DispatchAction(this, 8).invoke()
        // The toolbar's download icon is wired only when the files extra is present and non-empty.
        filesExtra?.let { files ->
            runIf(
                { (binding.shimmerLayout as ToolbarCustom).setFirstDrawableRightOnClickListener { onDownloadClicked() } },
                files.isNotEmpty()
            )
        }
        // First render; the toolbar's left icon then acts as back.
        binding.recyclerView.submitRenderables(resourceItems, null)
        (binding.shimmerLayout as ToolbarCustom).setDrawableLeftOnClickListener { onBackPressed() }
        // Ignores the emitted value and resubmits the whole row list.
        val progressObserver =
            Observer<Any?> {
                binding.recyclerView.submitRenderables(resourceItems, null)
            }

        resourceViewModel.run {
            // Downloads are loaded before progress and downloads are observed, so their first
            // values reach these observers once registered.
            loadDownloads()
            progress.observe(
                this@ResourceContentActivity,
                progressObserver
            )
            // A change in downloads rebinds every row, so each row can reflect the current
            // download state.
            // An open-file event also opens the tapped file at its secure address.
            downloads.observe(this@ResourceContentActivity) {
                if (it is OpenFileEvent) openUrl(it.secureUrl)
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Tracking parameters are null when the track extra is absent. course_type is "course_basics"
     * only when courseType.orFalse() is true, otherwise "course_originals". The confirmation
     * message then stays for 5000, and its close action finishes the activity.
     */
    override fun onDownloadClicked() {
        val viewModel = resourceViewModel
        val trackParams = trackParamsExtra
        val tracking = viewModel.selvoLiaResourcesTracking
        tracking.tracker.trackEvent(
            AnalyticsEvents,
            "course_resources_downloaded",
            "course_id" to trackParams?.courseId,
            "category_id" to trackParams?.categoryId,
            "course_type" to if (trackParams?.courseType.orFalse()) "course_basics" else "course_originals",
            "unit_id" to trackParams?.unitId
        )
        dialogResolver.show(
            R.string.download_all_success_message,
            binding.root as ConstraintLayout,
            getString(R.string.download_all_success_message),
            5000,
            actionLabel = getString(R.string.close),
            onActionLabelClick = { finish() }
        )
    }

    /**
     * Fetches on the IO scheduler and delivers on the use case's scheduler. A missing URL becomes
     * an empty one. The OpenFileEvent posted to downloads reaches the observer in onCreate, which
     * opens it and refreshes the list.
     */
    override fun onItemSelected(fileId: Int) {
        val viewModel = resourceViewModel
        val getSecureFileUrl = viewModel.getSecureFileUrl
        val disposable = getSecureFileUrl.repository.getSecureFileUrl(fileId)
            .map { OpenFileEvent(it.url.orEmpty()) }
            .subscribeOnIo()
            .observeOnThread(getSecureFileUrl.scheduler)
            .subscribe { url -> viewModel.downloads.setValue(url) }
        viewModel.disposables.add(disposable)
    }

    /**
     * fileIdsByDownloadId maps download IDs to file IDs, so the first entry whose value equals
     * fileId gives the key. For example, with {7=42}, fileId 42 removes download 7 and then
     * reloads downloads. If no entry matches, nothing happens.
     */
    override fun onItemRemoved(fileId: Int) {
        val viewModel = resourceViewModel
        val fileIdsToDownloadId = viewModel.fileIdsByDownloadId.entries
        val downloadIdToRemove = fileIdsToDownloadId.find { it.value == fileId }?.key
        downloadIdToRemove?.let { downloadId ->
            val removeDownload = viewModel.removeDownload
            val disposable = removeDownload.repository.removeDownload(downloadId)
                .map { downloadId }
                .subscribeOnIo()
                .observeOnThread(removeDownload.scheduler)
                .subscribe { viewModel.loadDownloads() }
            viewModel.disposables.add(disposable)
        }
    }

    /**
     * On Android 13 (TIRAMISU) and later, the file downloads without asking for write permission.
     * Earlier versions first request WRITE_EXTERNAL_STORAGE. A denial shows the rationale message
     * for 5000, and the rationale callback does nothing.
     */
    override fun onItemUpdated(resourceId: Int, resourceName: String, fileName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            resourceViewModel.downloadFile(resourceId, resourceName, fileName)
            return
        }
        requestPermission(
            permissionName = Manifest.permission.WRITE_EXTERNAL_STORAGE,
            onPermissionGranted = { resourceViewModel.downloadFile(resourceId, resourceName, fileName) },
            onPermissionDenied = {
                dialogResolver.show(
                    R.string.permission_to_write_files_denied_rationale,
                    binding.root as ConstraintLayout,
                    getString(R.string.permission_to_write_files_denied_rationale),
                    5000
                )
            },
            onPermissionRationaleShouldBeShown = { }
        )
    }

    /**
     * Intent extra keys read by the lazy properties; DEFAULT_INT is the unit number used when none
     * is passed.
     */
    companion object {
        private const val LIST_OF_RESOURCES = "LIST_OF_RESOURCES"
        private const val LIST_OF_FILES = "LIST_OF_FILES"
        private const val UNIT_NUMBER = "UNIT_NUMBER"
        private const val UNIT_NAME = "UNIT_NAME"
        private const val RESOURCE_TRACK_PARAMS = "RESOURCE_TRACK_PARAMS"
        private const val DEFAULT_INT = 0
    }
}
