/*
 * Contract that reports either a loaded ItemModel list or a NullPointerException failure.
 */
package shared.listeners

import media.ItemModel

interface LoadListener {
    fun onLoaded(items: java.util.ArrayList<ItemModel>)
    fun onError(nullPointerException: NullPointerException)
}
