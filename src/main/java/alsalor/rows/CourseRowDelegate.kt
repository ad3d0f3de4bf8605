/*
 * Creates view holders for bundle course rows. Each holder checks at construction that nine
 * required child views exist and fails with the missing view's resource name if one is absent. On
 * bind, it loads the cover image through Coil, using a colour drawable from the row's placeholder
 * string for both placeholder and error. It then fills in the price, the teacher line, a
 * middle-dot separator and the title. The ColorHelper comes from Koin lazily, on the first colour
 * lookup.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package alsalor.rows

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.paging.Identifiable
import app.paging.Labeled
import app.util3.ColorHelper
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import app.binding.RowAlsalorBundleCourseBinding
import com.google.android.material.imageview.ShapeableImageView
import org.dalririx.courses_landing.R
import views.ViewFinder
import coil.Coil
import coil.request.ImageRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class CourseRowDelegate(id: Int) : ViewHolderFactory<Labeled>(id) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        return CourseRowViewHolder(inflate(parent))
    }

    class CourseRowViewHolder(view: View) : BaseViewHolder<Identifiable>(view), KoinComponent {

        val binding: RowAlsalorBundleCourseBinding

        // Resolved from the component's own scope when it has one, else from the root scope
        val colorResolver: ColorHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val component: KoinComponent = this
            val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
            // Lookup is by type alone, with no qualifier and no parameters. SYNCHRONIZED lazy runs
            // it at most once per holder.
            scope.get(ColorHelper::class, null, null)
        }

        init {
            // Each required child is looked up in turn; the first one missing is reported by its id
            var missingId = 2131361955
            val found = run {
                val firstView = ViewFinder.findChildViewById(view, 2131361955) ?: return@run null
                missingId = 2131361956
                val secondView = ViewFinder.findChildViewById(view, 2131361956) ?: return@run null
                missingId = 2131361957
                val container = ViewFinder.findChildViewById(view, 2131361957) as FrameLayout? ?: return@run null
                missingId = 2131362191
                val coverImage =
                    ViewFinder.findChildViewById(view, 2131362191) as ShapeableImageView? ?: return@run null
                // Checks the root type only after the first four lookups, so a missing earlier
                // child is reported before a wrong root type.
                view as ConstraintLayout
                missingId = 2131362201
                val priceText = ViewFinder.findChildViewById(view, 2131362201) as TextView? ?: return@run null
                missingId = 2131362207
                val teacherText = ViewFinder.findChildViewById(view, 2131362207) as TextView? ?: return@run null
                missingId = 2131362208
                val titleText = ViewFinder.findChildViewById(view, 2131362208) as TextView? ?: return@run null
                missingId = 2131362877
                val separatorText = ViewFinder.findChildViewById(view, 2131362877) as TextView? ?: return@run null
                missingId = 2131363489
                val lastView = ViewFinder.findChildViewById(view, 2131363489) ?: return@run null
                // The nine views go to the binding in lookup order; bindItem later casts binding
                // fields to ShapeableImageView and TextView, so this order and those casts must
                // stay consistent.
                RowAlsalorBundleCourseBinding(
                    firstView, secondView, container, coverImage, priceText, teacherText, titleText,
                    separatorText, lastView
                )
            }
            // missingId always holds the id of the lookup that returned null. For example, if the
            // first three lookups succeed and the fourth fails, it still holds 2131362191, and the
            // message names that resource.
            if (found == null) {
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            binding = found
        }

        override fun bindItem(item: Identifiable) {
            val courseRow = item as AlsalorBundleCourseRow

            val coverImage = binding.d as ShapeableImageView
            val imageLoader = Coil.imageLoader(coverImage.context)
            val requestBuilder = ImageRequest.Builder(coverImage.context)
            requestBuilder.data(courseRow.coverUrl)
            requestBuilder.target(coverImage)
            requestBuilder.crossfade(true)
            // resolveColor builds a new ColorDrawable for each call, so placeholder and error get
            // separate drawables of the same colour.
            requestBuilder.placeholder(resolveColor(courseRow.colorPlaceHolder))
            requestBuilder.error(resolveColor(courseRow.colorPlaceHolder))
            // The request runs asynchronously and writes into the cover image view when it
            // finishes.
            imageLoader.enqueue(requestBuilder.build())

            (binding.e as TextView).text = courseRow.price
            (binding.f as TextView).text = when (courseRow.teachersCount) {
                // A count of 0 or 1 shows the single teacher name; any other count, for example 3,
                // shows the several-teachers string.
                0, 1 -> courseRow.teacherName
                else -> context.getString(R.string.several_teachers_placeholder)
            }
            (binding.h as TextView).text = "\u00b7"
            (binding.g as TextView).text = courseRow.title
        }

        /**
         * The first call also triggers the lazy Koin lookup of colorResolver.
         */
        fun resolveColor(string: String) = ColorDrawable(colorResolver.parseColorOrDefault(string))
    }
}
