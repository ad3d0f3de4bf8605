/*
 * Builds a new provider list on each call. A ComposeViewInfoProvider comes first, added only when
 * AppUtils.isClassAvailable reports both class names, and DefaultViewInfoProvider always comes
 * last.
 */
package app.viewtrack

import app.text.util.AppUtils
import logging.Logger

object PluginListFactory : (Logger) -> ArrayList<ViewInfoProvider> {
    override fun invoke(logger: Logger): ArrayList<ViewInfoProvider> {
        val plugins = ArrayList<ViewInfoProvider>()
        if (AppUtils.isClassAvailable("androidx.compose.ui.node.Owner", null) && AppUtils.isClassAvailable(
                "com.amplitude.android.internal.locators.ComposeViewTargetLocator",
                null
            )
        ) {
            plugins += app.viewtrack.ComposeViewInfoProvider(logger)
        }
        // 添加默认兜底
        plugins += DefaultViewInfoProvider()
        return plugins
    }
}
