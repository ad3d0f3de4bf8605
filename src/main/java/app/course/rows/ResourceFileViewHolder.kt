/*
 * Shows one downloadable file row. It derives a display file name from the row's title or link,
 * and it makes the action view clickable only when an installed app can open the link. It switches
 * between a download icon and a progress view according to the row's download state. Click
 * listeners are rebuilt on every bind around the current row. The row's mutable isPending flag
 * carries over between binds and decides whether a retry state animates and notifies the
 * ResourceFileListener.
 */
package app.course.rows

import android.animation.Animator
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.course.handlers.FollowerRowBinding
import app.dispatch.ServiceLocator
import app.events4.DownloadingState
import app.events4.RetryDownloadState
import app.files.mimeTypeFromUrl
import app.listeners.ItemClickListener
import app.paging.Identifiable
import app.system.AppAvailabilityChecker
import app.textfield.CallbackDispatchLambda
import app.ui.AnimatorCallbacks
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setTextOrHide
import app.ui.setVisible
import app.util.unboxOrZero
import app.viewholder5.BaseViewHolder
import org.dalririx.progress.DownloadProgressView
import java.util.Locale

/**
 * View holder in order to show attachment -file item-
 * Let the option of pick which app will open it - according to the MIME Type
 * and about download, calling [FileDownloadClickListener]
 */
class ResourceFileViewHolder(
    private val rootView: View,
    val listener: ResourceFileListener?
) : BaseViewHolder<Identifiable>(rootView) {

    /**
     * All six views are required even though the thumbnail is not kept; any missing one throws at
     * construction with the resource name in the message.
     */
    private val binding: FollowerRowBinding = run {
        val text = rootView.findViewById<TextView>(R.id.comment_row_text)
            ?: throw missingViewError(R.id.comment_row_text)
        val icon = rootView.findViewById<ImageView>(R.id.comment_row_like)
            ?: throw missingViewError(R.id.comment_row_like)
        val progress = rootView.findViewById<DownloadProgressView>(R.id.comment_row_optionbutton)
            ?: throw missingViewError(R.id.comment_row_optionbutton)
        // Required by the layout although it is not bound
        rootView.findViewById<ImageView>(R.id.comment_row_thumbnail)
            ?: throw missingViewError(R.id.comment_row_thumbnail)
        rootView as ConstraintLayout
        val action = rootView.findViewById<View>(R.id.comment_row_reply)
            ?: throw missingViewError(R.id.comment_row_reply)
        val name = rootView.findViewById<TextView>(R.id.comment_row_username)
            ?: throw missingViewError(R.id.comment_row_username)
        FollowerRowBinding(
            text = text,
            icon = icon,
            progress = progress,
            action = action,
            name = name
        )
    }

    /**
     * Manager that help us to know if there is any app to open the file
     */
    private val managerLazy =
        ServiceLocator.lazyGet(AppAvailabilityChecker::class.java)

    /**
     * Main binder for set every data in the view
     */
    override fun bindItem(item: Identifiable) {
        // Any item other than ResourceDetailFileRow throws ClassCastException here.
        item as ResourceDetailFileRow

        val link = item.url
        // Extension taken from the link and lower-cased in the default locale; it is empty when
        // there is no link or no extension. For files/report.PDF this gives pdf.
        val fileExtension = link?.let {
            MimeTypeMap.getFileExtensionFromUrl(it)
                ?.takeUnless { extension -> extension.isEmpty() }
                ?.lowercase(Locale.getDefault())
        }.orEmpty()
        // Without a title, the name is taken from the last segment of the link
        val title = item.fileTitle ?: link?.let {
            val urlExtension = MimeTypeMap.getFileExtensionFromUrl(it).orEmpty()
            // Text after the last slash, or the whole link when there is none. Removing the raw
            // extension and then the trailing dots turns files/report.PDF into report.
            val lastSegment = it.substring(if (it.contains('/')) it.lastIndexOf('/') + 1 else 0)
            lastSegment.removeSuffix(urlExtension).replace(Regex(TRAILING_DOTS), "")
        } ?: DEFAULT_FILE_NAME
        // Trailing dots are stripped again because a fileTitle may end in them; in the example the
        // name shown is report.pdf.
        val fileName = "${title.replace(Regex(TRAILING_DOTS), "")}.$fileExtension"
        with(binding) {
            name.text = fileName
            text.setTextOrHide(item.body)
        }

        val pdfIntentAvailable = isThereAppToOpenPdf(manager = managerLazy.value, item = item)

        binding.action.run {
            if (pdfIntentAvailable) {
                setOnClickListener(ItemClickListener(this@ResourceFileViewHolder, 2, item))
            } else {
                // No app can open the file
                isClickable = false
            }
        }

        // Rebuilt on each bind so the listeners capture the row and file name currently shown.
        val fileDownloadClickListener = FileDownloadClickListener(
            screen = this,
            row = item,
            filename = fileName
        )
        binding.icon.setOnClickListener(fileDownloadClickListener)

        val cancelTasksClickListenerInstance = CancelTasksClickListener(this, item, 0)
        binding.progress.setOnClickListener(cancelTasksClickListenerInstance)

        when (item.downloadState) {
            is DownloadingState -> {
                // Clearing the flag lets a later RetryDownloadState run its animation and notify
                // the listener again.
                item.isPending = false

                // A null progress counts as zero; the icon is hidden while the progress view
                // animates to the reported value.
                val progressDownload = (item.downloadState as? DownloadingState)?.progress.unboxOrZero()
                binding.icon.setInvisible()
                binding.progress.run {
                    setVisible()
                    val value = progressDownload.toFloat()
                    animateProgress(value, null)
                    showProgress()
                }
            }
            is RetryDownloadState -> if (item.isPending.not()) {
                binding.progress.run {
                    if (item.isPending.not()) {
                        // Animates to full progress and runs the dispatch callback when the
                        // animation ends.
                        val value = 1f
                        val endAction = CallbackDispatchLambda(this@ResourceFileViewHolder, 4)
                        val animatorCallbacks =
                            AnimatorCallbacks(
                                onEnd = { endAction() }
                            )

                        animateProgress(value, animatorCallbacks)
                        // Marked pending before notifying, so the next bind in the same retry
                        // state takes the reset branch, which clears the flag and hides the
                        // progress.
                        item.isPending = true

                        listener?.onDownloadClicked()

                        this@ResourceFileViewHolder.binding.icon.setVisible()
                        this@ResourceFileViewHolder.binding.progress.setVisible()
                    }
                }
            } else {
                // A retry that already started falls back to the idle icon on this bind.
                resetDownloadState(item)
            }
            else -> resetDownloadState(item)
        }
    }

    /**
     * Idle look used for every state except an active download or a first retry bind: icon shown,
     * progress removed, flag cleared.
     */
    private fun resetDownloadState(item: ResourceDetailFileRow) {
        item.isPending = false

        binding.icon.setVisible()
        binding.progress.setGone()
    }

    private fun missingViewError(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

    /**
     * Whether any installed app can open the link, according to its MIME type
     */
    private fun isThereAppToOpenPdf(
        manager: AppAvailabilityChecker,
        item: ResourceDetailFileRow
    ): Boolean {
        val link = item.url
        if (link.isNullOrEmpty()) {
            return false
        }
        // ACTION_VIEW intent carrying the link's MIME type, so only apps that handle that type
        // match.
        val linkWithType = Intent(Intent.ACTION_VIEW).apply {
            val fileType = mimeTypeFromUrl(link)
            setDataAndType(Uri.parse(link), fileType)
        }

        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category; a null
        // package manager or an empty result both give false.
        val activitiesList = manager.contextProvider.context.packageManager
            ?.queryIntentActivities(linkWithType, PackageManager.MATCH_DEFAULT_ONLY)
        return activitiesList.isNullOrEmpty().not()
    }

    companion object {
        private const val DEFAULT_FILE_NAME = "File"
        /**
         * Regex for one or more dots at the end of a string.
         */
        private const val TRAILING_DOTS = "\\.+$"
    }

}
