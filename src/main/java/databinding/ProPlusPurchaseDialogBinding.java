/*
 * Looks up the Pro+ purchase sheet's views once from a given root, so the sheet can switch between
 * its credit, loading and result parts through fields. bind only wraps the constructor.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.dalririx.R;

/**
 * Holds the views of the Pro+ purchase sheet (pro_plus_purchase_dialog): the top bar, the credit
 * part, the loading progress and the result part, looked up once by id.
 */
public final class ProPlusPurchaseDialogBinding {
    public final View root;
    public final View topBar;
    public final View proPlusCreditWrapper;
    public final ProgressBar proPlusLoadingProgress;
    public final View proPlusResultWrapper;
    public final ImageView proPlusResultImageBackground;
    public final ImageView proPlusResultIcon;
    public final TextView proPlusResultFirstLine;
    public final TextView proPlusResultSecondLine;
    /**
     * This is an android.widget.Button, so the view under pro_plus_result_button must be that
     * framework class or a subclass of it.
     */
    public final Button proPlusResultButton;

    /**
     * No lookup is checked: an id the layout lacks leaves its field null, and a view of another
     * class under an id throws ClassCastException on assignment.
     */
    private ProPlusPurchaseDialogBinding(View root) {
        this.root = root;
        this.topBar = root.findViewById(R.id.top_bar);
        this.proPlusCreditWrapper = root.findViewById(R.id.pro_plus_credit_wrapper);
        this.proPlusLoadingProgress = root.findViewById(R.id.pro_plus_loading_progress);
        this.proPlusResultWrapper = root.findViewById(R.id.pro_plus_result_wrapper);
        this.proPlusResultImageBackground = root.findViewById(R.id.pro_plus_result_image_background);
        this.proPlusResultIcon = root.findViewById(R.id.pro_plus_result_icon);
        this.proPlusResultFirstLine = root.findViewById(R.id.pro_plus_result_first_line);
        this.proPlusResultSecondLine = root.findViewById(R.id.pro_plus_result_second_line);
        this.proPlusResultButton = root.findViewById(R.id.pro_plus_result_button);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Each call repeats all nine lookups, so keep the returned binding rather than binding the
     * same root again.
     */
    public static ProPlusPurchaseDialogBinding bind(View view) {
        return new ProPlusPurchaseDialogBinding(view);
    }
}
