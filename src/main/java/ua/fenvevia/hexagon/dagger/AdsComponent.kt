/*
 * Dagger component, scoped by AdsScope, that takes its bindings from ApplicationComponent and
 * injects MainActivity; build it through Factory.create.
 */
package ua.fenvevia.hexagon.dagger

import dagger.Component
import ua.fenvevia.hexagon.MainActivity
import ua.fenvevia.hexagonSource.dagger.ApplicationComponent

@Component(dependencies = [ApplicationComponent::class])
@AdsScope
interface AdsComponent {

    fun inject(activity: MainActivity)

    @Component.Factory
    interface Factory {
        fun create(appComponent: ApplicationComponent): AdsComponent
    }

}
