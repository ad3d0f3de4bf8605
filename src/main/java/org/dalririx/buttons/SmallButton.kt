/*
 * Builds a small labelled button. It inflates its layout as a child, keeps the label and the
 * layout root in a LessonAccessHandler, and applies the smallButtonText and smallButtonStyle
 * attributes. The style picks one of two backgrounds for the root. Clicks go to the root, wrapped
 * in a RowClickListener.
 */
package org.dalririx.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.course.handlers.LessonAccessHandler
import app.profile.labels.RowClickListener

/**
 * Small button component:
 * - a label on a background chosen by the smallButtonStyle attribute.
 */
class SmallButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LessonAccessHandler

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.small_button, this, false)
        addView(view)
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.button_text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button_text))
        val layout = view as ConstraintLayout
        // first holds the label and second holds the root, and the methods below cast them back to
        // TextView and ConstraintLayout.
        binding = LessonAccessHandler(textView, 4, layout)

        if (attrs != null) {
            val attrTypedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.SmallButtonStyle, 0, 0)

            try {
                val text = attrTypedArray.getString(R.styleable.SmallButtonStyle_smallButtonText)
                // When smallButtonStyle is absent it reads as 1, the default background. Values
                // other than 1 and 6 leave the inflated background in place.
                val smallButtonStyle = attrTypedArray.getInteger(R.styleable.SmallButtonStyle_smallButtonStyle, 1)

                setupText(text)
                setupStyle(smallButtonStyle)
            } finally {
                attrTypedArray.recycle()
            }
        }
    }

    private fun setupStyle(style: Int?) {
        when (style) {
            6 ->
                (binding.second as ConstraintLayout).background = ContextCompat.getDrawable(context, R.drawable.small_handler_full_style)

            1 ->
                (binding.second as ConstraintLayout).background = ContextCompat.getDrawable(context, R.drawable.small_handler_default_style)
        }
    }

    private fun setupText(text: String?) {
        (binding.first as TextView).text = text
    }

    /**
     * The listener is attached to the inner root, not to this LinearLayout. It is wrapped in a
     * RowClickListener together with the value 3.
     */
    fun setOnClickListener(l: (View?) -> Unit) {
        with (binding) {
            (second as ConstraintLayout).setOnClickListener(
                RowClickListener(
                l, 3
            )
            )
        }
    }

    companion object {
        private const val DEFAULT_STYLE: Int = 0
    }
}
