/*
 * Wraps one integer error code, as CodedCreateException carries.
 */
package errorcodes

class ErrorCode(val code: Int)
