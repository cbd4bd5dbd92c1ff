package Z

import P.CredentialException
import credentials.CredentialCallback
import java.util.concurrent.Executor

/** A credential creation controller: the executor its results are delivered on, and its callback. */
class PublicKeyCreateController(@JvmField val executor: Executor, val callback: CredentialCallback<Any?, in CredentialException>)
