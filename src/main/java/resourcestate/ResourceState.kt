package resourcestate

import org.dalririx.courses_core.domain.entities.ResourceFile

/** What a lesson resource's screen is asked to do. */
sealed class ResourceState {
    /** Ask before downloading resource [resourceId] from [url] into the file [fileName]. */
    data class ConfirmDownload(val resourceId: Int, val url: String, val fileName: String) : ResourceState()

    /** Open [resource]. */
    data class OpenResource(val resource: ResourceFile) : ResourceState()
}
