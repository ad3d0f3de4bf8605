// Stand-in for Firebase Performance (com.google.firebase:firebase-perf), which no registry serves here: the one
// process-wide instance the app hands to its trace manager; nothing is uploaded.
package com.google.firebase.perf

class FirebasePerformance private constructor() {

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance
    }
}
