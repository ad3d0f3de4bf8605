package Mo;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.payment.PayPalCallback;
import org.dalririx.toolbar.ToolbarCustom;

/** The views of the child course dialog: its root, the course image, the header and the toolbar. */
public final class ChildCourseContentViews {
    public final ConstraintLayout root;
    public final ImageView image;
    public final ChildCourseHeaderViews header;
    public final ToolbarCustom toolbar;
    /**
     * The header's texts as the content observer fills them: callback holds the intro text (the
     * description), configuration the detail text (the short description).
     */
    public final PayPalCallback listener;

    public ChildCourseContentViews(ConstraintLayout root, ImageView image, ChildCourseHeaderViews header, ToolbarCustom toolbar) {
        this.root = root;
        this.image = image;
        this.header = header;
        this.toolbar = toolbar;
        this.listener = new PayPalCallback(header.introText, header.numberText, header.detailText, header.titleText);
    }
}
