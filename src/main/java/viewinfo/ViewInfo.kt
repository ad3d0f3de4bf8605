package viewinfo

import android.view.View

/**
 * What a view provider reports about the view under a touch: its class, resource name, tag,
 * button text, which provider found it and its parent chain.
 */
data class ViewInfo(
    val view: View,
    val className: String,
    val resourceId: String?,
    val tag: String?,
    val text: String?,
    val source: String,
    val hierarchy: String?,
)
