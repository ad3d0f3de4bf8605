package databinding;

import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.dalririx.progress.ProgressView;
import org.dalririx.toolbar.ToolbarCustom;

/**
 * Views of zendesk_web_view_help_desk, looked up by the help-desk dialog: root, progress, web view
 * and toolbar.
 */
public final class ZendeskWebViewHelpDeskBinding {
    public final ConstraintLayout root;
    public final ProgressView progressView;
    public final WebView webView;
    public final ToolbarCustom toolbar;

    public ZendeskWebViewHelpDeskBinding(ConstraintLayout root, ProgressView progressView, WebView webView, ToolbarCustom toolbar) {
        this.root = root;
        this.progressView = progressView;
        this.webView = webView;
        this.toolbar = toolbar;
    }
}
