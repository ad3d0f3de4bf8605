/*
 * Shows a play or pause icon inside a progress indicator, with both driven by public properties.
 * Setting state swaps the icon, and setting progress animates the indicator. onMeasure sizes the
 * image from this view's size, minus half the track thickness.
 */
package org.dalririx.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import org.dalririx.R
import playbinding.PlayButtonLayoutBinding
import styleables.ButtonStyleables

class PlayButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * The PAUSE initializer does not run this setter, so the drawable changes only when state is
     * assigned, which init does only when attrs is non-null.
     */
    var state: PlayState = PlayState.PAUSE
        set(value) {
            field = value

            binding.imageView.apply {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        field.iconRes
                    )
                )
            }
        }

    /**
     * Treated as a fraction: 0.5 becomes 50, and 0.257 is truncated to 25.
     */
    var progress: Float = 0f
        set(value) {
            field = value

            binding.progressIndicator.setProgressCompat(
                (value * 100).toInt(),
                true
            )
        }

    private val binding: PlayButtonLayoutBinding

    init {
        // With this as root, the inflater attaches the layout directly to this view.
        binding =
            PlayButtonLayoutBinding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.play_button_layout, this)
            )

        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                attrs,
                ButtonStyleables.playButton,
                0,
                0
            ).apply {
                try {
                    // Index 0 is matched against PlayState.value. A value of 1 gives PAUSE; 0, a
                    // missing attribute or an unknown number such as 5 gives PLAY.
                    state = getInteger(
                        0,
                        0
                    ).let { value ->
                        PlayState
                            .values()
                            .firstOrNull {
                                it.value == value
                            } ?: PlayState.PLAY
                    }
                } finally {
                    recycle()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // For example, with trackThickness 4 (integer division gives 2) and a 48 px view, the
        // image is set to 46 by 46.
        binding.progressIndicator.setIndicatorSize(
            binding.imageView.measuredWidth + getProgressIndicatorOutWidth()
        )

        binding.imageView.layoutParams.let {
            it.width =
                measuredWidth - getProgressIndicatorOutWidth()

            it.height =
                measuredHeight - getProgressIndicatorOutWidth()

            binding.imageView.layoutParams = it
        }
    }

    private fun getProgressIndicatorOutWidth() =
        binding.progressIndicator.trackThickness / 2

    enum class PlayState(val value: Int, @DrawableRes val iconRes: Int) {
        PLAY(0, R.drawable.play_icon_selector),
        PAUSE(1, R.drawable.pause_icon_selector)
    }
}
