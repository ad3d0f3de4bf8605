/*
 * Project event carrying one url string; data class equality compares that url.
 */
package projects2

data class CreateProjectOnWebSiteEvent(val url: String) : ProjectEvent() {

}
