package Z

import P.g_2
import credentials.CredentialCallback
import java.util.concurrent.Executor

/** A credential creation controller: the executor its results are delivered on, and its callback. */
class c_2(@JvmField val g: Executor, val callback: CredentialCallback<Any?, in g_2>)
