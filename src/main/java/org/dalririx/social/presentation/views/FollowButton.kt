/*
 * Draws a follow toggle from an inflated layout holding a follow and a following label and icon,
 * and switches between them as followingState changes. Every assignment to followingState, whether
 * direct, through setFollowingState or from setFollowState, reruns updateState. updateState shows
 * one label, starts the matching icon's animation if that icon is visible, and swaps the
 * background. The initial state, animation, clickability, label visibility and text style come
 * from styled XML attributes read once in init.
 */
package org.dalririx.social.presentation.views

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.course.mapping.CommonUtils.findChildViewById
import app.course.mapping.CommonUtils.runIf
import app.ui.callbacks.FollowState
import app.teacher.state.PageState
import socialbinding.FollowButtonBinding
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setVisible

class FollowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    var followingState: FollowState = FollowState.NOT_FOLLOWING
        set(value) {
            field = value
            updateState()
        }
    /**
     * Read only by the FOLLOWING branch of updateState, so a change takes effect the next time the
     * state is applied.
     */
    var textVisible: Boolean = true

    /** Shows [state], as the project header and the teacher dialog set it. */
    @JvmName("applyFollowingState")
    /** Shows a follow page state: Loading is following, Error not following, Empty hides the button. */
    fun setFollowState(state: PageState) {
        when (state) {
            PageState.Loading -> { setVisible(); setFollowingState(FollowState.FOLLOWING) }
            PageState.Error -> { setVisible(); setFollowingState(FollowState.NOT_FOLLOWING) }
            PageState.Empty -> setGone()
        }
    }

    /**
     * The property setter of followingState already has the JVM signature
     * setFollowingState(FollowState), so this function needs another JVM name to avoid a clash.
     */
    @JvmName("setFollowingStateOf")
    fun setFollowingState(state: FollowState) {
        followingState = state
    }
    val binding: FollowButtonBinding
    /**
     * Set only from the styled attributes; when false both icons are hidden, so the visibility
     * checks in updateState skip their animations.
     */
    val animated: Boolean

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_follow_button, this, false)
        addView(view)
        binding = run {
            // missingId advances before each lookup so the exception names the first view the
            // layout lacks.
            var missingId = 2131362425
            val followIcon = findChildViewById(view, 2131362425) as ImageView?
            if (followIcon != null) {
                missingId = 2131362426
                val followingText = findChildViewById(view, 2131362426) as TextView?
                if (followingText != null) {
                    missingId = 2131362428
                    val followingIcon = findChildViewById(view, 2131362428) as ImageView?
                    if (followingIcon != null) {
                        missingId = 2131362429
                        val followText = findChildViewById(view, 2131362429) as TextView?
                        if (followText != null) {
                            return@run FollowButtonBinding(followIcon, followingText, followingIcon, followText)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        val typedAttrs = context.theme.obtainStyledAttributes(attrs, R.styleable.FollowButton, 0, 0)
        val clickEnabled: Boolean
        val textStyle: Int
        try {
            // Attributes are read by their index in the FollowButton styleable array; the state
            // integer indexes FollowState.values() directly, so a value outside the enum's range
            // throws.
            val state = typedAttrs.getInt(4, 1)
            animated = typedAttrs.getBoolean(0, false)
            clickEnabled = typedAttrs.getBoolean(2, false)
            textVisible = typedAttrs.getBoolean(1, true)
            textStyle = typedAttrs.getResourceId(3, R.style.TextStyle_Button)
            // This assignment runs the setter and so updateState, which reads binding, animated
            // and textVisible; that is why all three must already be set above it.
            followingState = FollowState.values()[state]
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            typedAttrs.recycle()
        }

        binding.followingText.setTextAppearance(textStyle)
        binding.followText.setTextAppearance(textStyle)
        runIf({
            binding.followIcon.setGone()
            binding.followingIcon.setGone()
        }, !animated)
        runIf({
            isClickable = true
            isFocusable = true
        }, clickEnabled)
        // Reapplies the state after the text appearance, icon visibility and clickability were
        // set, since the run triggered by the earlier assignment happened before those changes.
        updateState()
    }

    fun updateState() {
        when (followingState) {
            FollowState.NOT_FOLLOWING -> {
                runIf({
                    binding.followIcon.setGone()
                    binding.followingIcon.setGone()
                }, !animated)
                // Starts the drawable only when the icon is visible and its drawable is
                // Animatable; otherwise nothing happens.
                runIf({ (binding.followIcon.drawable as? Animatable)?.start() },
                    binding.followIcon.visibility == View.VISIBLE)
                binding.followingText.setGone()
                binding.followText.setVisible()
                setBackgroundResource(R.drawable.button_following)
            }
            // This branch leaves both icons' visibility as it is and only shows followingText; any
            // other FollowState value returns without changing the views.
            FollowState.FOLLOWING -> {
                runIf({ (binding.followingIcon.drawable as? Animatable)?.start() },
                    binding.followingIcon.visibility == View.VISIBLE)
                // textVisible decides whether the hidden label keeps its space
                if (textVisible) {
                    binding.followText.setGone()
                } else {
                    binding.followText.setInvisible()
                }
                binding.followingText.setVisible()
                setBackgroundResource(R.drawable.button_follow)
            }
            else -> return
        }
    }
}
