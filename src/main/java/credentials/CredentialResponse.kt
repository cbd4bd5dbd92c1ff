/*
 * A credential response that carries only its type string and can be subclassed.
 */
package credentials

open class CredentialResponse(val type: String)
