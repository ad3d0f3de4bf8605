package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import org.dalririx.R;
import org.dalririx.toolbar.ToolbarCustom;

import projects3.ProjectMenuBinding;

/**
 * Holds the views of the manage-subscription screen (its toolbar and progress view) and, built with
 * a kind, those of the My courses screen: the header's binding and the course list.
 */
public final class ManageSubscriptionMainBinding {
    public final View root;
    public final ToolbarCustom toolbar;
    public final View progressView;
    public final int kind;
    public final ProjectMenuBinding header;
    public final RecyclerView list;

    private ManageSubscriptionMainBinding(View root, ToolbarCustom toolbar, View progressView) {
        this.root = root;
        this.toolbar = toolbar;
        this.progressView = progressView;
        this.kind = 0;
        this.header = null;
        this.list = null;
    }

    /** The My courses screen's views: its header's binding and the list, whose parent is the root. */
    public ManageSubscriptionMainBinding(int kind, ProjectMenuBinding header, RecyclerView list, boolean attached) {
        this.root = (View) list.getParent();
        this.toolbar = null;
        this.progressView = null;
        this.kind = kind;
        this.header = header;
        this.list = list;
    }

    /** Inflates the activity_manage_subscription_main layout; a missing view throws with its name. */
    public static ManageSubscriptionMainBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_manage_subscription_main, null, false);
        int id = R.id.toolbar;
        ToolbarCustom toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.progress_view;
            View progressView = ViewBindings.findChildViewById(root, id);
            if (progressView != null) {
                return new ManageSubscriptionMainBinding(root, toolbar, progressView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
