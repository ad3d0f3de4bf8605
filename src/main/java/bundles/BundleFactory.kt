package bundles

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Builds a fragment's arguments from key-value pairs (androidx bundleOf).
 */
object BundleFactory {
    fun create(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
