/*
 * Lets callers get an Android Context without depending on where it comes from.
 */
package app.android.context

import android.content.Context

interface ContextProvider {
    fun provideContext(): Context
}
