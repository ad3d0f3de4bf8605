/*
 * Deferred action that starts one resource download through the activity's view model, using the
 * id, title and url captured at construction.
 */
package app.listeners3

import org.dalririx.selvolia.presentation.view.ResourceContentActivity

class ResourceContentOpenLambda(
    private val activity: ResourceContentActivity,
    private val resourceId: Int,
    private val title: String,
    private val url: String) : () -> Unit {


    override fun invoke(): Unit {
        activity.resourceViewModel.downloadFile(resourceId, title, url)
    }
}
