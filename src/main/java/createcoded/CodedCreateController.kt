package createcoded

import credentials.CredentialCallback

/** A credential creation that reports to its callback. */
class CodedCreateController(val callback: CredentialCallback<Any?, in Exception>)
