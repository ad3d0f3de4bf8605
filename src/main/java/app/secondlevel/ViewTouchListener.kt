/*
 * Gives touch feedback by kind. Kind 0 recolours a second level row's background and label as a
 * press starts, ends or is cancelled. Any other kind shows the keyboard for an editor's label
 * field when a press starts. Both branches return false, so the event is never consumed and the
 * view's own click handling, including the click listener set beside this one, still runs.
 */
package app.secondlevel

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.R
import app.ui.showKeyboard
import org.dalririx.community.presentation.view.customviews.EditorEditText

// kind 0 serves a second level row, any other kind an editor text field
class ViewTouchListener(private val target: Any, private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (kind) {
            0 -> {
                val viewHolder = target as SecondLevelRowViewHolder
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        viewHolder.apply {
                            binding.root.background =
                                ContextCompat.getDrawable(context, R.color.background_color)?.apply {
                                    // 255 * 0.15 is 38.25, which truncates to 38, about 15%
                                    // opacity.
                                    alpha = (255 * 0.15).toInt()
                                }
                            binding.label.setTextColor(context.getColor(R.color.theme_1))
                        }
                    }
                    // On release only the background is reset, and the label keeps the theme
                    // colour it got on press.
                    MotionEvent.ACTION_UP -> {
                        viewHolder.apply {
                            binding.root.background =
                                ContextCompat.getDrawable(context, R.color.ripple_dark_pink)
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        viewHolder.apply {
                            binding.root.background =
                                ContextCompat.getDrawable(context, R.color.ripple_dark_pink)

                            // On cancel the label is recoloured only for rows whose check image is
                            // hidden, which bindItem does for disabled rows.
                            if (!binding.checkImageView.isVisible) {
                                binding.label.setTextColor(context.getColor(R.color.background_color))
                            }
                        }
                    }
                }
                false
            }
            else -> {
                val editorEditText = target as EditorEditText
                when (event.action) {
                    // If the binding or its label is null, nothing happens. A non-null label that
                    // is not an EditText throws ClassCastException.
                    MotionEvent.ACTION_DOWN -> {
                        (editorEditText.binding?.label as EditText?)?.let { editText ->
                            editText.showKeyboard()
                        }
                    }
                }
                false
            }
        }
    }
}
