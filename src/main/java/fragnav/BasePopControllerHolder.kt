/*
 * Base holder that exposes a FragNavPopController to subclasses such as PopControllerHolder.
 */
package fragnav

import com.ncapdevi.fragnav.FragNavPopController

abstract class BasePopControllerHolder(val fragNavPopController: FragNavPopController)
