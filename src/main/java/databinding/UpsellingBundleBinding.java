package databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the bundle upselling block: the view the layout is inflated into, and its list.
 */
public final class UpsellingBundleBinding {
    public final View root;
    public final RecyclerView alsalorBundleRecyclerView;

    public UpsellingBundleBinding(View root, RecyclerView alsalorBundleRecyclerView) {
        this.root = root;
        this.alsalorBundleRecyclerView = alsalorBundleRecyclerView;
    }

    public View getRoot() {
        return root;
    }
}
