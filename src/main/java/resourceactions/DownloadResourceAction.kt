package resourceactions

import android.content.DialogInterface
import org.dalririx.selvolia.presentation.view.ResourceContentActivity

/**
 * The confirm button of the resource download dialog: downloads resource [resourceId] from [url] into
 * [fileName] (asking for the storage permission first where needed).
 */
class DownloadResourceAction(
    private val activity: ResourceContentActivity,
    private val resourceId: Int,
    private val url: String,
    private val fileName: String,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.onItemUpdated(resourceId, url, fileName)
    }
}
