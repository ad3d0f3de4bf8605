package snackbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import app.ui.setVisible
import org.dalririx.snackbar.view.SnackBarCustomView
import util.text.hasText

class SnackBarManager {
    // Insertion order decides which queued bar is shown next
    val bars: LinkedHashMap<Int, SnackBar> = linkedMapOf()

    /** The queued and shown bars, under the names the wishlist screens clear them by. */
    val items: LinkedHashMap<Int, SnackBar> get() = bars
    val pendingItems: LinkedHashMap<Int, SnackBar> get() = bars

    fun show(
        id: Int,
        anchor: View?,
        text: String,
        duration: Int = 5000,
        actionIcon: Int? = null,
        bottomPadding: Int = 0,
        actionLabel: String? = null,
        onActionLabelClick: () -> Unit = {}
    ) {
        // A repeated id is ignored while that bar is queued or showing, so its original text and
        // callbacks stay.
        if (bars.containsKey(id)) return

        var foundParent: ViewGroup? = null
        var currentView = anchor

        // Traverse up the view hierarchy to find a suitable parent
        while (currentView != null) {
            // A CoordinatorLayout or the android.R.id.content frame ends the search; any other
            // FrameLayout is kept as a fallback, and a higher one replaces a lower one.
            when (currentView) {
                is CoordinatorLayout -> {
                    foundParent = currentView
                    break
                }
                is FrameLayout -> {
                    if (currentView.id == android.R.id.content) {
                        foundParent = currentView
                        break
                    } else {
                        // Keep this frame layout as a fallback but keep looking
                        foundParent = currentView
                    }
                }

            }
            currentView = currentView.parent as? View
        }

        // Throws when the anchor is null or has no CoordinatorLayout or FrameLayout ancestor.
        val parent = foundParent
            ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

        val content = LayoutInflater.from(anchor?.context).inflate(
            2131558861,
            parent,
            false
        ) as SnackBarCustomView

        content.setupText(text)
        actionIcon?.let {
            content.setupIcon(actionIcon)
        }
        if (actionLabel.hasText()) {
            with(content.binding) {
                tvSnackAction.setVisible()
                tvSnackAction.text = actionLabel
                // The whole bar becomes clickable, not just the label.
                root.setOnClickListener {
                    onActionLabelClick()
                }
            }
        }

        val snackBar = SnackBar(
            parent,
            content,
        )
        // The background is transparent so only the custom view shows, and bottomPadding lifts it.
        snackBar.view.apply {
            snackBar.view.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.transparent
                )
            )
            snackBar.view.setPadding(0, 0, 0, bottomPadding)
        }
        snackBar.duration = duration

        val callback = SnackBarCallback(
            view = content,
            onDismissed = {
                bars.remove(id)
                if (bars.isNotEmpty()) {
                    bars.entries.first().value.show()
                }
            }
        )
        snackBar.addCallback(
            callback
        )
        // Only a bar added to an empty queue shows at once; later ones wait for the dismissal
        // callback.
        if (bars.isEmpty()) {
            snackBar.show()
        }
        bars.put(id, snackBar)
    }


    /** [show] under the names the screens' observers call it with: an optional action label and its click. */
    fun showSnackbar(
        id: Int,
        anchor: View?,
        text: String,
        duration: Int = 5000,
        actionIcon: Int? = null,
        bottomPadding: Int = 0,
        snackBarActionText: String? = null,
        snackBarAction: () -> Unit = {}
    ) = show(id, anchor, text, duration, actionIcon, bottomPadding, snackBarActionText, snackBarAction)

    /** [show] with an action button: [buttonText] labels it and [action] runs when it is clicked. */
    fun show(id: Int, anchor: View?, text: String, duration: Int, buttonText: String?, action: () -> Unit) =
        show(id, anchor, text, duration, actionLabel = buttonText, onActionLabelClick = action)

    /** [show] under the names the course content screen calls it with: [iconTintResId] is the bar's icon. */
    fun show(view: View?, requestKey: Int, message: String, duration: Int, iconTintResId: Int? = null) =
        show(requestKey, view, message, duration, actionIcon = iconTintResId)

    /**
     * [show] under the names the wishlist observers call it with: [title] labels the action and
     * [onClick] runs when it is clicked; its result is dropped.
     */
    @JvmName("showWithTitle")
    fun show(id: Int, anchor: View?, text: String, duration: Int, title: String?, onClick: () -> Any?) =
        show(id, anchor, text, duration, actionLabel = title, onActionLabelClick = { onClick() })

    /** [show] with [icon] as the bar's icon, under the name the wishlist observers pass it by. */
    fun show(id: Int, anchor: View?, text: String, duration: Int, icon: Int) =
        show(id, anchor, text, duration, actionIcon = icon)

    /** Shows the bar queued under [id] at once; an unknown id is ignored. */
    fun show(id: Int) {
        bars[id]?.show()
    }

    fun dismiss(id: Int) {
        // An unknown id is ignored.
        bars[id]?.dismiss()
    }

    companion object
}
