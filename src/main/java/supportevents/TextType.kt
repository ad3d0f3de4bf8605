package supportevents

typealias TextType = authstate.TextType
