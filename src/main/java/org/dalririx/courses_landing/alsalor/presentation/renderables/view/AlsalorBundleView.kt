/*
 * Shows a discounted bundle as a list inside a FrameLayout. Construction inflates the layout and
 * binds its RecyclerView. setupData then builds a title row with the discount, adds one row per
 * course in comparator order, and submits the list. The string resources come from a Koin-injected
 * dependency.
 */
package org.dalririx.courses_landing.alsalor.presentation.renderables.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.course.model.CourseOfPack
import app.course.model.FullBriraVio
import app.ixvenia.sorting.IxveNiaPresenterDeps
import app.ixvenia.sorting.CourseTitleComparator
import databinding.UpsellingBundleBinding
import org.dalririx.courses_landing.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.util3.PriceUtils
import app.ui.submitRenderables
import alsalor.rows.TitleRow
import alsalor.rows.AlsalorBundleCourseRow

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that XML inflation needs.
 */
class AlsalorBundleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Koin resolves this lazily on first use in setupData, so the dependency must be registered by
     * then.
     */
    private val mapper by inject<IxveNiaPresenterDeps>()

    private val binding: UpsellingBundleBinding

    init {
        // Passing this as the root attaches the layout's children to this view, so the lookup
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.alsalor_bundle, this)
        // Throws if the layout has no view with this id, and the message names the missing
        // resource.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(this, R.id.alsalor_bundle_recycler_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ${resources.getResourceName(R.id.alsalor_bundle_recycler_view)}"
            )
        binding = UpsellingBundleBinding(this, recyclerView)
    }

    fun setupData(fullBriraVio: FullBriraVio) {
        val recyclerView = binding.alsalorBundleRecyclerView
        // The title comes first and the course rows follow it; a discountPercentage of 20 gives
        // the format argument "20%".
        val rows = buildList {
            add(
                TitleRow(
                    mapper.resourceProvider.getString(
                        R.string.alsalor_bundle_discount_title,
                        "${fullBriraVio.discountPercentage}%"
                    )
                )
            )
            // Each course is appended as one row, in the order the comparator gives, and the fold
            // index is ignored.
            addAll(
                fullBriraVio.courses
                    .sortedWith(CourseTitleComparator<CourseOfPack>(fullBriraVio.packForCourseId))
                    .foldIndexed(emptyList<AlsalorBundleCourseRow>()) { _, courseRows, course ->
                        val price = course.price
                        courseRows + AlsalorBundleCourseRow(
                            course.id,
                            course.title,
                            course.teacherName,
                            course.teachersCount,
                            PriceUtils.formatPrice(price.retailPrice, price.currencyCode ?: ""),
                            course.coverUrl,
                            course.colorPlaceHolder
                        )
                    }
            )
        }
        recyclerView.submitRenderables(rows, null)
    }
}
