@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.tooling.data.UiToolingDataApi::class)

package app.dispatch2

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageButton
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.tooling.data.Group
import app.ui.setGone
import app.ui.setVisible
import databinding.PlusSubscriptionDialogBinding
import listeners.fadeIn
import org.dalririx.toolbar.ToolbarCustom
import toolbarbinding.ToolbarInfo

// The members that ScreenActionHandler's branches read, under the names they read them by.

/**
 * Whether the layout preview's [adapter] finds design information in [node]. The tooling keeps
 * that check private to its adapter, so it is called by reflection.
 */
internal fun hasDesignInfo(adapter: ComposeViewAdapter, node: Group): Boolean {
    val check = ComposeViewAdapter::class.java.getDeclaredMethod("hasDesignInfo", Group::class.java)
    check.isAccessible = true
    return check.invoke(adapter, node) as Boolean
}

/** The toolbar's views. */
internal val ToolbarCustom.info: ToolbarInfo? get() = binding

/**
 * The toolbar's first right-hand icon and the container that shows it: the landing puts its add-to-list icon there,
 * the icon whose click it sets with setFirstDrawableRightOnClickListener.
 */
internal val ToolbarInfo.secondDrawable: ImageButton get() = firstDrawableRight
internal val ToolbarInfo.thirdDrawable: View get() = firstDrawableRightContainer

/**
 * Shows [drawable] in [imageButton] and shows its [container] at once or fading in; a null
 * drawable clears the icon and hides both, as the toolbar does for its own icons.
 */
internal fun ToolbarCustom.Companion.applyDrawable(
    drawable: Drawable?,
    imageButton: ImageButton?,
    container: View?,
    instantVisibility: Boolean
) {
    if (drawable != null) {
        imageButton?.setVisible()
        imageButton?.setImageDrawable(drawable)
        if (instantVisibility) container?.setVisible() else container?.fadeIn()
    } else {
        imageButton?.setImageDrawable(null)
        container?.setGone()
        imageButton?.setGone()
    }
}

/** The Plus landing dialog's toolbar. */
internal val PlusSubscriptionDialogBinding.toolbar: PlusSubscriptionDialogBinding.Toolbar get() = plusSubscriptionToolbar

/** The toolbar's square-cornered background: the bar that holds its close button. */
internal val PlusSubscriptionDialogBinding.Toolbar.noRoundedCornersBackground: View get() = closeButton.parent as View

/** The bundle key of a course id that may be missing: none without an id. */
internal fun billing.BillingManager.Companion.courseBundleKey(courseId: String?): String? =
    courseId?.let { billing.BillingManager.courseBundleKey(it) }
