package messaging

/** A messaging token that was fetched. */
class TokenResult(val token: String)
