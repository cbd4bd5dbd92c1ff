/* Stand-in for the Flutter workmanager plugin's background worker (outside code): holds the completer that settles its future. */
package dev.fluttercommunity.workmanager

import androidx.concurrent.futures.CallbackToFutureAdapter

class BackgroundWorker {
    @JvmField
    var i: CallbackToFutureAdapter.Completer<Any?>? = null
}
