/*
 * Sealed root of the navigation configurations, with DefaultNavigationConfig as one subtype.
 */
package fragnav

sealed class NavigationConfigBase
