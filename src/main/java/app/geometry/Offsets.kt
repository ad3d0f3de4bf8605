package app.geometry

import androidx.compose.ui.geometry.Offset

/** The offset packed in [packed]: x in the high 32 bits and y in the low 32 bits, as float bits. */
fun toOffset(packed: Long): Offset =
    Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))
