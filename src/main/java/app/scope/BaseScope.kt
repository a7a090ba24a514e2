/*
 * Abstract base for coroutine scopes; subclasses must supply the coroutineContext.
 */
package app.scope

import kotlinx.coroutines.CoroutineScope

abstract class BaseScope : CoroutineScope
