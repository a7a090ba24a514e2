package app.util

/**
 * Why a download failed: the connection, the server's answer or the file it was written to.
 */
class LoadError(cause: Throwable) : Exception(cause.message, cause)
