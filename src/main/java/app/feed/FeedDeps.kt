/*
 * Bundles a nullable Android Context with a Logger2 instance.
 */
package app.feed

import android.content.Context
import app.logging2.Logger2

class FeedDeps(
    val context: Context?,
    val logger: Logger2
)
