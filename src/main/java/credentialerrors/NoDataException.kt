/*
 * A creation failure whose type is always CREATE_NO_DATA, with its message.
 */
package credentialerrors

class NoDataException(message: String?) : CreateException("CREATE_NO_DATA", message)
