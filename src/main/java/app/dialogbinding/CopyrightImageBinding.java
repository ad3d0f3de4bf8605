package app.dialogbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.dalririx.R;
import org.dalririx.toolbar.ToolbarCustom;

/**
 * Holds the views of the image credits dialog (copyright_image): its toolbar, the list of
 * credits, and the title and image shown while the credits load.
 */
public final class CopyrightImageBinding {
    public final ConstraintLayout root;
    public final ToolbarCustom toolbar;
    public final RecyclerView recycler;
    public final TextView title;
    public final ImageView image;

    public CopyrightImageBinding(ConstraintLayout root, ToolbarCustom toolbar, RecyclerView recycler, TextView title, ImageView image) {
        this.root = root;
        this.toolbar = toolbar;
        this.recycler = recycler;
        this.title = title;
        this.image = image;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /** The loading title, under the name the dialog's view actions use. */
    public TextView getCopyrightTitle() {
        return title;
    }

    /** The loading image, under the name the dialog's view actions use. */
    public ImageView getCopyrightEmptyImage() {
        return image;
    }

    /** Binds an inflated copyright_image layout; the first view missing names the error. */
    public static CopyrightImageBinding bind(View view) {
        ToolbarCustom toolbar = view.findViewById(R.id.copyright_image_toolbar);
        RecyclerView recycler = view.findViewById(R.id.copyright_image_recycler);
        TextView title = view.findViewById(R.id.copyright_image_title);
        ImageView image = view.findViewById(R.id.copyright_image_empty);
        int missing = toolbar == null ? R.id.copyright_image_toolbar : recycler == null ? R.id.copyright_image_recycler
                : title == null ? R.id.copyright_image_title : image == null ? R.id.copyright_image_empty : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missing)));
        }
        return new CopyrightImageBinding((ConstraintLayout) view, toolbar, recycler, title, image);
    }
}
