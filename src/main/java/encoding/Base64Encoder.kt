package encoding

/** The Base64 form of [StringEncoder], registered under "base_64_encoder" for the purchase encoder. */
typealias Base64Encoder = StringEncoder
