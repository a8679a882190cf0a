/*
 * Application-scope Dagger component whose factory binds the given Context into the graph, so any
 * binding can depend on it. Each inject method fills the @Inject members of an object that was
 * built outside Dagger. Such an object must call its inject overload before it reads those
 * members, or they stay unset.
 */
package ua.fenvevia.hexagonSource.dagger

import android.content.Context

import dagger.BindsInstance
import dagger.Component

import ua.fenvevia.hexagonSource.FieldView
import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.controller.field.MoveController
import ua.fenvevia.hexagonSource.dialogs.DialogBuilder
import ua.fenvevia.hexagonSource.fragments.GameFragment
import ua.fenvevia.hexagonSource.fragments.achievements.AchievementListFragment
import ua.fenvevia.hexagonSource.fragments.colorTheme.ColorThemeFragment
import ua.fenvevia.hexagonSource.fragments.finish.FinishFragment
import ua.fenvevia.hexagonSource.fragments.gem.GemFragment
import ua.fenvevia.hexagonSource.fragments.menu.MainMenuFragment
import ua.fenvevia.hexagonSource.fragments.menu.MenuFragment
import ua.fenvevia.hexagonSource.fragments.newgame.NewGameFragment
import ua.fenvevia.hexagonSource.model.Level

@ApplicationScope
@Component
interface ApplicationComponent {

    @Component.Factory
    interface Factory {
        /**
         * The Context passed here is the one every Context-dependent binding receives for as long
         * as this component lives.
         */
        fun create(@BindsInstance context: Context): ApplicationComponent
    }

    fun inject(application: GameApplication)

    fun inject(field: FieldView)

    fun inject(fragment: GameFragment)

    fun inject(level: Level)

    fun inject(fragment: MainMenuFragment)

    fun inject(fragment: MenuFragment)

    fun inject(fragment: NewGameFragment)

    fun inject(dialogBuilder: DialogBuilder)

    fun inject(fragment: ColorThemeFragment)

    fun inject(moveController: MoveController)

    fun inject(fragment: GemFragment)

    fun inject(fragment: AchievementListFragment)

    fun inject(fragment: FinishFragment)
}
