package app.dispatch2

import android.net.wifi.WifiManager

/** Holds the player's wifi lock; a release runs on a thread of its own (ActionRunnable kind 0). */
class WifiLockController(val lockHolder: LockHolder) {
    class LockHolder(@Volatile var wifiLock: WifiManager.WifiLock?)
}
