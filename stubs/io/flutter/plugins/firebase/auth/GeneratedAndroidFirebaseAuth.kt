/*
 * Stand-in for Firebase Auth's generated Flutter messages (a sign-in service, not rebuilt): the
 * app, result and error types and the host-API handlers that this project calls.
 */
package io.flutter.plugins.firebase.auth

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugin.common.HostApi

class GeneratedAndroidFirebaseAuth {

    class AuthPigeonFirebaseApp(val appName: String)

    class FlutterError(code: String, message: String?, details: Any?) : io.flutter.plugin.common.FlutterError(code, message, details)

    interface Result<T> {
        fun success(result: T)
        fun error(error: Throwable)
    }

    interface VoidResult {
        fun success()
        fun error(error: Throwable)
    }

    /**
     * Each handler replies as soon as its method returns. In Firebase Auth the generated methods
     * instead take a result callback, and the reply waits for that callback.
     */
    interface FirebaseAuthUserHostApi {
        fun delete(app: AuthPigeonFirebaseApp)
        fun reload(app: AuthPigeonFirebaseApp): Any?

        companion object {
            @JvmStatic fun d(api: FirebaseAuthUserHostApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.delete(it[0] as AuthPigeonFirebaseApp) }
            @JvmStatic fun b(api: FirebaseAuthUserHostApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.reload(it[0] as AuthPigeonFirebaseApp) }
        }
    }

    interface GenerateInterfaces {
        fun pigeonInterface(info: Any?)

        companion object {
            @JvmStatic fun a(api: GenerateInterfaces, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.pigeonInterface(it[0]) }
        }
    }

    interface MultiFactorUserHostApi {
        fun enrollPhone(app: AuthPigeonFirebaseApp, displayName: String?)
        fun getSession(app: AuthPigeonFirebaseApp): Any?
        fun unenroll(app: AuthPigeonFirebaseApp, factorUid: String)
        fun getEnrolledFactors(app: AuthPigeonFirebaseApp): List<Any?>

        companion object {
            @JvmStatic fun d(api: MultiFactorUserHostApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.enrollPhone(it[0] as AuthPigeonFirebaseApp, it[1] as String?) }
            @JvmStatic fun c(api: MultiFactorUserHostApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.getSession(it[0] as AuthPigeonFirebaseApp) }
            @JvmStatic fun b(api: MultiFactorUserHostApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.unenroll(it[0] as AuthPigeonFirebaseApp, it[1] as String) }
            @JvmStatic fun f(api: MultiFactorUserHostApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.getEnrolledFactors(it[0] as AuthPigeonFirebaseApp) }
        }
    }

    interface MultiFactoResolverHostApi {
        fun resolveSignIn(resolverId: String, assertionId: String?): Any?

        companion object {
            @JvmStatic fun e(api: MultiFactoResolverHostApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.resolveSignIn(it[0] as String, it[1] as String?) }
        }
    }

    interface MultiFactorTotpHostApi {
        fun generateSecret(sessionId: String): Any?

        companion object {
            @JvmStatic fun c(api: MultiFactorTotpHostApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.generateSecret(it[0] as String) }
        }
    }
}
