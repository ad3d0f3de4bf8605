/*
 * Shows the user's courses in a list and handles taps on its rows. onViewCreated looks its views
 * up by hand and fills the RecyclerView through an ItemAdapter. It then observes the
 * MyCoursesViewModel's state, actions and events for the view's lifecycle, gives the
 * RatingFlowPresenter its view model, listener and fragment manager, and subscribes to the view
 * model's update stream. onDestroyView drops these view-bound links so a recreated view does not
 * keep the old ones. Row callbacks look the row up in the current state and pass course and
 * category ids to the view models; certificate taps open a DownloadCertificateDialog.
 */
package org.dalririx.mycourses.presentation.views

import app.tracking7.AnalyticsListener
import projectviewer.callbacks.ProjectViewerCallback
import app.mycourses.actions.ActionSheetClickListener
import certificates.DialogCallback
import app.course.mapping.CommonUtils
import app.evdano.CourseCategoryView
import databinding.ManageSubscriptionMainBinding
import app.decoration2.LastItemBottomDecoration
import dispatch.DispatchingCallback
import errors.ErrorCallback
import events.EventLambda
import app.factory.FactoryWrapper
import app.ui.handlers.ViewActionHandler
import app.lesson.adapter.LessonViewHolderFactory
import ui.list.ItemAdapter
import app.observers.DispatchingObserver
import app.ratings.ProactiveRatingsViewModel
import ratings.RatingFlowPresenter
import render.RenderLambda
import app.course4.PageType
import listeners.Adapters
import listeners.AlertDialogs
import listeners.StatusBarStyle
import analytics.UiActionLambda
import projects3.ProjectMenuBinding
import app.paging.Labeled
import app.downloads.viewmodel.MyCoursesViewModel
import courses.mycourses.MyCourseRow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.koin.core.parameter.parametersOf

import org.dalririx.base.presentation.fragment.BaseFragment
import org.dalririx.buttons.PrimaryButton
import org.dalririx.download_certificates.presentation.dialog.DownloadCertificateDialog
import org.dalririx.mycourses.R

class MyCoursesFragment : BaseFragment(), AnalyticsListener,
    RatingFlowPresenter.Listener {
    /**
     * Resolved once from the activity's Koin scope with the activity as parameter, so the first
     * read must come while the fragment is attached. A null result makes the ?. calls below do
     * nothing.
     */
    val downloadsViewModel: CourseCategoryView? by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        DownloadsViewModelProvider(this, null, ActivityProvider(this))
    )
    /**
     * Resolved from the fragment's Koin scope with parametersOf(activity). activity is read
     * without a check here, so a read before attach passes null.
     */
    private val certificateController: RatingFlowPresenter by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        CertificateControllerProvider(this, null) { parametersOf(activity) }
    )
    /**
     * Kept in this fragment's own ViewModelStore. NONE skips locking, so it must be read from one
     * thread, as the lifecycle callbacks here are.
     */
    private val certificatesViewModel: ProactiveRatingsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        CertificatesViewModelProvider(this, null, FragmentProvider(this), null, null)
    )
    /**
     * Also kept in this fragment's ViewModelStore, so it outlives each view. That is why the
     * subscription made on it in onViewCreated is removed by hand.
     */
    val myCoursesViewModel: MyCoursesViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        MyCoursesViewModelProvider(this, null, OwnerProvider(this), null, null)
    )

    /**
     * Set only once every required view is found, and cleared in onDestroyView.
     */
    var binding: ManageSubscriptionMainBinding? = null
    var certificateDialog: DownloadCertificateDialog? = null
    /**
     * Set in onViewCreated and reset to null in onDestroyView, so each subscription is disposed at
     * most once.
     */
    private var disposeUpdates: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_my_courses, container, false)
    }

    override fun onDestroyView() {
        // Drops what onViewCreated set up: the binding, the update subscription, and then each
        // reference the rating presenter was given, all before the base class runs.
        binding = null
        disposeUpdates?.invoke()
        disposeUpdates = null
        // Reading certificateController here resolves it if nothing has yet, so the clearing
        // always has an instance to work on.
        val controller = certificateController
        controller.viewModel = null
        controller.listener = null
        controller.fragmentManager = null
        controller.dialog = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The status bar style is applied again only when the fragment becomes visible, since the
        // call is guarded by !hidden.
        CommonUtils.runIf(StatusBarStyle.Apply(true, 2131100382, this), !hidden)
    }

    override fun onResume() {
        super.onResume()
        val viewModel = myCoursesViewModel
        val hidden = isHidden
        // The view-model action and the course refresh pass the same visibility test, so resuming
        // while hidden leaves the list as it was.
        CommonUtils.runIf(ViewActionHandler(viewModel, 11), !hidden)
        val visible = !isHidden
        CommonUtils.runIf({ myCoursesViewModel.refreshMyCourses() }, visible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the header and the list by hand, failing when a required view is missing.
        var missingId = 2131362560
        // missingId and headerMissingId always hold the id being checked, so a failed lookup falls
        // through to the throw that names it. A missing header throws at the end with 2131362560.
        // A missing header child throws from the header's resources with that child's id. A
        // missing list throws with 2131362763.
        val header = CommonUtils.findChildViewById<View>(view, 2131362560)
        if (header != null) {
            var headerMissingId = 2131362313
            if (CommonUtils.findChildViewById<TextView>(header, 2131362313) != null) {
                headerMissingId = 2131362314
                if (CommonUtils.findChildViewById<TextView>(header, 2131362314) != null) {
                    headerMissingId = 2131362492
                    if (CommonUtils.findChildViewById<ImageView>(header, 2131362492) != null) {
                        // The header itself must be a ConstraintLayout, or this cast throws before
                        // the remaining checks run.
                        val headerLayout = header as ConstraintLayout
                        headerMissingId = 2131363006
                        val button = CommonUtils.findChildViewById<PrimaryButton>(header, 2131363006)
                        if (button != null) {
                            headerMissingId = 2131363186
                            if (CommonUtils.findChildViewById<ConstraintLayout>(header, 2131363186) != null) {
                                val headerBinding = ProjectMenuBinding(headerLayout, 2, button)
                                missingId = 2131362763
                                val myCoursesList = CommonUtils.findChildViewById<RecyclerView>(view, 2131362763)
                                if (myCoursesList != null) {
                                    val root = view as ConstraintLayout
                                    binding = ManageSubscriptionMainBinding(3, headerBinding, myCoursesList, false)
                                    myCoursesList.setHasFixedSize(true)
                                    val context = myCoursesList.context
                                    myCoursesList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                                    val items = ArrayList<Labeled>()
                                    val holderFactory = LessonViewHolderFactory(this)
                                    val factoryWrapper = FactoryWrapper(holderFactory)
                                    // The adapter starts with no items and is configured before it
                                    // is attached to the list.
                                    val itemAdapter = ItemAdapter(items, factoryWrapper)
                                    Adapters.setPreventWhenEmpty(itemAdapter)
                                    myCoursesList.adapter = itemAdapter
                                    // getDimension gives pixels as a float and toInt truncates, so
                                    // 24.75 px becomes 24 px of spacing.
                                    val lastItemBottomPadding = myCoursesList.resources.getDimension(R.dimen.reasonably_large_margin).toInt()
                                    myCoursesList.addItemDecoration(LastItemBottomDecoration(lastItemBottomPadding))

                                    // loadCourses runs before the observers are added. LiveData
                                    // hands an active observer its latest value when it registers,
                                    // so a state set during the load still reaches the screen.
                                    myCoursesViewModel.loadCourses()
                                    // Each observer is tied to viewLifecycleOwner, so LiveData
                                    // removes it when the view is destroyed and a recreated view
                                    // registers fresh ones.
                                    myCoursesViewModel.state.observe(viewLifecycleOwner, FunctionObserver(RenderLambda(this, 21)))
                                    myCoursesViewModel.actions.observe(viewLifecycleOwner, FunctionObserver(EventLambda(this, 21)))
                                    myCoursesViewModel.events.observe(viewLifecycleOwner, FunctionObserver(UiActionLambda(this, 20)))

                                    val controller = certificateController
                                    val ratingsViewModel = certificatesViewModel
                                    val owner = viewLifecycleOwner
                                    val fragmentManager = parentFragmentManager
                                    // The presenter gets its view model, listener and fragment
                                    // manager before the actions observer is added and before
                                    // showRatingIfEligible runs, so it can act on either at once.
                                    controller.viewModel = ratingsViewModel
                                    controller.listener = this
                                    controller.fragmentManager = fragmentManager
                                    val ratingsObserver = DispatchingObserver(controller, 5)
                                    if (owner != null) {
                                        val ratingActions = ratingsViewModel.actions
                                        if (ratingActions != null) {
                                            ratingActions.observe(owner, ratingsObserver)
                                        }
                                    }
                                    // Two watched lessons and a week since the last prompt offer the rating prompt.
                                    controller.showRatingIfEligible()

                                    val viewModel = myCoursesViewModel
                                    val disposable = viewModel.updatesSource.observeUpdates()
                                        .subscribe(DispatchingCallback(viewModel, 15), ErrorCallback(viewModel, 24))
                                    // The subscription is held by the view model's disposables,
                                    // and also released when this view is destroyed.
                                    viewModel.disposables.add(disposable)
                                    // The lambda captures this view's own subscription, so it
                                    // disposes that one only.
                                    disposeUpdates = {
                                        disposable.dispose()
                                        viewModel.disposables.remove(disposable)
                                    }
                                    return
                                }
                                // Reached only when the list lookup fails; the name comes from the
                                // root view's resources.
                                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                            }
                        }
                    }
                }
            }
            // Reached when any header child is missing; headerMissingId names the first absent
            // one, because the checks stop there.
            throw NullPointerException("Missing required view with ID: " + header.resources.getResourceName(headerMissingId))
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onEventTracked(productId: Int, metadata: Map<String, Any?>) {
        // Both entries must be present with these types, or the cast throws; onCertificateClicked
        // builds a map that meets this.
        val categoryId = metadata["CATEGORY_ID"] as Int
        val certificate = metadata["CERTIFICATE"] as String
        val dialog = DownloadCertificateDialog.newInstance(requireContext())
        dialog.listener = ActionSheetClickListener(this, productId, categoryId, certificate)
        // The dialog is shown on the activity's fragment manager rather than this fragment's own,
        // and is kept in certificateDialog.
        dialog.show(requireActivity().supportFragmentManager, DownloadCertificateDialog.Companion::class.java.simpleName)
        certificateDialog = dialog

        // Tracking runs after the dialog is shown, with the same product and category ids.
        myCoursesViewModel
            .commonDownloadsTracking.trackCertificate(PageType.MY_COURSES, productId, categoryId)
    }

    override fun onItemClicked(id: Long) {
        myCoursesViewModel.selectItem(id)
    }

    override fun onProductClicked(productId: Int) {
        // The activity-scoped view model is told first when it exists; the course selection always
        // follows.
        downloadsViewModel?.onProgress(productId)
        myCoursesViewModel.onCourseSelected(productId)
    }

    override fun onCourseCategoryClicked(productId: Int, categoryId: Int) {
        downloadsViewModel?.showPageRange(productId, categoryId)
        myCoursesViewModel.onCourseSelected(productId)
    }

    override fun onComplete() {
        val activity = requireActivity()
        val title = getString(R.string.artwork_c_ln3)
        val message = getString(R.string.ratings_app_rate_limit_title)
        val cta = getString(R.string.ratings_app_rate_limit_cta)
        AlertDialogs.show(activity, title, message, cta, DialogCallback.INSTANCE, null, null, 240)
    }

    override fun onFinished() {
        // CourseCategoryView is used here as a ProjectViewerCallback, and a null view model skips
        // the dismissal.
        val callback: ProjectViewerCallback? = downloadsViewModel
        callback?.dismissDialog()
    }

    /** The My courses row at [position] of the list, as the view model's state holds it. */
    private fun rowAt(position: Int): MyCourseRow? =
        myCoursesViewModel.state.value?.items?.getOrNull(position) as? MyCourseRow

    /** A tap on an active course's row: the course player, with the course's category. */
    override fun onCourseClicked(position: Int) {
        // Routed through onCourseCategoryClicked so both view models hear of the tap. A position
        // outside the state's items, such as 5 with three items, or an item that is not a
        // MyCourseRow, does nothing.
        rowAt(position)?.let { onCourseCategoryClicked(it.courseId, it.categoryId) }
    }

    override fun onRetryClicked(position: Int) {
        // The position is ignored; a retry reloads the whole list.
        myCoursesViewModel.refreshMyCourses()
    }

    override fun onUnavailableCourseClicked(position: Int) {
        // Unlike onCourseClicked, only the my-courses view model is told, not the activity-scoped
        // one.
        rowAt(position)?.let { myCoursesViewModel.onCourseSelected(it.courseId) }
    }

    override fun onCertificateClicked(position: Int) {
        val row = rowAt(position) ?: return
        // The keys match what onEventTracked reads, so the row's category id and certificate URL
        // reach the dialog and tracking unchanged; an unknown position returns early.
        onEventTracked(row.courseId, mapOf("CATEGORY_ID" to row.categoryId, "CERTIFICATE" to row.certificateUrl))
    }

    override fun onDownloadClicked(row: MyCourseRow) {
        // Handled like a course tap, but with the row given directly instead of looked up by
        // position.
        onCourseCategoryClicked(row.courseId, row.categoryId)
    }
}
