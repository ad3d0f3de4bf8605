package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.JavaRandomBase

/** Draws from the JDK's ThreadLocalRandom of the calling thread. */
class ThreadLocalRandomProvider : JavaRandomBase() {
    override fun javaRandom(): Random = ThreadLocalRandom.current()
}
