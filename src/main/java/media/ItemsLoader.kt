package media

import shared.listeners.LoadListener

/**
 * The listener that receives an image query's result for a gallery view model.
 */
typealias ItemsLoader = LoadListener
