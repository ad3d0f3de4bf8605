/*
 * Holds a Gson instance; the empty companion lets extensions be declared on JsonConfig itself.
 */
package json

import com.google.gson.Gson

class JsonConfig(val gson: Gson) {

    companion object
}
