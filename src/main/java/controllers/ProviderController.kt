package controllers

import P.CredentialException
import com.google.android.gms.common.api.CommonStatusCodes

/** What the Play-services credential controllers share: which failures count as interrupted, and the typed exception. */
object ProviderController {
    @JvmField
    val interruptedStatusCodes: Set<Int> = setOf(
        CommonStatusCodes.INTERRUPTED,
        CommonStatusCodes.TIMEOUT,
        CommonStatusCodes.NETWORK_ERROR,
        CommonStatusCodes.INTERNAL_ERROR,
    )

    @JvmStatic
    fun createException(type: String, message: String?): CredentialException = CredentialException(type, message)
}
