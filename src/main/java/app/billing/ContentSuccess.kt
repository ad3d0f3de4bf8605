/*
 * Content state carrying the loaded list of Labeled items to show.
 */
package app.billing

import app.paging.Labeled

data class ContentSuccess(val renderables: List<Labeled>) : ContentState()
