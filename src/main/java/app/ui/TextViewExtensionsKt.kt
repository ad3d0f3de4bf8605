/*
 * Helpers that change what a TextView shows or how it paints it, starting from the view's current
 * text and state. The link, gradient and strike-through helpers change the view's movement method,
 * paint shader or paint flags. Those changes stay in place after the call and apply to text set
 * later.
 */
package app.ui

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import anim.TextChangeEndAction

fun TextView.highlightClickableText(
    value: String,
    @ColorInt color: Int,
    action: () -> Unit,
) {
    // ClickableSpan taps only reach onClick under LinkMovementMethod. The transparent highlight
    // hides the pressed-link background.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
    val text = text
    val spannableText = SpannableString.valueOf(text)
    // The match ignores case, and only the first occurrence becomes a link. Example: "Terms" in
    // "Read the terms" gives a start of 9 and an end of 14.
    val startIndexOfLink = spannableText.toString().lowercase().indexOf(value.lowercase(), 0)
    val endIndexOfLink = startIndexOfLink + value.length
    // If the phrase is not found, the text stays as it is, but the movement method and highlight
    // color set above remain changed.
    if (startIndexOfLink < 0) return
    val bs = SpannableString(spannableText)
    bs.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                action()
                // Redraws the widget after the action runs.
                widget.invalidate()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        },
        startIndexOfLink,
        endIndexOfLink,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    bs.setSpan(
        ForegroundColorSpan(color),
        startIndexOfLink,
        endIndexOfLink,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    setText(bs)
}

fun TextView.fadeOutAndSetText(
    text: String,
    onAnimationEnd: () -> Unit = FadeEndNoOpAction,
    onAnimationStart: () -> Unit = FadeStartNoOpAction,
) {
    // Fades the view to transparent over 250 ms, then runs TextChangeEndAction with the new text
    // and both callbacks. This function itself never sets the text.
    animate()
        .alpha(0f)
        .setDuration(250L)
        .withEndAction(TextChangeEndAction(this, text, onAnimationStart, onAnimationEnd, 1))
}

/**
 * An empty strings value hides the view. Otherwise the view shows resId formatted with strings as
 * its only argument.
 */
fun TextView.setTextOrHideFormatted(
    @StringRes resId: Int,
    strings: String,
) {
    if (strings.isEmpty()) {
        setGone()
    } else {
        this.text = context.getString(resId, strings)
        setVisible()
    }
}

/**
 * Null and empty text both hide the view; text made only of spaces is still shown.
 */
fun TextView.setTextOrHide(text: String?) {
    if (text == null || text.isEmpty()) {
        setGone()
    } else {
        this.text = text
        setVisible()
    }
}

/**
 * Only the exact string "1" picks the singular resource. Null clears the text but leaves the view
 * visible. Any other value, "0" included, uses the other resource.
 */
fun TextView.setQuantityText(
    timeAgo: String?,
    @StringRes textIfQuantityOne: Int,
    @StringRes textIfQuantityOther: Int,
) {
    text =
        when (timeAgo) {
            "1" -> context.getString(textIfQuantityOne, timeAgo)
            null -> ""
            else -> context.getString(textIfQuantityOther, timeAgo)
        }
}

fun TextView.setGradientTextColors(
    @ColorInt colors: IntArray,
    orientation: GradientOrientation,
) {
    val width: Float
    val height: Float
    // colors[0] is set as the plain color first, so colors must not be empty.
    setTextColor(colors[0])
    // A horizontal gradient spans the measured width of the current text, and a vertical one spans
    // textSize. Text set later keeps this shader's width.
    width = paint.measureText(text.toString())
    height = textSize
    val textShader =
        if (orientation == GradientOrientation.FROM_START_TO_END) {
            LinearGradient(
                0f,
                0f,
                width,
                0f,
                colors,
                null,
                Shader.TileMode.CLAMP,
            )
        } else {
            LinearGradient(
                0f,
                0f,
                0f,
                height,
                colors,
                null,
                Shader.TileMode.CLAMP,
            )
        }
    paint.shader = textShader
}

fun TextView.setStrikeThrough(text: String) {
    // OR-ing adds strike-through without clearing other flags, and it stays on for text set later.
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    this.text = text
}
