// Stand-in for the Maybe that mixite's lookups return (org.hexworks.cobalt): a value or nothing.
package org.hexworks.mixite.core.api

class Maybe<T> internal constructor(private val value: T?) {

    val isPresent get() = value != null

    fun get(): T = value ?: throw NoSuchElementException()
}
