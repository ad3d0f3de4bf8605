/*
 * Shows a dark message bar with one action button. Each constructor calls initViews, which
 * inflates the layout, sets the padding and colour, makes the view transparent at its starting
 * translation and looks up the text and button. showMessage then sets the message and the listener
 * and animates the bar to full opacity at zero translation. The lateinit views are set only after
 * initViews gets past its edit-mode check, so setText and showMessage need that to have happened
 * first.
 */
package org.dalririx.image_picker.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import listeners.SharedClickListener
import org.dalririx.image_picker.R
import androidx.interpolator.view.animation.FastOutLinearInInterpolator

class SnackBarView : RelativeLayout {

    private lateinit var actionButton: Button
    private lateinit var messageText: TextView
    var visible: Boolean = false

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    private fun setText(res: Int) {
        messageText.setText(res)
    }

    fun initViews(context: Context) {
        View.inflate(context, R.layout.snack_bar, this)

        // In the layout editor the method stops after inflating, so the preview keeps the default
        // colour and padding, and the lateinit views stay unset.
        if (isInEditMode) {
            return
        }

        this.setBackgroundColor(Color.parseColor("#323232"))
        this.translationY = height.toFloat()
        this.alpha = 0f
        this.visible = false

        // Converts dp to pixels using the screen density and truncates the result; at density 2.0,
        // 24dp gives 48px on each side and 14dp gives 28px at the top and bottom.
        val horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics)
                .toInt()
        val verticalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, context.resources.displayMetrics)
                .toInt()
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        this.messageText = findViewById(R.id.snack_bar_text)
        this.actionButton = findViewById(R.id.snack_bar_action)
    }

    /** Whether the snackbar is shown. */
    val isShowing: Boolean get() = visible

    /** Shows [text] with the action [listener]. */
    fun show(@StringRes text: Int, listener: View.OnClickListener?) = showMessage(text, listener)

    fun showMessage(@StringRes text: Int, listener: View.OnClickListener?) {
        setText(text)

        val action = context.getString(R.string.common_report)
        actionButton.text = action
        actionButton.setOnClickListener(SharedClickListener(this, 1, listener))
        // The ViewCompat animator starts on its own. visible becomes true at once, not when the
        // 200 ms animation ends.
        ViewCompat.animate(this)
                .translationY(0f)
                .setDuration(200L)
                .setInterpolator(interpolator)
                .alpha(1f)
        visible = true
    }

    companion object {

        private val interpolator = FastOutLinearInInterpolator()
    }
}
