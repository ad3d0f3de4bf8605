package app.course

import androidx.viewbinding.ViewBindings
import io.noties.markwon.Markwon
import coil.load
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.markdown.di.MarkdownQualifiers
import app.paging.Identifiable
import app.ui.EllipsizeEndListener
import app.ui.setDebouncedClickListener
import app.ui.setVisible
import app.url.ImageUrlResolver
import app.viewholder5.BaseViewHolder
import app.binding.LayoutTeacherInfoBinding
import com.google.android.material.imageview.ShapeableImageView
import databinding.TeacherBioRowBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.dalririx.tags.view.TagView

/**
 * Binds TeacherBioRow items only; bindItem casts, so any other item throws ClassCastException.
 */
class TeacherBioViewHolder(
  itemView: View,
  private val listener: TeacherBioActions,
) : BaseViewHolder<Identifiable>(itemView), KoinComponent {
  /**
   * Markdown renderer, resolved on first use and guarded for access from several threads.
   */
  private val tracker: Lazy<Markwon> =
    inject(qualifier = MarkdownQualifiers.defaultMarkwonQualifier, mode = LazyThreadSafetyMode.SYNCHRONIZED)

  /** Looks up the row's views; a missing required view fails with its resource name. */
  private val binding: TeacherBioRowBinding = run {
    // missingId is set before each lookup, so the exception names the first required view that was
    // not found.
    var missingId = 2131362074
    if (ViewBindings.findChildViewById<ImageView>(itemView, 2131362074) != null) {
      missingId = 2131362457
      if (ViewBindings.findChildViewById<ShapeableImageView>(itemView, 2131362457) != null) {
        missingId = 2131363405
        val teacherImage = ViewBindings.findChildViewById<ShapeableImageView>(itemView, 2131363405)
        if (teacherImage != null) {
          missingId = 2131363406
          val description = ViewBindings.findChildViewById<TextView>(itemView, 2131363406)
          if (description != null) {
            missingId = 2131363402
            val teacherBiographyView = ViewBindings.findChildViewById<View>(itemView, 2131363402)
            if (teacherBiographyView != null) {
              val teacherBiography = LayoutTeacherInfoBinding.c(teacherBiographyView)
              if (ViewBindings.findChildViewById<TextView>(itemView, 2131363472) != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return@run TeacherBioRowBinding(itemView as ConstraintLayout, teacherImage, description, teacherBiography)
              }
              // Reached only when the last lookup fails, so the error names that view.
              missingId = 2131363472
            }
          }
        }
      }
    }
    val resourceName = itemView.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  private val imageUrlResolver: Lazy<ImageUrlResolver> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

  private val ellipsizeEndListener = EllipsizeEndListener(binding.description)

  /**
   * Listeners are reassigned on every bind, so a recycled holder reports the params of the row it
   * now shows.
   */
  override fun bindItem(item: Identifiable) {
    val teacherBioRow = item as TeacherBioRow
    with(binding) {
      val teacherBioParams = teacherBioRow.teacherBioParams

      /** Binds the click listener for the teacher biography section. */
      root.setDebouncedClickListener(500L) { listener.onTeacherBioParamsChanged(teacherBioParams) }

      /** Binds the click listener for the description. */
      description.setDebouncedClickListener(500L) { listener.onTeacherBioParamsChanged(teacherBioParams) }

      /** Binds the image for the teacher. */
      val imageUrl = teacherBioParams.teacherCoverUrl
      teacherImage.load(
        imageUrlResolver.value.resolve(
          imageUrl = imageUrl,
          imageSize = ImageUrlResolver.ImageSize.HIGH
        )
      ) {
        crossfade(true)
        allowHardware(false)
      }

      /** Binds the biography section with information about the teacher. */
      teacherBiography.run {
        /** Shows the teacher's role at the course. */
        (g as TagView).setVisible()
        (d as TextView).text = teacherBioParams.teacherRole

        /** Shows the teacher's full name, or the permalink when there is no name. */
        val teacherName = teacherBioParams.teacher?.fullNameOrPermalink
        val nameText = c as TextView
        nameText.text = teacherName

        /** Loads the teacher's avatar image. */
        val avatarView = b as ShapeableImageView
        val teacherAvatarImage = teacherBioParams.teacher?.avatar
        // With no teacher the avatar is null; the placeholder drawable is set for this request.
        avatarView.load(teacherAvatarImage) {
          crossfade(true)
          allowHardware(false)
          placeholder(2131231415)
        }

        /** Makes the teacher's name clickable. */
        nameText.setDebouncedClickListener(500L) { listener.onTeacherBioParamsChanged(teacherBioParams) }

        /** Makes the teacher's avatar clickable. */
        avatarView.setDebouncedClickListener(500L) { listener.onTeacherBioParamsChanged(teacherBioParams) }
      }

      /** Adds a listener that ellipsizes the end of the description text. */
      description.removeOnLayoutChangeListener(ellipsizeEndListener)
      description.addOnLayoutChangeListener(ellipsizeEndListener)

      /** Renders the teacher's biography markdown. */
      tracker.value.setMarkdown(description, teacherBioParams.teacherDescriptionMd)
    }
  }
}
