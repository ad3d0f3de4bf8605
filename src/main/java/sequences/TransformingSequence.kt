/*
 * Applies a transformer lazily to each element of a wrapped sequence. Each iterator opens a fresh
 * source iterator, and the transformer runs only when next is called, once per element.
 */
package sequences

class TransformingSequence<T,R>(val sequence: Sequence<T>, val transformer: (T)->R) : Sequence<R> {
    override fun iterator(): Iterator<R> {
        return TransformingIterator<T,R>(this)
    }


    class TransformingIterator<T,R>(owner: TransformingSequence<T,R>) : Iterator<R> {
        val source = owner.sequence.iterator()
        val owner = owner

        override fun hasNext(): Boolean {
            return source.hasNext();
        }

        override fun next(): R {
            return owner.transformer(source.next())
        }

    }
}
