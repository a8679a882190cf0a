/*
 * Dagger module that declares ActivityComponent as a subcomponent of any component including it.
 */
package ua.fenvevia.hexagonSource.dagger

import dagger.Module

@Module(subcomponents = [ActivityComponent::class])
class ApplicationSubcomponents
