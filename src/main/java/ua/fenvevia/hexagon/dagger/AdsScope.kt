/*
 * Dagger scope marking AdsComponent, kept at runtime.
 */
package ua.fenvevia.hexagon.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AdsScope
