package app.util

import android.os.Bundle

/** The bundle builders, under the name the course handlers use. */
object Bundles {

    /** A bundle holding [pairs], as [BundleUtils.bundleOf] builds it. */
    @JvmStatic
    fun fromPairs(vararg pairs: Pair<String, Any?>): Bundle = BundleUtils.bundleOf(*pairs)
}
