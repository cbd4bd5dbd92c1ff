package createrequest

import credentials.CredentialCallback

/** A credential creation that reports to its callback. */
class CreateRequestController(val callback: CredentialCallback<Any?, in Exception>)
