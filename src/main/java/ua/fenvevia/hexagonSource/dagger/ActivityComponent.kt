/*
 * Dagger subcomponent in activity scope, built through its no-argument factory.
 */
package ua.fenvevia.hexagonSource.dagger

import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface ActivityComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(): ActivityComponent
    }
}
