/*
 * Binds a category landing header. The constructor adds the header layout's children to this view,
 * and onFinishInflate checks that every required child id is present and builds the binding from
 * the root, title, shimmer, two value texts and bottom view. It throws if any child is missing.
 * bind then switches between a loading look and a loaded look from the given state. Because
 * binding is lateinit and only onFinishInflate assigns it, bind must not run before inflation has
 * finished.
 */
package org.dalririx.categories_landing.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.viewmodel.CategoryCoursesCountViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import landingbinding.CategoriesLandingHeaderInfoBinding

class ElveMexHeaderInfoView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Backing field for viewModel; in this class nothing else reads or writes it.
     */
    private var headerPresenter: CategoryCoursesCountViewModel? = null

    /** The view model whose course count the header shows. */
    var viewModel: CategoryCoursesCountViewModel?
        get() = headerPresenter
        set(value) {
            headerPresenter = value
        }
    /**
     * Assigned only once every required child has been found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CategoriesLandingHeaderInfoBinding

    /**
     * Receives the selected category's id and name when the bottom view is tapped.
     */
    interface ItemSelectListener {
        fun onItemSelected(
            position: Int,
            value: String
        )
    }

    private companion object {
        /**
         * Id passed to the listener when the header has no id.
         */
        const val DEFAULT_VALUE = 0
    }

    init {
        // The layout is inflated with this view as root, so its children sit directly in this
        // ConstraintLayout, which is why the lookups below search this view.
        inflate(context, R.layout.categories_landing_header_info, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Every child view is required; the id of the first missing one is reported.
        val missingId = run {
            val title = ViewBindings.findChildViewById<TextView>(this, 2131362041) ?: return@run 2131362041
            // Lookups whose result is discarded only check that the view exists; the binding keeps
            // just the title, shimmer, two values and bottom view.
            ViewBindings.findChildViewById<TextView>(this, 2131362042) ?: return@run 2131362042
            ViewBindings.findChildViewById<TextView>(this, 2131362043) ?: return@run 2131362043
            ViewBindings.findChildViewById<TextView>(this, 2131362044) ?: return@run 2131362044
            ViewBindings.findChildViewById<Guideline>(this, 2131362045) ?: return@run 2131362045
            ViewBindings.findChildViewById<Guideline>(this, 2131362046) ?: return@run 2131362046
            val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(this, 2131362048) ?: return@run 2131362048
            val firstValue = ViewBindings.findChildViewById<TextView>(this, 2131362049) ?: return@run 2131362049
            ViewBindings.findChildViewById<TextView>(this, 2131362050) ?: return@run 2131362050
            val secondValue = ViewBindings.findChildViewById<TextView>(this, 2131362051) ?: return@run 2131362051
            ViewBindings.findChildViewById<TextView>(this, 2131362052) ?: return@run 2131362052
            ViewBindings.findChildViewById<Guideline>(this, 2131362053) ?: return@run 2131362053
            ViewBindings.findChildViewById<Guideline>(this, 2131362055) ?: return@run 2131362055
            val bottomView = ViewBindings.findChildViewById<View>(this, 2131363248) ?: return@run 2131363248

            binding = CategoriesLandingHeaderInfoBinding(this, title, shimmerLayout, firstValue, secondValue, bottomView)
            // Returns from onFinishInflate itself, skipping the throw; the throw is reached only
            // when a lookup failed and run yielded that view's id.
            return
        }
        // getResourceName turns the missing id into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    /**
     * Shows the shimmer while the landing loads; once loaded, the category's name, and a tap on the
     * view under the counts hands the category to [listener].
     */
    fun bind(state: app.categories.ElveMexStateBase, listener: ItemSelectListener) {
        // A state that is neither subtype matches no branch and leaves the view unchanged.
        when (state) {
            is app.categories.ElveMexLoadingState -> {
                binding.shimmerLayout.visibility = View.VISIBLE
                binding.shimmerLayout.startShimmer()
            }
            is app.categories.ElveMexSuccessState -> {
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.visibility = View.GONE
                // The header is captured by the click lambda, so each successful bind replaces the
                // listener and later taps report the newest header.
                val header = state.header
                binding.title.text = header.name
                binding.bottomView.setOnClickListener {
                    // For example, a header with a null id and the name "Art" calls
                    // onItemSelected(0, "Art"), and a null name is sent as "".
                    listener.onItemSelected(header.id ?: DEFAULT_VALUE, header.name.orEmpty())
                }
            }
        }
    }
}
