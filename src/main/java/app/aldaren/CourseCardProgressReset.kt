/*
 * Puts the card's download progress view into loading mode, passing null.
 */
package app.aldaren

class CourseCardProgressReset(
    private val holder: CourseCardViewHolder
) : () -> Unit {

    override operator fun invoke() {
        with(holder.binding) {
            downloadProgress.startLoading(null)
        }
    }
}
