/*
 * Dagger scope annotation, kept at runtime, for activity-lifetime bindings.
 */
package ua.fenvevia.hexagonSource.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
