package payments.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import payments.mapping.PaymentMethodsMapper
import payments.rows.PaymentMethodRow
import payments.state.PaymentMethodsState

/** The payment methods list: [state] holds its rows once loaded, built with [mapper]. */
class PaymentMethodsViewModel(val mapper: PaymentMethodsMapper) : BaseViewModel() {

    val state = MutableLiveData<PaymentMethodsState>()

    companion object {
        /** Whether one of the [rows] is a selected payment method. */
        fun hasSelection(rows: List<Any>): Boolean = rows.any { it is PaymentMethodRow && it.isSelected }
    }
}
