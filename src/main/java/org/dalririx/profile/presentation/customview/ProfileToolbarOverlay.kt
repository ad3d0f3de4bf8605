/*
 * Hosts a second-level toolbar and a ProfileTabBar (binding.headerNodes) as an overlay whose
 * vertical offset decides whether the tabs count as shown. It registers itself as the tab bar's
 * selection listener and forwards each selection to tabBarListener, so screens pass their listener
 * through setProfileTabBarListener here. Back and options icon clicks go to
 * profileToolbarOverlayListener. updateState turns translationY into SHOWN or NOT_SHOWN and
 * reports it through bindTabs, and it runs whenever the window regains focus while the overlay is
 * shown.
 */
package org.dalririx.profile.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.databinding.ItemToolbarOptionsBinding
import app.ui.setGone
import kotlin.math.abs
import org.dalririx.R
import profile.tabs.ProfileTabSelectionListener
import profile.tabs.ProfileTabsCallback
import profile.tabs.TabAction

class ProfileToolbarOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ProfileTabSelectionListener {

    companion object

    val binding: ItemToolbarOptionsBinding
    var currentState: TabAction = TabAction.UNSET

    var profileToolbarOverlayListener: ProfileTabsCallback? = null

    /** The same listener, under the name the overlay's click handlers read it by. */
    val toolbarOverlayListener: ProfileTabsCallback? get() = profileToolbarOverlayListener
    private var tabBarListener: ProfileTabSelectionListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_toolbar_options, this)
        binding = ItemToolbarOptionsBinding.bind(this)
        currentState = TabAction.UNSET

        // Gives the overlay an opaque white background and an elevation read from a dimension
        // resource.
        setBackgroundColor(resources.getColor(R.color.dm_color_white, context.theme))
        elevation = resources.getDimension(R.dimen.dm_margin_m100)

        binding.toolbarSecondLevel.setDrawableLeftOnClickListener {
            profileToolbarOverlayListener?.onBackClicked()
        }

        // Tab selections arrive at onTabSelected below and are forwarded from there.
        binding.headerNodes.profileTabBarListener = this
    }

    /**
     * Fraction of its own height the view is shifted, in either direction, clamped to 0..1; height
     * 200 and translationY -150 give 0.75.
     */
    private fun getCurrentTranslationPercent(): Float = (abs(translationY / this.height)).coerceIn(0f, 1f)

    private fun setPublicProfileMode(hideOptions: Boolean) {
        if(hideOptions) {
            // Passing null removes the right icon, so a public profile with hidden options has no
            // options button.
            binding.toolbarSecondLevel.setDrawableRight(null, false)
        } else {
            binding.toolbarSecondLevel.setDrawableRight(ContextCompat.getDrawable(context, R.drawable.ic_dm_shape_more_24), false)

            // The listener is read at click time, so one assigned after this call is still used.
            val click = {
                profileToolbarOverlayListener?.onOptionsClicked()
            }
            
            binding.toolbarSecondLevel.setSecondDrawableRightOnClickListener { click() }
        }
    }

    fun updateState() {
        // Before layout the height is 0, and the percentage would divide by it.
        if (height <= 0) return
        // Resetting to UNSET makes nextState always differ, so bindTabs is called on every update
        // even when the state did not change.
        currentState = TabAction.UNSET
        // At least half the height must stay visible: a shift of 80 of 200 gives 0.6 and SHOWN,
        // and a shift of 150 gives 0.25 and NOT_SHOWN.
        val nextState = if ((1f - getCurrentTranslationPercent()) >= 0.5f) {
            TabAction.SHOWN
        } else {
            TabAction.NOT_SHOWN
        }

        if (nextState != currentState) {
            currentState = nextState
            profileToolbarOverlayListener?.bindTabs(nextState)
        }
    }

    /** The avatar shown in the toolbar; setting it loads the image. */
    var avatarImage: String? = null
        /**
         * The renamed setter avoids a JVM clash with the setAvatarImage(String?) function, which
         * it calls to load the image.
         */
        @JvmName("assignAvatarImage") set(value) {
            field = value
            setAvatarImage(value)
        }

    /** Sets [profileToolbarOverlayListener], in the call form the profile screens use. */
    @JvmName("attachProfileToolbarOverlayListener")
    fun setProfileToolbarOverlayListener(listener: ProfileTabsCallback) {
        profileToolbarOverlayListener = listener
    }

    fun setAvatarImage(url: String?) {
        binding.toolbarSecondLevel.loadImage(url)
    }

    fun setPermalink(permalink: String?) {
        binding.toolbarSecondLevel.setupTitle(permalink)
    }

    fun setProfileTabBarListener(listener: ProfileTabSelectionListener) {
        tabBarListener = listener
    }

    /**
     * The tab bar ignores out-of-range or already-selected positions.
     */
    fun setTabSelectedPosition(position: Int) {
        binding.headerNodes.setSelectedPosition(position)
    }

    /**
     * For the local profile, hideOptions is ignored: the name and proportion views are hidden and
     * a settings icon opens the options.
     */
    fun setMode(isLocal: Boolean, hideOptions: Boolean) {
        if(isLocal) {
            binding.toolbarSecondLevel.binding?.apply {
                proportionConstraint.setGone()
                nameText.setGone()
            }
            binding.toolbarSecondLevel.setDrawableRight(ContextCompat.getDrawable(context, R.drawable.ic_dm_shape_settings_24), false)

            val click = {
                profileToolbarOverlayListener?.onOptionsClicked()
            }

            binding.toolbarSecondLevel.setSecondDrawableRightOnClickListener { click() }
        } else {
            setPublicProfileMode(hideOptions)
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Recomputes only when the overlay is visible and focused, so a hidden overlay does not
        // report a state.
        if (hasWindowFocus && isShown) {
            updateState()
        }
    }

    /**
     * With no tabBarListener set, the selection is dropped.
     */
    override fun onTabSelected(tabPosition: Int) {
        tabBarListener?.onTabSelected(tabPosition)
    }

}
