/*
 * Chooses the row page for a list layout resource. The download, unit header and lesson layouts
 * each get their own adapter, and only the lesson one receives the dialog listener.
 */
package app.view.factory

import app.download.lessons.LessonRowFactory
import app.download.lessons.UnitHeaderAdapter
import app.downloads5.DownloadAdapter
import app.rows2.EmptyRowAdapter
import app.lesson.dialog.LessonDialogListener
import app.viewholder4.ViewHolderFactory as Page
import app.paging.Labeled
import app.paging.PageProvider
import org.dalririx.R

class ViewHolderFactory(val lessonDialogListener: LessonDialogListener) : PageProvider<Labeled> {
    override fun pageAt(layoutRes: Int): Page<Labeled> {
        // Any other layout id falls back to EmptyRowAdapter, so every layout id still gets a page.
        return when (layoutRes) {
            R.layout.adapter_download -> DownloadAdapter(layoutRes)
            R.layout.adapter_unit_header -> UnitHeaderAdapter(layoutRes)
            R.layout.adapter_lesson -> LessonRowFactory(layoutRes, lessonDialogListener)
            else -> EmptyRowAdapter(layoutRes)
        }
    }
}
