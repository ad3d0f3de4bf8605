/*
 * Wraps an Android Context in one read-only property for passing along.
 */
package context

import android.content.Context

class AndroidContextHolder(val androidContext: Context)
