/*
 * Custom view showing the next lesson and exposing its text views and thumbnail so callers can
 * fill them. A click on the play button or the thumbnail calls onNextLessonVideoClicked. Each
 * videoProgress value is forwarded to the play button. On start, the unit number is shown only
 * when it holds non-blank text, and the root is made visible in a posted step. On stop, the number
 * is hidden and the root is hidden in a posted step.
 */
package org.dalririx.player.obmevex.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import databinding.NextLessonObmeVexViewBinding
import com.google.android.material.imageview.ShapeableImageView
import app.player.view.PlayerLifecycle
import listeners.setGone
import listeners.setVisible

class NextLessonObmeVexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), PlayerLifecycle {

    val binding = NextLessonObmeVexViewBinding.inflate(LayoutInflater.from(context), this, true)

    val nextLessonText: TextView
        get() = binding.nextLessonText

    val nextLessonTitleText: TextView
        get() = binding.nextLessonTitleText

    val nextUnitNumberText: TextView
        get() = binding.nextUnitNumberText

    val videoThumbnail: ShapeableImageView
        get() = binding.videoThumbnail

    var onNextLessonVideoClicked: (() -> Unit)? = null

    /**
     * Each assignment is stored and pushed straight to playButton.setProgress, so reading the
     * property returns the last value set.
     */
    var videoProgress: Float = 0f
        set(value) {
            field = value
            binding.playButton.setProgress(value)
        }

    init {
        binding.playButton.setOnClickListener {
            onNextLessonVideoClicked?.invoke()
        }
        binding.videoThumbnail.setOnClickListener {
            onNextLessonVideoClicked?.invoke()
        }
    }

    override fun onStart() {
        // The unit text has to be set before onStart runs, because empty, blank or null text
        // leaves the number gone.
        if (binding.nextUnitNumberText.text.isNullOrBlank().not()) {
            binding.nextUnitNumberText.setVisible()
        } else {
            binding.nextUnitNumberText.setGone()
        }
        binding.root.post {
            binding.root.isVisible = true
        }
    }

    override fun onStop() {
        binding.nextUnitNumberText.setGone()
        binding.root.post {
            binding.root.isVisible = false
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing the callback means the view no longer holds the caller's lambda after detach.
        onNextLessonVideoClicked = null
        super.onDetachedFromWindow()
    }
}
