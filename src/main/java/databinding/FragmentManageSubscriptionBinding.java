/*
 * Inflates the manage subscription layout, optionally attaches it to parent, then finds its list
 * and two buttons and wraps them in an immutable holder. The constructor is private, so inflate is
 * the only way to build one. Attaching happens before the lookups, so if a lookup fails the view
 * stays added to parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import org.dalririx.R;

/**
 * Views of fragment_manage_subscription: the subscription rows and the two buttons under them.
 */
public final class FragmentManageSubscriptionBinding {
    public final ConstraintLayout root;
    public final RecyclerView dialog;
    public final View selectCallback;
    public final View dismissCallback;

    private FragmentManageSubscriptionBinding(ConstraintLayout root, RecyclerView dialog, View selectCallback, View dismissCallback) {
        this.root = root;
        this.dialog = dialog;
        this.selectCallback = selectCallback;
        this.dismissCallback = dismissCallback;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentManageSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_manage_subscription, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id holds the lookup in progress, so the exception below names exactly the view that was
        // missing. Lookups run list, then select, then dismiss, and the first gap ends the chain.
        int id = R.id.manage_subscription_list;
        RecyclerView list = ViewBindings.findChildViewById(view, id);
        if (list != null) {
            id = R.id.manage_subscription_select;
            View select = ViewBindings.findChildViewById(view, id);
            if (select != null) {
                id = R.id.manage_subscription_dismiss;
                View dismiss = ViewBindings.findChildViewById(view, id);
                if (dismiss != null) {
                    // The cast expects the layout's root to be a ConstraintLayout; any other root
                    // throws ClassCastException.
                    return new FragmentManageSubscriptionBinding((ConstraintLayout) view, list, select, dismiss);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
