/*
 * Callbacks a projects screen implements to show a message resource and toggle loading.
 */
package projects.ui

interface ProjectsView {
    public open fun showMessageRes(message_res: Int): Unit
    public open fun setLoading(loading: Boolean): Unit
}
