/*
 * Looks up string resources through the application Context; the formatted variant spreads its
 * arguments into Context.getString as format arguments.
 */
package app.resources

import android.content.Context

class ResourceProviderImpl(
    private val applicationContext: Context
) : ResourceProvider {

    override fun getString(resId: Int): String {
        return applicationContext.getString(resId)
    }

    override fun getFormattedString(resId: Int, vararg args: Any): String {
        return applicationContext.getString(resId, *args)
    }
}
