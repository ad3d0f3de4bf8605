/*
 * Shows a help desk web page in a bottom-sheet dialog whose back key walks page history before
 * closing. onCreateView inflates the layout and builds the binding by hand, failing fast on a
 * missing view; onDestroyView clears it. onViewCreated wires the toolbar's close action, enables
 * JavaScript and DOM storage, attaches the chooser and page clients, and loads the help desk URL
 * plus a suffix chosen by the ORIGIN_KEY argument. File uploads are a round trip:
 * onShowFileChooser stores the page's callback and launches a chooser with request code 12345, and
 * onActivityResult returns the picked URIs and drops the callback.
 */
package org.dalririx.zendesk.presentation.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.util.unboxOrZero
import databinding.ZendeskWebViewHelpDeskBinding
import app.course.mapping.orFalse
import org.dalririx.components.dialogs.BasicDialog
import org.dalririx.progress.ProgressView
import org.dalririx.toolbar.ToolbarCustom
import org.dalririx.zendesk.R
import app.ui.applyDialogAnimation
import app.ui.setBottomSheetLayout
import app.webview2.FileChooserClient
import app.webview2.PageWebViewClient

class ZendeskWebViewHelpDeskDialog : BasicDialog()
{
    companion object
    {
        const val STYLE_NONE = 0
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: ZendeskWebViewHelpDeskBinding? = null
    /**
     * Each lazy view is read from the binding on first access and then kept, so that first access
     * has to come after onCreateView.
     */
    private val toolbar by lazy { binding?.toolbar }
    val webView by lazy { binding?.webView }
    val progressView by lazy { binding?.progressView }

    /** The help desk's web view, or null before the view is bound. */
    fun webView(): WebView? = webView

    /**
     * Read once from the arguments; with no bundle or no ORIGIN_KEY entry it is ORIGIN_SETTINGS,
     * and any unknown value also loads the settings suffix.
     */
    private val origin by lazy { arguments?.getString("ORIGIN_KEY") ?: "ORIGIN_SETTINGS" }

    // Back closes the dialog when there is no history or the help center root is shown
    fun canDismissOnBack() = !webView?.canGoBack().orFalse() || (webView?.url ?: "").contains(Regex("support\\.helpdesk\\.example\\/hc\\/?([^\\/]+)?$"))

    // region support Webview File upload browser
    var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Answers only request 12345, the chooser launched by onShowFileChooser; parseResult turns the
     * result code and intent into the URI array the page expects.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        if (requestCode == 12345)
        {
            fileCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            // Cleared after answering so a repeated result cannot reach a callback that was
            // already answered.
            fileCallback = null
        }

        super.onActivityResult(requestCode, resultCode, data)
    }
    // endregion

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which passes the resulting theme to the Dialog it
        // builds.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_BottomSheetZendesk)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        val dialog = object : Dialog(requireActivity(), theme)
        {
            override fun onBackPressed()
            {
                // Closes when canDismissOnBack allows; otherwise steps back one page in the web
                // view.
                if(canDismissOnBack()) this@ZendeskWebViewHelpDeskDialog.dismiss()
                else webView?.goBack()
            }

            override fun onTouchEvent(event: MotionEvent): Boolean
            {
                // A release above the window's top edge (negative y) cancels like an outside tap;
                // returning false leaves the event unconsumed.
                if (event.action == MotionEvent.ACTION_UP && event.y < 0.0) cancel()
                return false
            }
        }

        // The minimum sheet height is the bottom_sheet_min_height dimension in pixels.
        dialog.setBottomSheetLayout(context?.resources?.getDimension(R.dimen.bottom_sheet_min_height).unboxOrZero())
        dialog.applyDialogAnimation()
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val root = inflater.inflate(R.layout.zendesk_web_view_help_desk, container, false)

        val progressView: ProgressView? = root.findViewById(R.id.progress_view)
        val webView: WebView? = root.findViewById(R.id.web_view)
        val toolbarCustom: ToolbarCustom? = root.findViewById(R.id.toolbar)

        // When several views are missing, the first in the order progress, web view, toolbar is
        // named.
        if (progressView == null || webView == null || toolbarCustom == null)
        {
            val missingId = when
            {
                progressView == null -> R.id.progress_view
                webView == null -> R.id.web_view
                else -> R.id.toolbar
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }

        // The cast requires the layout's top view to be a ConstraintLayout, else a
        // ClassCastException is thrown.
        binding = ZendeskWebViewHelpDeskBinding(root as ConstraintLayout, progressView, webView, toolbarCustom)
        return root
    }

    override fun onDestroyView()
    {
        binding = null
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar
        toolbar?.setDrawableLeftOnClickListener({ dismiss() })
        toolbar?.setupTitle(getString(R.string.lbl_help_desk))

        // Setup webView
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.useWideViewPort = false
        webView?.settings?.allowFileAccess = true
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true

        webView?.webChromeClient = FileChooserClient(::onShowFileChooser)
        // Adapts each page event to a local handler, passing the web view's current URL; errors
        // report code 0 and no description.
        webView?.webViewClient = PageWebViewClient({ onPageStarted(webView, webView?.url, null) }, { onPageFinished(webView, webView?.url) }, { onOpenExternalAppHandler(webView, it) }, { onPageError(webView, 0, null, webView?.url) })

        // webviewLoad
        webView?.loadUrl("${getString(R.string.help_desk_api_url)}${
            when
            {
                origin == "ORIGIN_SETTINGS" -> getString(R.string.help_desk_api_url_origin_param_settings)
                origin == "ORIGIN_FEEDBACK" -> getString(R.string.help_desk_api_url_origin_param_feedback)
                else -> getString(R.string.help_desk_api_url_origin_param_settings)
            }
            
        }")
    }

    private fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
    {
    }

    private fun onPageFinished(view: WebView?, url: String?)
    {
    }

    private fun onPageError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?)
    {
    }

    private fun onOpenExternalAppHandler(view: WebView?, appUrl: String?)
    {
    }

    /**
     * Returns false without launching when no params arrive, and true once the chooser intent
     * starts, so the callback is left for onActivityResult to answer.
     */
    private fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean
    {
        fileCallback = filePathCallback
        startActivityForResult(fileChooserParams?.createIntent() ?: return false, 12345)

        return true
    }
}
