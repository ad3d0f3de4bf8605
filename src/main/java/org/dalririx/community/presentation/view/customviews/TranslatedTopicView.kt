/*
 * Drives a pair of texts: secondText is a clickable label that flips between two string resources,
 * and firstText is hidden, or shown with a fade-in. onFinishInflate builds the PairTextBinding
 * after checking three children. Until then, and after any child is removed, the binding is null;
 * every method uses safe calls, so in that state it does nothing. reset and showWithAnimation set
 * opposite visibilities on the two texts.
 */
package org.dalririx.community.presentation.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.callbacks.PairTextBinding
import app.ui.AnimationCallbacks
import app.ui.setGone
import app.ui.setVisible
import koin.KoinAware
import org.koin.core.Koin
import org.dalririx.community.R

class TranslatedTopicView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs),
    KoinAware {

    var binding: PairTextBinding? = null

    init {
        inflate(context, R.layout.content_community_show_topic_translated, this)
    }

    /**
     * The listener goes on secondText, not on this view; if the binding is null when this is
     * called, nothing is registered and it is not attached later.
     */
    fun setOnClickListener(l: (View) -> Unit) {
        binding?.secondText?.setOnClickListener { l(it) }
    }

    /**
     * Also cancels any fade-in still running from showWithAnimation.
     */
    fun reset() {
        binding?.secondText?.setVisible()
        binding?.firstText?.setGone()
        binding?.firstText?.clearAnimation()
    }

    // Switches the label between its two texts.
    /** Switches between the original and the translated text. */
    fun toggle() = toggleText()

    fun toggleText() {
        val textView = binding?.secondText ?: return
        // The current text is compared with the resolved strings: translation becomes
        // see_translation and back, so two calls restore the start. Text matching neither stays
        // unchanged.
        when (textView.text) {
            textView.context.getString(R.string.ux_community_topic_translation) -> {
                textView.text = textView.context.getString(R.string.ux_community_topic_see_translation)
            }

            textView.context.getString(R.string.ux_community_topic_see_translation) -> {
                textView.text = textView.context.getString(R.string.ux_community_topic_translation)
            }
        }
    }

    fun showWithAnimation() {
        // The reverse of reset: the label is hidden and firstText is shown.
        binding?.secondText?.setGone()
        binding?.firstText?.setVisible()
        binding?.firstText?.let { view ->
            val animation = AnimationUtils.loadAnimation(view.context, R.anim.fade_in)
            animation.setAnimationListener(AnimationCallbacks({}, {}, {}))
            view.startAnimation(animation)
        }
    }

    fun showPlaceholderText() {
        binding?.firstText?.setGone()
        // Leaves secondText's visibility as it is; a following toggleText turns this text into the
        // see_translation string.
        binding?.secondText?.text = context.getString(R.string.ux_community_topic_translation)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The id of the view being looked up, reported if it is missing.
        var id = 2131362556
        // This ConstraintLayout is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(this, id) != null) {
            id = 2131363438
            val firstText = ViewBindings.findChildViewById<TextView>(this, id)
            if (firstText != null) {
                id = 2131363442
                val secondText = ViewBindings.findChildViewById<TextView>(this, id)
                if (secondText != null) {
                    this.binding = PairTextBinding(firstText, secondText)
                    return
                }
            }
        }
        // id holds the lookup that failed, because it is updated before each lookup.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        binding = null
    }

    /**
     * Uses the KoinAware default.
     */
    override fun getKoin(): Koin = super.getKoin()

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
