package subscription;

import android.view.View;

/**
 * Holds a root view and the two children looked up in it: the counter and the icon.
 */
public final class ManageSubscriptionMainBinding {
    public final View root;
    public final View commentButtonCounter;
    public final View icon;

    public ManageSubscriptionMainBinding(View root, View commentButtonCounter, View icon) {
        this.root = root;
        this.commentButtonCounter = commentButtonCounter;
        this.icon = icon;
    }
}
