/*
 * Shows text collapsed to a set number of lines, ending in a colored "..." plus a configurable
 * suffix, and expands to the whole text with a height animation. setText records each outside text
 * in fullText. onMeasure stores the measure specs and, unless an animation runs, reapplies the
 * line limit and the ellipsized text. visibleText lays fullText out in a throwaway TextView with
 * those stored specs to find where the collapsed lines end. A measure pass must therefore come
 * before visibleText or toggleExpanded can give a real result, since both specs start at 0.
 */
package org.dalririx.view_more

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import util.isZero
import widget.BaseTextView

class ViewMoreTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BaseTextView(context, attrs, defStyleAttr) {

    /**
     * Keeps the last text set from outside. The ellipsized text that setEllipsizedText passes
     * back through setText never replaces it.
     */
    var fullText: CharSequence? = null

    /**
     * Length of the toggleExpanded height animation, used as milliseconds by the animator.
     */
    private var animationDuration: Int = 300
    private var ellipsisColor: Int = Color.BLACK
    private var ellipsisText: String? = null
    private var underlineEllipsis: Boolean = false
    /**
     * Line limit while collapsed, and also how many laid-out lines visibleText keeps.
     */
    var collapsedMaxLines: Int = 0
    private var expanded: Boolean = false

    /**
     * Set for the whole height animation, so onMeasure does not reapply the limit or the ellipsis
     * while maxHeight is changing.
     */
    private var animating = false

    /** True while setEllipsizedText passes its text to setText. */
    private var ellipsizing = false

    /**
     * Last specs given to onMeasure, reused to measure the temporary view and the new height.
     */
    private var widthMeasureSpec: Int = 0
    private var heightMeasureSpec: Int = 0

    init {
        if (attrs != null) {
            // Attributes are read only when inflated from XML; from XML the ellipsis color
            // defaults to blue, while in code the field keeps black.
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ViewMoreTextView, 0, 0)
            try {
                collapsedMaxLines =
                  a.getInteger(R.styleable.ViewMoreTextView_maxLinesWhenCollapsed, 0)
                expanded = a.getBoolean(R.styleable.ViewMoreTextView_isExpanded, false)
                animationDuration = a.getInt(R.styleable.ViewMoreTextView_animationDuration, 300)
                a.getColor(3, 0)
                ellipsisText = a.getString(R.styleable.ViewMoreTextView_ellipsisText) ?: ""
                underlineEllipsis =
                  a.getBoolean(R.styleable.ViewMoreTextView_underlineEllipsis, false)
                ellipsisColor = a.getColor(R.styleable.ViewMoreTextView_ellipsisColor, Color.BLUE)
            } finally {
                a.recycle()
            }
        }
    }

    private val visibleText: CharSequence
        get() {
            // A fresh unattached TextView with the same typeface, spacing and size is built and
            // measured on every read, so every access to visibleText repeats this layout work.
            val tempView = TextView(context)
            tempView.typeface = typeface
            tempView.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            tempView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            tempView.text = fullText
            tempView.measure(widthMeasureSpec, heightMeasureSpec)

            var visibleTextEnd = 0

            // Walks at most collapsedMaxLines lines and keeps the visible end of the last one
            // reached. For example, a limit of 3 with line ends 40, 82 and 120 gives
            // visibleTextEnd 120.
            for (i in 0 until minOf(collapsedMaxLines, tempView.layout.lineCount)) {
                if (isZero(tempView.layout.getLineVisibleEnd(i))) {
                    break
                }

                if (tempView.layout.getLineVisibleEnd(i) != 0) {
                    visibleTextEnd = tempView.layout.getLineVisibleEnd(i)
                }
            }

            // Null fullText yields an empty sequence.
            return fullText?.subSequence(0, visibleTextEnd) ?: ""
        }

    /** Whether the whole text shows; setting it expands or collapses at once, without animation. */
    var isExpanded: Boolean
        get() = expanded
        set(value) {
            // The limit is applied before the text, so the ellipsized or full text matches the new
            // line count at once.
            expanded = value
            setMaxLines(value)
            setEllipsizedText(value)
        }

    //region Ellipsis handling
    private fun setEllipsizedText(expanded: Boolean) {
        // Null or empty text leaves the current text as it is.
        val fullText = this.fullText ?: return
        if (fullText.isEmpty()) return

        var newText: CharSequence? = null
        if (!expanded && visibleText != this.fullText) {
            // Append the ellipsis text
            val endText = "..." + ellipsisText
            val endSpan = SpannableString(endText)
            endSpan.setSpan(
              ForegroundColorSpan(this.ellipsisColor),
              0,
              endSpan.length,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            if (this.underlineEllipsis) {
                endSpan.setSpan(UnderlineSpan(), 0, endSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Makes room for the suffix plus one more character. With a visible length of 50 and
            // "...more" (7), endPos is 43, then 42, giving 42 characters and the suffix. A visible
            // length of 8 or less gives 0, and the full text is used instead.
            var endPos = visibleText.length - endSpan.length
            endPos = if (endPos < 0) 0 else endPos - 1

            newText = if (endPos > 0) {
                SpannableStringBuilder(visibleText.subSequence(0, endPos)).append(endSpan)
            } else this.fullText
        } else newText = this.fullText

        // Raising ellipsizing around the call stops the setText override from replacing fullText
        // with the shortened text.
        ellipsizing = true
        text = newText
        ellipsizing = false
    }

    private fun setMaxLines(expanded: Boolean) {
        setMaxLines(if (expanded) Int.MAX_VALUE else collapsedMaxLines)
    }

    fun toggleExpanded() {
        // Nothing to toggle when the collapsed lines already hold the whole text.
        if (visibleText == fullText) return
        animating = true

        expanded = !expanded

        // Expanding restores the full text first, so the measure below sees every line. Collapsing
        // keeps the current text until the first onMeasure after the animation.
        if (expanded) {
            setEllipsizedText(expanded)
        }

        // Measure the height with the new line limit to animate towards it
        val fromHeight = measuredHeight
        setMaxLines(expanded)
        measure(widthMeasureSpec, heightMeasureSpec)
        val toHeight = measuredHeight

        // ObjectAnimator drives this through setMaxHeight, clamping the view's height while the
        // line limit has already changed.
        val animation = ObjectAnimator.ofInt(
          this@ViewMoreTextView,
          "maxHeight",
          fromHeight, // fromValue
          toHeight // toValue
        )
        animation.duration = animationDuration.toLong()
        animation.interpolator = AccelerateDecelerateInterpolator()
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Animator also calls onAnimationEnd after a cancel, so the flag clears either way
                // and the next onMeasure reapplies the limit and ellipsis.
                animating = false
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animation.start()
    }
    //endregion


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        this.widthMeasureSpec = widthMeasureSpec
        this.heightMeasureSpec = heightMeasureSpec

        if (!animating) {
            setMaxLines(expanded)
            setEllipsizedText(expanded)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Only outside calls update fullText.
        if (!ellipsizing) {
            fullText = text
        }

        super.setText(text, type)
    }

    /**
     * Unlike the isExpanded setter, only stores the state. The following onMeasure applies the
     * limit and text, unless an animation is running.
     */
    fun setupExpanded(isExpanded: Boolean){
        expanded = isExpanded
        requestLayout()
    }

    companion object

}
