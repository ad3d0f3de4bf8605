package navigation

import android.content.Context

/** Opens the main screen's search tab with a query; [context] starts the screen. */
class SearchNavigator(val context: Context)
