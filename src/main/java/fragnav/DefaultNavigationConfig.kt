/*
 * Default subtype of the sealed NavigationConfigBase, adding no state or behaviour.
 */
package fragnav

class DefaultNavigationConfig : NavigationConfigBase()
