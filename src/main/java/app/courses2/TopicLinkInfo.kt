package app.courses2

import P3.D_2

data class TopicLinkInfo(val id: String?, val isPractice: Boolean?, val locked: Boolean?) : D_2.a_2
