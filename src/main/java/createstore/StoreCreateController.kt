package createstore

import credentials.CredentialCallback

/** A credential creation that reports to its callback. */
class StoreCreateController(val callback: CredentialCallback<Any?, in Exception>)
