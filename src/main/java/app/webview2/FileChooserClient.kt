/*
 * Forwards file-chooser requests from web pages to a handler supplied by the caller.
 */
package app.webview2

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class FileChooserClient(
    private val onChooseFile: (
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ) -> Unit
) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Requests missing either the callback or the params are dropped, but the method still
        // returns true.
        if (filePathCallback != null && fileChooserParams != null) {
            onChooseFile(filePathCallback, fileChooserParams)
        }
        // Returning true tells WebView the chooser is handled, so the handler must eventually
        // invoke filePathCallback.
        return true
    }
}
