/* Stand-in for the Flutter engine's MethodCall (a host program, not rebuilt): a method name and its arguments. */
package io.flutter.plugin.common

class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?)
