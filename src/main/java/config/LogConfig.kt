package config

object LogConfig {
    /** Whether compression failures print their stack trace. */
    @JvmStatic
    var showLog = false
}
