package databinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_payment_methods: the list is the whole layout, so root and recyclerView are the
 * same view.
 */
public final class PaymentMethodsBinding {
    public final RecyclerView root;
    public final RecyclerView recyclerView;

    public PaymentMethodsBinding(RecyclerView root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public RecyclerView getRoot() {
        return root;
    }
}
