/*
 * A FrameLayout that inflates a single text view and styles it as a tag. The text appearance,
 * background and optional gradient text colours come from a TagType. That type is chosen from XML
 * attributes at construction or set later through setTagStyle or setTagType. setTag rejects Tag
 * models so they go through setTagStyle and are not stored as view tags.
 */
package org.dalririx.tags.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import databinding.TagViewBinding
import app.ui.GradientDirection
import app.ui.setGradientTextColors
import org.dalririx.R
import app.tag.Tag
import app.tag.TagType

class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: TagViewBinding

    init {
        // Passing this as the root attaches the inflated children directly to this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.tag_view, this)
        // Construction fails with a NullPointerException if the layout lacks tag_view_text.
        val tagText = ViewBindings.findChildViewById<TextView>(this, R.id.tag_view_text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.tag_view_text)
            )
        binding = TagViewBinding(this, tagText)

        if (attrs != null) {
            context.theme.obtainStyledAttributes(attrs, R.styleable.TagView, 0, 0).apply {
                try {
                    // Without tag_style the value is 1, so some TagType must have attrValue 1, or
                    // inflating from XML throws below.
                    val styleAttrValue = getInteger(R.styleable.TagView_tag_style, 1)
                    // A missing android:text becomes an empty string.
                    val tagText = getString(R.styleable.TagView_android_text)?.run { this }
                        ?: ""
                    setText(tagText)
                    val attrValue =
                        TagType.values().firstOrNull { it.attrValue == styleAttrValue }
                            ?: throw IllegalArgumentException("The attr value provided does not correspond to any TagType")
                    setTagType(attrValue)
                } finally {
                    // Called in finally so the TypedArray is recycled even when no TagType matches
                    // and the exception propagates.
                    recycle()
                }
            }
        }
    }

    override fun setTag(tag: Any?) {
        if (tag is Tag) {
            // Other values, including null, go through to View.setTag unchanged.
            throw IllegalArgumentException("Looks like you are trying to set Tag item in this tag view. Please, consider using setTagStyle(tag: Tag)")
        }
        super.setTag(tag)
    }

    fun setTagStyle(tag: Tag) {
        // With no format arguments the plain string resource is used. Otherwise the arguments fill
        // the resource's placeholders.
        val args = tag.textFormatArg.toTypedArray()
        binding.first.text = if (args.isEmpty()) {
            context.getString(tag.textRes)
        } else {
            context.getString(tag.textRes, *args)
        }
        setTagType(tag.tagType)
    }

    fun setTagType(tagType: TagType) {
        binding.run {
            first.setTextAppearance(tagType.styleRes)
            first.background = ContextCompat.getDrawable(context, tagType.backgroundRes)
            // When colorRes is null no gradient is applied, and the text keeps the colour from its
            // text appearance.
            tagType.colorRes?.run {
                // Each colour resource ID is resolved to a colour int before it is applied from
                // start to end.
                val gradientColors = map { second.context.getColor(it) }.toIntArray()
                first.setGradientTextColors(gradientColors, GradientDirection.FROM_START_TO_END)
            }
        }
    }

    fun setText(text: CharSequence) {
        binding.run {
            first.text = text
        }
    }
}
