package v4

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** A method call with the result that answers it. */
class ResultHandler(val call: MethodCall, val result: MethodChannel.Result) {
    fun reply(value: Any?) = result.success(value)
}
