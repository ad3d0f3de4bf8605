/*
 * Shows a recommended software entry by setting its title and loading its logo through Coil. Both
 * views are found once, when the holder is built.
 */
package app.course

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import coil.load

class RecommendedSoftwareViewHolder (private val view: View) : BaseViewHolder<Identifiable>(view) {
    /**
     * The field type is nullable, but requireChild throws rather than returning null when the view
     * is missing.
     */
    private val logoView: ImageView? = view.requireChild<ImageView>(R.id.item_recommended_software_logo)
    private val titleView: TextView? = view.requireChild<TextView>(R.id.item_recommended_software_title)

    init {
        view as ConstraintLayout
    }

    override fun bindItem(item: Identifiable) {
        item as RecommendedSoftwareRow
        // A null softwareName leaves the TextView showing empty text.
        titleView?.text = item.softwareName

        // The title is set first, so this early return only skips loading the logo.
        with(logoView ?: return) {
            // Coil shows ic_placeholder until the image arrives. Unlike review avatars, no circle
            // crop is applied.
            load(item.avatar) {
                crossfade(true)
                placeholder(R.drawable.ic_placeholder)
            }
        }
    }
}

// Finds a required child view, failing with its resource name when the layout lacks it
private fun <T : View> View.requireChild(id: Int): T =
    findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
