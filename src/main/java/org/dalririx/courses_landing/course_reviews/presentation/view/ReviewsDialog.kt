/*
 * Shows the reviews of one course in a dialog styled as a bottom sheet, filling a vertical list
 * from a Koin-provided view model. onCreateView inflates the layout and stores the list and
 * toolbar in the binding holder. onViewCreated reads them back to attach the adapter, the
 * load-more listener, the toolbar click handler and the reviews observer, then asks for the first
 * load. That order matters: onViewCreated throws NullBindingException if binding is still null,
 * and onDestroyView clears it again. Non-null strings passed to onValue are forwarded to the
 * activity-scoped CoursesLandingView.
 */
package org.dalririx.courses_landing.course_reviews.presentation.view

import ui.adapter.ViewHolderFactory
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.mapping.CommonUtils
import app.callbacks.AdCallbackHandler
import app.dispatch2.ScreenActionHandler
import app.util.orZero
import app.factory.FactoryWrapper
import courses.landing.view.CoursesLandingView
import ui.list.ItemAdapter
import app.observers.DispatchingObserver
import app.paging.Labeled
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.components.dialogs.BasicDialog
import org.dalririx.courses_landing.R
import org.dalririx.toolbar.ToolbarCustom
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import review.ReviewsView
import app.reviews2.ReviewsViewModel
import app.ui.addLoadMoreListener
import app.ui.setBottomSheetLayout
import app.ui.setPreventWhenEmpty

class ReviewsDialog : BasicDialog(), ReviewsView {

    private val viewModel by viewModel<ReviewsViewModel>()

    /** The reviews' view model, handed out lazily to the dialog's callbacks. */
    val reviewsViewModel: Lazy<ReviewsViewModel> = lazy { viewModel }

    /**
     * Read on first use, so the arguments must be set before onViewCreated runs; requireArguments
     * throws if there are none, and a missing key reads as 0 from getInt.
     */
    val courseId by lazy { requireArguments().getInt(CommonUtils.COURSE_ID_KEY) }

    // Resolved from the hosting activity's scope, with the activity as parameter
    private val coursesLandingView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        requireActivity().get<CoursesLandingView> { parametersOf(requireActivity()) }
    }

    /**
     * Holds the list and toolbar found in onCreateView; it is non-null only from then until
     * onDestroyView.
     */
    var binding: AdCallbackHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies the style when the dialog is built, so it has to be set here,
        // before onCreateDialog runs.
        setStyle(STYLE_NORMAL, R.style.Theme_Dalririx_NoActionBar)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Without a context the dimension lookup gives null, and orZero turns that into a corner
        // radius of 0.
        dialog.setBottomSheetLayout(
            context?.resources?.getDimension(R.dimen.top_corner_radius_bottom_sheet).orZero()
        )
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.dialog_reviews, container, false)
        val reviewsList = root.findViewById<RecyclerView>(R.id.reviewsList)
        // Both required views are checked; a missing one ends in a NullPointerException naming its
        // resource, so the layout must keep both ids.
        if (reviewsList != null) {
            val toolbar = root.findViewById<ToolbarCustom>(R.id.toolbar)
            if (toolbar != null) {
                val layout = root as ConstraintLayout
                binding = AdCallbackHandler().apply {
                    target = reviewsList
                    data = toolbar
                }
                return layout
            }
            val missingId = R.id.toolbar
            throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId))
        }
        val missingId2 = R.id.reviewsList
        throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId2))
    }

    override fun onDestroyView() {
        // Dropped before calling super so the dialog holds no reference to the destroyed views.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: throw NullBindingException
        val content = binding.target as RecyclerView
        content.layoutManager = LinearLayoutManager(content.getContext(), LinearLayoutManager.VERTICAL, false)
        // The adapter starts from an empty list, and setPreventWhenEmpty is applied before the
        // adapter is attached.
        val items = ArrayList<Labeled>()
        val viewHolderFactory = ViewHolderFactory(this)
        val factory = FactoryWrapper(viewHolderFactory)
        val adapter = ItemAdapter(items, factory)
        adapter.setPreventWhenEmpty()
        content.adapter = adapter
        // A SimpleItemAnimator animator is kept with its change animations turned off. Any other animator type is replaced by
        // null, so the list runs without animation.
        val itemAnimator = content.getItemAnimator()
        val defaultItemAnimator = if (itemAnimator is SimpleItemAnimator) itemAnimator else null
        if (defaultItemAnimator != null) {
            defaultItemAnimator.supportsChangeAnimations = false
        }
        content.setItemAnimator(defaultItemAnimator)
        // Scrolling near the end calls onLastItemIsShow, which asks the view model to load again
        // for the same course.
        content.addLoadMoreListener(
            content.getLayoutManager() as LinearLayoutManager,
            ::onLastItemIsShow,
            7
        )
        (binding.data as ToolbarCustom).setDrawableLeftOnClickListener(
            { ScreenActionHandler(this, 13).invoke(it) }
        )
        // The observer is registered before loadReviews, so the first result reaches it.
        viewModel.reviews.observe(this, DispatchingObserver(this, 4))
        viewModel.loadReviews(courseId)
    }

    /**
     * Null values are dropped; the landing view is resolved only when the first non-null value
     * arrives.
     */
    override fun onValue(value: String?) {
        if (value != null) {
            coursesLandingView.onValue(value)
        }
    }

    private fun onLastItemIsShow() {
        viewModel.loadReviews(courseId)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
