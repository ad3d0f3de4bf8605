package app.ui

import android.widget.TextView
import androidx.annotation.ColorInt

/** Paints [textView]'s text with [colors] along [orientation], as [setGradientTextColors] does. */
fun setGradientTextColors(textView: TextView, @ColorInt colors: IntArray, orientation: GradientOrientation) =
    textView.setGradientTextColors(colors, orientation)
