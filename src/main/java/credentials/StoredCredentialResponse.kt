/*
 * A credential response subtype that adds nothing beyond the type it passes up.
 */
package credentials

class StoredCredentialResponse(type: String) : CredentialResponse(type)
