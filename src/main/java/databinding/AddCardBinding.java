package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import org.dalririx.buttons.Button;
import org.dalririx.plus.subscription.payment.presentation.ui.customview.CardFieldsView;

/**
 * Views of fragment_add_card, looked up by AddCardFragment: the save button and the card fields.
 */
public final class AddCardBinding {
    public final ConstraintLayout root;
    public final Button button;
    public final CardFieldsView cardFields;

    public AddCardBinding(ConstraintLayout root, Button button, CardFieldsView cardFields) {
        this.root = root;
        this.button = button;
        this.cardFields = cardFields;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
