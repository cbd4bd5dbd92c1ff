/*
 * A creation failure typed CREATE_CODED that also carries its ErrorCode.
 */
package codederrors

import credentialerrors.CreateException
import errorcodes.ErrorCode

class CodedCreateException(val code: ErrorCode, message: String?) : CreateException("CREATE_CODED", message)
