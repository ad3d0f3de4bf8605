/*
 * Wraps an Android Context so callers can read resources such as strings.
 */
package app.download.ui

import android.content.Context

class ContextHolder(val context: Context)
