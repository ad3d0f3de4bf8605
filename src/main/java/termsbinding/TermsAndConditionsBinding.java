/*
 * Binds the terms and conditions layout. bind looks up the toolbar, the text view and the progress
 * bar under a root view and fails on the first one that is absent. It keeps the found views with
 * the root for the screen to fill.
 */
package termsbinding;

import android.view.View;
import android.widget.TextView;
import androidx.core.widget.ContentLoadingProgressBar;
import org.dalririx.R;
import org.dalririx.toolbar.ToolbarCustom;

/**
 * Views of terms_and_conditions: the toolbar, the terms text and the loading progress.
 */
public final class TermsAndConditionsBinding {
    public final View root;
    public final ToolbarCustom toolbar;
    public final TextView tvContent;
    public final ContentLoadingProgressBar progress;

    /**
     * Private so that instances come only from bind, which has checked each view first.
     */
    private TermsAndConditionsBinding(View root, ToolbarCustom toolbar, TextView tvContent, ContentLoadingProgressBar progress) {
        this.root = root;
        this.toolbar = toolbar;
        this.tvContent = tvContent;
        this.progress = progress;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static TermsAndConditionsBinding bind(View rootView) {
        // The checks run in toolbar, text, progress order, so a layout lacking several of them
        // reports the earliest.
        ToolbarCustom toolbar = rootView.findViewById(R.id.toolbar);
        if (toolbar == null) {
            // getResourceName turns the id into its package:type/name form for the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        TextView tvContent = rootView.findViewById(R.id.tvContent);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvContent));
        }
        ContentLoadingProgressBar progress = rootView.findViewById(R.id.progress);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress));
        }
        return new TermsAndConditionsBinding(rootView, toolbar, tvContent, progress);
    }
}
