package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.dalririx.progress.ProgressView;
import org.dalririx.toolbar.ToolbarCustom;

/**
 * The views of the Plus wallet dialog (layout dialog_plus_wallet), under the names the dialog
 * reads them by: its progress view, its list of wallet rows (config) and its toolbar (client).
 */
public final class PlusWalletDialogBinding {
    public final ConstraintLayout root;
    public final ProgressView progressBar;
    public final RecyclerView config;
    public final ToolbarCustom client;

    public PlusWalletDialogBinding(ConstraintLayout root, ProgressView progressBar, RecyclerView config, ToolbarCustom client) {
        this.root = root;
        this.progressBar = progressBar;
        this.config = config;
        this.client = client;
    }

    /** The wallet's list (config), under the name the wallet state observer uses. */
    public RecyclerView getWalletList() {
        return config;
    }

    /** The root layout, as view bindings name it. */
    public ConstraintLayout getRoot() {
        return root;
    }
}
