package channels

import io.flutter.plugin.common.MethodChannel

/** The handler of each method name that queued calls are handed to. */
object CallRegistry {
    @JvmStatic
    val handlers = HashMap<String, MethodChannel.MethodCallHandler>()
}
