package values

import java.util.concurrent.CompletableFuture

/** A value that a job posted to an executor completes later. */
class PendingValue : CompletableFuture<Any?>()
