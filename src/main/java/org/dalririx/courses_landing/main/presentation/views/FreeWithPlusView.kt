/*
 * Compound view that inflates its layout into itself, finds five children and keeps them in a
 * FreeWithPlusViewBinding built in init. At construction the title gets gradient text colours.
 * After that, setMode switches the separator, backgrounds, tag and text style between a night look
 * and a light look. The mode is not stored, so each setMode call rewrites all four parts from its
 * argument alone.
 */
package org.dalririx.courses_landing.main.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FreeWithPlusViewBinding
import org.dalririx.courses_landing.R
import org.dalririx.tags.view.TagView
import palette.CourseColors
import app.tag.TagType
import listeners.GradientDirection
import app.ui.setGradientTextColors
import app.ui.setInvisible
import app.ui.setVisible
import androidx.core.content.ContextCompat

class FreeWithPlusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: FreeWithPlusViewBinding

    /**
     * The root background is neutral_1 in both modes; only the binding's ImageView changes, to
     * brand_3 at night and neutral_1 otherwise. Colour resources passed to getDrawable yield
     * colour drawables.
     */
    private fun setBackground(isNight: Boolean) {
        setBackground(
            ContextCompat.getDrawable(context, R.color.neutral_1)
        )
        (binding.a as ImageView).setBackground(
            if (isNight)
                ContextCompat.getDrawable(
                    context, R.color.brand_3
                )
            else
                ContextCompat.getDrawable(
                    context, R.color.neutral_1
                )
        )
    }

    private fun setFreeWithPlusTextAppearance(isNight: Boolean) {
        (binding.c as TextView).setTextAppearance(
            if (isNight) R.style.FreeWithPlusTextAppearanceNight else R.style.FreeWithPlusTextAppearanceLight
        )
    }

    private fun setSeparator(isNight: Boolean) {
        when {
            // Invisible rather than gone, so the view still takes up its space in the
            // ConstraintLayout at night.
            isNight -> (binding.d as View).setInvisible()
            !isNight -> (binding.d as View).setVisible()
        }
    }

    private fun setTag(isNight: Boolean) {
        (binding.b as TagView).setTagType(
            if (isNight)
                TagType.PLUS_NIGHT
            else
                TagType.PLUS_LIGHT
        )
    }

    /**
     * Each setter touches a different child, so the order of these four calls does not change the
     * result.
     */
    fun setMode(isNight: Boolean) {
        setSeparator(isNight)
        setBackground(isNight)
        setTag(isNight)
        setFreeWithPlusTextAppearance(isNight)
    }

    init {
        // Passing this as the root attaches the inflated children directly to this layout.
        LayoutInflater.from(context).inflate(R.layout.free_with_plus_view, this)
        // A missing child throws a NullPointerException naming its resource id, so the layout must
        // define all five ids.
        val backgroundImage = findViewById<ImageView>(R.id.background_image)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.background_image))
        val tagView = findViewById<TagView>(R.id.free_with_plus_tag)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.free_with_plus_tag))
        val freeWithPlusText = findViewById<TextView>(R.id.free_with_plus_text)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.free_with_plus_text))
        val separator = findViewById<View>(R.id.separator)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.separator))
        val title = findViewById<TextView>(R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title))
        binding = FreeWithPlusViewBinding(this, backgroundImage, tagView, freeWithPlusText, separator, title)
        // The gradient colours come from CourseColors for this context and run from the start of
        // the title to its end.
        setGradientTextColors(
            title,
            CourseColors.gradientColors(context),
            GradientDirection.FROM_START_TO_END
        )
    }
}
