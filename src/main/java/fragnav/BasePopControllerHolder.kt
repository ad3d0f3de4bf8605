package fragnav

import popcontroller.FragNavPopController

/**
 * Abstract base that exposes the FragNavPopController it is constructed with.
 */
abstract class BasePopControllerHolder(val fragNavPopController: FragNavPopController)
