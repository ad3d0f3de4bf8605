/*
 * Inflates activity_payment and binds its toolbar, fragment container and progress view, failing
 * at once when any of them is missing. The constructor is private, so inflate is the only way to
 * get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import org.dalririx.R;
import org.dalririx.progress.ProgressView;
import org.dalririx.toolbar.ToolbarCustom;

/**
 * Views of activity_payment: the toolbar, the container the checkout steps are shown in and the
 * progress view.
 */
public final class ActivityPaymentBinding {
    public final ConstraintLayout root;
    public final ToolbarCustom toolbar;
    public final View fragmentContainerView;
    public final ProgressView progressView;

    private ActivityPaymentBinding(ConstraintLayout root, ToolbarCustom toolbar, View fragmentContainerView, ProgressView progressView) {
        this.root = root;
        this.toolbar = toolbar;
        this.fragmentContainerView = fragmentContainerView;
        this.progressView = progressView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityPaymentBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller decides where the
        // root goes. The cast below needs the layout's root to be a ConstraintLayout.
        View view = inflater.inflate(R.layout.activity_payment, null, false);
        // id always holds the id being looked up, so when a lookup fails the exception below names
        // that view. The checks run toolbar, then container, then progress, so the first missing
        // one is the one reported.
        int id = R.id.toolbar;
        ToolbarCustom toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            id = R.id.fragment_container_view;
            View container = ViewBindings.findChildViewById(view, id);
            if (container != null) {
                id = R.id.progress;
                ProgressView progress = ViewBindings.findChildViewById(view, id);
                if (progress != null) {
                    return new ActivityPaymentBinding((ConstraintLayout) view, toolbar, container, progress);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
