/*
 * Receives how a download ended: failed, with a LoadError, or loaded.
 */
package app.util

interface LoadListener {
    fun onError(error: LoadError)

    fun onLoaded()
}
