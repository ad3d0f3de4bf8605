package mediaobservers

import androidx.lifecycle.Observer
import app.media.MediaItem
import coil.load
import app.ui.gone
import extensions.visible
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/**
 * Shows the thumbnail of the first lesson of the course player's queue over the player until it
 * is ready to play; [kind] 1 is the course player.
 */
class MediaItemsObserver(private val activity: SelvoLiaActivity, private val kind: Int) : Observer<List<MediaItem>> {
    override fun onChanged(value: List<MediaItem>) {
        val thumbnail = value.firstOrNull()?.thumbnail.orEmpty()
        if (thumbnail.isNotEmpty()) {
            activity.binding.thumbnailImage.load(thumbnail)
            activity.binding.thumbnailImage.visible()
        }
    }
}

/**
 * Follows whether every lesson of the course player's queue plays from the device; [kind] 1 is
 * the course player: the header's last icon marks a course downloaded.
 */
class DownloadStateObserver(private val activity: SelvoLiaActivity, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) activity.binding.fifthIcon.visible() else activity.binding.fifthIcon.gone()
    }
}
