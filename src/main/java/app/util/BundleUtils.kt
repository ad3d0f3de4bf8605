package app.util

import android.os.Bundle
import androidx.core.os.bundleOf as bundleOfPairs

/** Builds argument and extra bundles from key-value pairs. */
object BundleUtils {

    /** A bundle holding [pairs]; none gives an empty bundle. */
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = bundleOfPairs(*pairs)

    /** The same bundle, under the name the intent builders call. */
    @JvmStatic
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
