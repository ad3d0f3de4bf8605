/*
 * Holds the context and Gson it is built with; no lookups are defined.
 */
package billing

import android.content.Context
import com.google.gson.Gson

class StoreConfig(private val context: Context, private val gson: Gson) {

    companion object
}
