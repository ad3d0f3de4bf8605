package payment.mapper

import app.purchase8.MediumType

/** The name the backend gives this payment medium. */
fun MediumType.mediumTypeToString(): String = MediumTypeMapper.mediumTypeToString(this)
