/*
 * Binds a TeacherRow to a teacher info row. TeacherLoadingRow gets a shimmer placeholder, while
 * DataRow gets the styled role, the name or teacher count, and an avatar loaded with Coil. The
 * constructor finds the required child view and wraps it, together with the root, in a
 * ResultMapper. bindItem casts that object's owner and argument members back to the root layout
 * and LayoutTeacherInfoBinding. Since holders are reused, each branch sets the visibility of the
 * views it uses.
 */
package app.viewholder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.R
import app.action.ViewMode
import app.deeplink.ResultMapper
import app.paging.Identifiable
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setVisible
import app.viewholder5.BaseViewHolder
import com.facebook.shimmer.ShimmerFrameLayout
import app.binding.LayoutTeacherInfoBinding
import com.google.android.material.imageview.ShapeableImageView
import koin.KoinAware
import org.dalririx.tags.view.TagView
import coil.Coil
import coil.request.ImageRequest

class TeacherRowViewHolder(view: View) : BaseViewHolder<Identifiable>(view), KoinAware {
    private val binding: ResultMapper

    init {
        // The row layout must contain its shimmer/content child
        val shimmerView = ViewBindings.findChildViewById<View>(view, 2131363402)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131363402)
            )
        // bindItem casts binding.owner to ConstraintLayout and binding.argument to
        // LayoutTeacherInfoBinding, so the values passed here must keep those casts valid.
        binding = ResultMapper(view as ConstraintLayout, 3, LayoutTeacherInfoBinding.c(shimmerView))
    }

    override fun bindItem(item: Identifiable) {
        // Items that are not TeacherRow throw ClassCastException; the when handles DataRow and
        // TeacherLoadingRow.
        val row = item as TeacherRow
        when(row) {
            is TeacherRow.DataRow -> {
                val teacherRowBinding = binding.owner as ConstraintLayout
                val teacherParams = row.teacherParams
                // The background follows the view mode: the white bordered drawable for
                // DefaultMode and the black bordered one for BlackMode.
                teacherRowBinding.background = when (teacherParams.viewMode) {
                    is ViewMode.DefaultMode -> {
                        ContextCompat.getDrawable(
                            context,
                            app.R.drawable.white_background_with_border
                        )
                    }
                    is ViewMode.BlackMode -> {
                        ContextCompat.getDrawable(context, R.drawable.black_background_with_border)
                    }
                }

                val shimmerBinding = binding.argument as LayoutTeacherInfoBinding
                val teacherTitle = shimmerBinding.d as TextView
                val teacherName = shimmerBinding.c as TextView

                // The text styles follow the same mode split, using inverted styles on the black
                // background.
                when (teacherParams.viewMode) {
                    is ViewMode.DefaultMode -> {
                        teacherName.setTextAppearance(R.style.AppTextView_Heading)
                        teacherTitle.setTextAppearance(R.style.AppTextView_Body_Small_Gray)
                    }
                    is ViewMode.BlackMode -> {
                        teacherName.setTextAppearance(R.style.AppTextView_Heading_Inverted_On)
                        teacherTitle.setTextAppearance(R.style.AppTextView_Body_Small_Inverted_On)
                    }
                }

                (shimmerBinding.g as TagView).setGone()
                (shimmerBinding.f as ShimmerFrameLayout).setGone()
                // Shows the loaded views and hides the shimmer, which undoes the loading state
                // when the holder is reused after a TeacherLoadingRow.
                teacherName.setVisible()
                (shimmerBinding.b as ShapeableImageView).setVisible()
                teacherTitle.setVisible()

                val teacher = teacherParams.teacher
                val count = teacherParams.teachersCount
                teacherTitle.text = teacherParams.teacherRole

                // With zero or one teacher, the name is the teacher's fullNameOrPermalink, or null
                // if teacher is null. Any other count, for example 3, formats
                // teachers_number_placeholder with that count.
                teacherName.text = if (count == 0 || count == 1) {
                    teacher?.fullNameOrPermalink
                } else {
                    context.getString(R.string.teachers_number_placeholder, count)
                }

                // img is null when teacher is null, and it is still passed to the request as its
                // data.
                val img = teacher?.avatar
                val imageView = shimmerBinding.b as ShapeableImageView

                // Load the avatar through the image loader of the view's context
                val imageLoader = Coil.imageLoader(imageView.context)
                // The request loads into imageView and crossfades in. It shows the given
                // placeholder drawable until the load finishes, and it turns off hardware bitmaps.
                val requestBuilder = ImageRequest.Builder(imageView.context)
                requestBuilder.data(img)
                requestBuilder.target(imageView)
                requestBuilder.crossfade(true)
                requestBuilder.allowHardware(false)
                requestBuilder.placeholder(2131231415)
                // enqueue runs the request asynchronously and returns at once, so bindItem does
                // not wait for the image.
                imageLoader.enqueue(requestBuilder.build())
            }

            is TeacherRow.TeacherLoadingRow -> {
                // In the loading state the shimmer is shown, and the name, avatar and role views
                // become invisible.
                val shimmerBinding = binding.argument as LayoutTeacherInfoBinding
                (shimmerBinding.f as ShimmerFrameLayout).setVisible()
                (shimmerBinding.c as TextView).setInvisible()
                (shimmerBinding.b as ShapeableImageView).setInvisible()
                (shimmerBinding.d as TextView).setInvisible()
            }
        }
    }
}
