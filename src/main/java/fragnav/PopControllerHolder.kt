/*
 * Concrete holder that passes its FragNavPopController straight to BasePopControllerHolder.
 */
package fragnav

import com.ncapdevi.fragnav.FragNavPopController

class PopControllerHolder(fragNavPopController: FragNavPopController) : BasePopControllerHolder(fragNavPopController)
