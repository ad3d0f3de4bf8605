package selection

/** The progression holder, under the name the view actions import it by. */
typealias ViewModelHolder = holders.ViewModelHolder
