package ua.fenvevia.hexagonSource.dagger

import javax.inject.Scope

/**
 * Scope of the ApplicationComponent: one instance per component, so one per process.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
