/*
 * Shows one course's presentation as a vertical list and sends what the user does in that list to
 * a presenter taken from the host activity's Koin scope. The view is inflated in onCreateView, the
 * list and observers are set up in onViewCreated, and the binding is cleared in onDestroyView.
 * Course data comes from the activity-scoped landing view model: each LoadData state goes to the
 * course view model's showCourse, and that model's ui states and effects are then rendered here.
 * Purchase states go to the presenter. Most item callbacks log an analytics event built from the
 * current course, if one is set, and then hand navigation or dialogs to the presenter.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package org.dalririx.courses_landing.course_presentation.presentation.view

import app.adapters.CallbackDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.list.ItemAdapter
import analytics.DefaultAnalytics
import billing.BillingManager
import bottomsheet.ActionItem
import app.coursereview.CoursePresentationActions
import app.course.mapping.CommonUtils
import databinding.CoursePresentationBinding
import app.util.unboxOrZero
import app.factory.FactoryWrapper
import app.viewholder2.HolderFactory
import app.course.item.IndexListener
import app.course.mapper.CourseUtils
import courses.landing.view.CoursesLandingView
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.base.presentation.fragment.BaseFragment
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_landing.R
import org.dalririx.courses_landing.course_presentation.presentation.dialogs.CourseReviewOptionsDialog
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pricing.PriceConverter
import app.mivero.CoursePurchaseViewModel
import app.actions4.ReportAction
import snackbar.SnackBarManager
import app.course.projects.TeacherBioParams
import util.text.TextUtils2 as TextUtils
import app.course4.ContentTab
import app.course4.CourseLabelHolder
import app.course4.LandingCourseParams
import app.course4.PageType
import app.course4.RecommendedModuleParams
import app.course4.TrackingSource
import app.ui.setPreventWhenEmpty
import app.ui.showAlertDialog
import app.coursepage.MiveRoViewModel
import app.mivero.MiveRoViewModel as LandingViewModel
import app.action.LoadData
import app.dispatch2.EventDispatchLambda
import coursepresentation.CoursePresentationState
import app.action.PurchaseState as PurchaseFlowState

class CoursePresentationFragment :
    BaseFragment(),
    IndexListener,
    CoursePresentationActions {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    var binding: CoursePresentationBinding? = null
    /** The binding, under the name the presentation state callback reads it by. */
    val viewBinding: CoursePresentationBinding? get() = binding

    // Resolved from the host activity's scope, with the activity as parameter
    val presenter: CoursesLandingView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Because the delegate is lazy, the first read must happen while the fragment is attached,
        // or requireActivity throws. The resolved instance is then kept for the fragment's
        // lifetime.
        requireActivity().getKoinScope().get(CoursesLandingView::class, null) { parametersOf(requireActivity()) }
    }

    /**
     * Scoped to this fragment, unlike the purchase and landing view models, which are shared
     * through the activity.
     */
    val courseViewModel: MiveRoViewModel by viewModel()
    private val purchaseViewModel: CoursePurchaseViewModel by activityViewModel()
    /** The landing's view model, scoped to the host activity: each course it loads fills this tab. */
    private val landingViewModel by activityViewModel<LandingViewModel>()
    /**
     * Read only in onPriceChanged, to pass the current billing readiness.
     */
    private val sessionManager: BillingManager by inject()
    val serviceClient: SnackBarManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.course_presentation, container, false)
        binding = CoursePresentationBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped here to stop it holding the
        // destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the binding is missing, NullBindingException is thrown, and neither the list nor the
        // observers are set up.
        binding?.let {
            setupRecyclerView(it.recyclerView)
        } ?: throw NullBindingException
        bindViewModel()
    }

    companion object {
        const val ZERO_VALUE = 0
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        // The adapter starts with an empty list. The holder factory gets this fragment as the item
        // listener, along with the view lifecycle owner.
        ItemAdapter(mutableListOf(), FactoryWrapper(HolderFactory(this, viewLifecycleOwner))).apply {
            setPreventWhenEmpty(this)
            recyclerView.adapter = this
        }
    }

    private fun bindViewModel() {
        // Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed, and
        // a recreated view does not get duplicate observers. Null states are skipped.
        courseViewModel.uiState.observe(viewLifecycleOwner) { screenState ->
            screenState?.let {
                when (screenState) {
                    is CoursePresentationState.Loaded -> {
                        // Loaded states are handed, with this fragment, to an EventDispatchLambda,
                        // while Error states go straight to the presenter.
                        EventDispatchLambda(this, 10).invoke(screenState)
                    }
                    is CoursePresentationState.Error -> {
                        presenter.showErrorMessage(screenState.error)
                    }
                }
            }
        }
        purchaseViewModel.purchase.observe(viewLifecycleOwner) { screenState ->
            when (screenState) {
                is PurchaseFlowState.Loaded -> {
                    presenter.onLoadedPurchase(screenState.data.purchaseIntent)
                }
                is PurchaseFlowState.Error -> {
                    // An error string that parses as an integer uses the Int overload of
                    // showErrorMessage, so "12" goes there. Any other text, such as "timeout",
                    // uses the String overload.
                    if (screenState.error.toIntOrNull() == null)
                        presenter.showErrorMessage(screenState.error) else presenter.showErrorMessage(screenState.error.toInt())
                }
            }
        }
        // Only LoadData states reach showCourse; any other landing state is ignored.
        landingViewModel.landingState.observe(viewLifecycleOwner) { (it as? LoadData)?.let(courseViewModel::showCourse) }
        courseViewModel.effects.observe(viewLifecycleOwner) { effect ->
            LandingPageEventHandler(this).onChanged(effect)
        }
    }

    override fun onCountdownFinished() {
        val viewModel = purchaseViewModel
        // A reload of the purchase view model is stored as its pending action before onConfirm is
        // called, so it is already in place by the time the presenter handles the confirm.
        viewModel.pendingAction = { viewModel.reload() }
        presenter.onConfirm()
    }

    override fun onCourseSelected(course: Course) {
        courseViewModel.let { viewModel ->
            viewModel.currentCourse?.let { currentCourse ->
                val clickEvent = CourseUtils.buildClickEvent(currentCourse, ContentTab.DESCRIPTION)
                viewModel.miveRoTracking.trackSeeMoreClicked(clickEvent)
            }
        }
        presenter.openCourse(course)
    }

    override fun onSeeMoreClicked(index: Int) {
        courseViewModel.let { viewModel ->
            viewModel.currentCourse?.let { currentCourse ->
                val clickEvent = CourseUtils.buildClickEvent(currentCourse, ContentTab.REVIEWS)
                viewModel.miveRoTracking.trackSeeMoreClicked(clickEvent)
            }
        }
        presenter.showCoursePrice(index)
    }

    override fun onBriraVioClick(type: String) {
        // Only text that is present is converted. Non-numeric text makes toInt throw
        // NumberFormatException.
        if (TextUtils.hasText(type)) {
            presenter.showErrorResource(type.toInt())
        }
    }

    override fun refresh() {
        // Despite its name, this only logs a projects_module_clicked event and reloads nothing. A
        // null area list is sent as an empty list.
        courseViewModel.let { viewModel ->
            viewModel.currentCourse?.let { currentCourse ->
                val projectsModuleParams = LandingCourseParams(
                    categoryId = currentCourse.mainCategory,
                    areaIds = currentCourse.area?.map { it.id.unboxOrZero() } ?: emptyList(),
                    courseId = currentCourse.id,
                    referrerPage = TrackingSource.LANDING_COURSE,
                    projectType = "course"
                )
                viewModel.miveRoTracking.analytics.track(
                    DefaultAnalytics,
                    "projects_module_clicked",
                    "category_id" to projectsModuleParams.categoryId,
                    "course_id" to projectsModuleParams.courseId,
                    "area_ids" to projectsModuleParams.areaIds,
                    "project_type" to projectsModuleParams.projectType,
                    "referrer_page" to projectsModuleParams.referrerPage?.toTrackingValue()
                )
            }
        }
    }

    override fun onLinkClick(link: String?) {
        link?.let {
            // The link is parsed as an Int resource id for the report dialog. A non-numeric link
            // throws NumberFormatException.
            showReportActionDialog(it.toInt())
        }
    }

    override fun onTextClick(value: String?) {
        value?.let {
            presenter.onValue(it)
        }
    }

    override fun onTeacherNameClick(teacherId: String) {
        // Handled the same way as a text click: the id is passed to presenter.onValue.
        presenter.onValue(teacherId)
    }

    override fun onBuyClicked() {
        // Shows only a fixed three-string alert. No purchase is started here.
        requireContext().showAlertDialog(
            title =getString(R.string.on_buy_alert_message_title),
            text =getString(R.string.on_buy_alert_message_content),
            buttonText =getString(R.string.on_buy_alert_message_button)
        )
    }

    override fun onPageChanged(page: Int) {
        courseViewModel.let { viewModel ->
            viewModel.currentCourse?.let { currentCourse ->
                val projectsModuleParams = RecommendedModuleParams(
                    courseId = currentCourse.id,
                    categoryId = currentCourse.mainCategory,
                    pageType = PageType.COURSE_LANDING,
                    carouselPosition = page + 1
                )
                viewModel.miveRoTracking.analytics.track(
                    DefaultAnalytics,
                    "recommended_module_clicked",
                    "category_id" to projectsModuleParams.categoryId,
                    "course_id" to projectsModuleParams.courseId,
                    "page_type" to projectsModuleParams.pageType,
                    "carousel_position" to projectsModuleParams.carouselPosition
                )
            }
        }
    }

    override fun onTeacherBioParamsChanged(params: TeacherBioParams) {
        courseViewModel.let { viewModel ->
            viewModel.currentCourse?.let { currentCourse ->
                val teacherParams = LandingCourseParams(
                    categoryId = currentCourse.mainCategory,
                    courseId = currentCourse.id,
                    price = PriceConverter.retailPrice(currentCourse.realTierUSA?.retailPrice),
                    salePrice = PriceConverter.retailPrice(currentCourse.tierInAppUSA?.retailPrice),
                    referrerPage = TrackingSource.LANDING_COURSE,
                    courseType = CourseLabelHolder.labelFunction(
                        CommonUtils.orFalse(currentCourse.isBasic),
                        CommonUtils.orFalse(currentCourse.isSpecialization),
                        CommonUtils.orFalse(currentCourse.isGuidedProject)
                    )
                )
                viewModel.miveRoTracking.analytics.track(
                    DefaultAnalytics,
                    "teacher_module_clicked",
                    "category_id" to teacherParams.categoryId,
                    "course_id" to teacherParams.courseId,
                    "course_type" to teacherParams.courseType,
                    "price" to teacherParams.price,
                    "sale_price" to teacherParams.salePrice,
                    "referrer_page" to teacherParams.referrerPage?.toTrackingValue()
                )
            }
        }
        // The bundle offer is shown whether or not a current course exists to track.
        presenter.showBundleOffer(params)
    }

    private fun showReportActionDialog(resourceId: Int) {
        val context = requireContext()
        // A single ReportAction is turned into an ActionItem, with its title resolved to a string
        // from this context.
        val actions = listOf(ReportAction).map { action ->
            ActionItem(action.icon, context.getString(action.title), action.key)
        }

        // Created by reflection, which needs a public no-argument constructor. The actions and
        // resource id go in the arguments, which the framework saves with the fragment state.
        val dialog = CourseReviewOptionsDialog::class.java.newInstance().apply {
            arguments = bundleOf(
                "ACTIONS_PARAM" to actions,
                "RESOURCE_ID_PARAM" to resourceId
            )
        }
        dialog.apply {
            // The fragment reference and the listener are plain fields, set after the arguments
            // and before show.
            presentationFragment = this@CoursePresentationFragment
            val fragmentManager = this@CoursePresentationFragment.requireActivity().supportFragmentManager
            // A report is confirmed, then sent; every action dismisses the dialog that owns it.
            listener = CallbackDispatcher(this, 4)
            // Shown on the activity's fragment manager rather than this fragment's child manager,
            // under a fixed tag.
            show(fragmentManager, "COURSE_REVIEW_OPTIONS_DIALOG")
        }
    }


    override fun onPriceChanged(itemId: String, orderId: String) {
        // Billing readiness is read at the moment of the call and passed along with both ids.
        purchaseViewModel.setItemOrderId(itemId, orderId, sessionManager.isBillingReady())
    }
}
