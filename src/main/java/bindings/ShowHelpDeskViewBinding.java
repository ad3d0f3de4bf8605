package bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the help desk view and its two links, both fixed at construction.
 */
public final class ShowHelpDeskViewBinding {
    public final ConstraintLayout root;
    public final TextView goToCreateTicket;
    public final TextView goToHelpDesk;

    public ShowHelpDeskViewBinding(ConstraintLayout root, TextView goToCreateTicket, TextView goToHelpDesk) {
        this.root = root;
        this.goToCreateTicket = goToCreateTicket;
        this.goToHelpDesk = goToHelpDesk;
    }
}
