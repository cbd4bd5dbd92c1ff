package calls

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** A method call waiting in a queue, with the result that answers it. */
class PendingMethodCall(val call: MethodCall, val result: MethodChannel.Result)
