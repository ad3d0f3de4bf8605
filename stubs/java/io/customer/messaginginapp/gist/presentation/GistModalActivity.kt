// Stand-in for customer.io's in-app message screen (io.customer:messaging-in-app), which no registry serves here:
// a plain activity that the app's deferred runnable can close.
package io.customer.messaginginapp.gist.presentation

import androidx.appcompat.app.AppCompatActivity

class GistModalActivity : AppCompatActivity()
