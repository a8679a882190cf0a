/*
 * Defines the four challenge game modes, each of which builds its own Level, tutorial pages,
 * achievement list and background image. getLevel assembles a Level from a shared header and
 * footer (UNDO and HAMMER power-ups), an optional special cell type, a rotation scheme, a score
 * scheme and a dot quest whose colour list also becomes the level's palette. getAchievements
 * builds five score-goal tiers per mode, then marks which are unlocked using the set Preference
 * stores under the mode's levelId. getById maps a stored levelId back to a mode, falling back to
 * RELAX for any unknown id.
 */
package ua.fenvevia.hexagonSource.fragments

import android.content.Context
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.controller.Preference
import ua.fenvevia.hexagonSource.dialogs.tutorial.TutorialDialogBuilder
import ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement
import ua.fenvevia.hexagonSource.fragments.achievements.data.AchievementGoal
import ua.fenvevia.hexagonSource.fragments.achievements.data.AchievementGoalType
import ua.fenvevia.hexagonSource.model.HexagonData
import ua.fenvevia.hexagonSource.model.HexagonData.CellType
import ua.fenvevia.hexagonSource.model.HexagonData.DotColor
import ua.fenvevia.hexagonSource.model.Level
import ua.fenvevia.hexagonSource.model.footer.challenge.ChallengeFooter
import ua.fenvevia.hexagonSource.model.header.challenge.ChallengeHeader
import ua.fenvevia.hexagonSource.model.powerups.PowerUps
import ua.fenvevia.hexagonSource.model.powerups.RotationScheme
import ua.fenvevia.hexagonSource.model.powerups.RotationSchemeImpl
import ua.fenvevia.hexagonSource.model.powerups.rock.RockRotationScheme
import ua.fenvevia.hexagonSource.model.quests.dots.DotsQuestScheme
import ua.fenvevia.hexagonSource.model.scheme.BombScheme
import ua.fenvevia.hexagonSource.model.scheme.RockScheme
import ua.fenvevia.hexagonSource.model.scheme.VirusScheme
import ua.fenvevia.hexagonSource.model.score.ScoreSchemeImpl

/**
 * levelId is the key passed into each Level, used for the Preference lookup of unlocked
 * achievements, and matched by getById, so it must stay unique per constant; all four modes use a
 * fieldSize of 7.
 */
enum class GameMode(
    val levelId: String, val mode_icon: Int,
    val title_mode: Int, val fieldSize: Int
) {

    /**
     * Bomb mode adds bomb cells, allows unlimited rotations and draws from six dot colours.
     */
    BOMB("bomb_challenge", R.drawable.ic_bomb_mode, R.string.bomb_mode_title,7) {
        override fun getLevel(): Level {
            // Passing this lets the Level refer back to the mode that created it; each getLevel
            // call returns a fresh Level.
            val level = Level(
                levelId,
                this,
                ChallengeHeader(),
                ChallengeFooter(listOf(PowerUps.UNDO, PowerUps.HAMMER))
            )
            // The BOMB cell type is registered with BombScheme as its handler; RELAX is the only
            // mode that registers no special cell type.
            level.addCellType(HexagonData.CellType.BOMB, BombScheme())
            level.addRotationScheme(RotationSchemeImpl(RotationScheme.RotationQuantity.INFINITE))
            level.addScoreScheme(ScoreSchemeImpl())

            // The same list instance goes to both the dots quest and listOfColor, so quest colours
            // and spawnable colours are the same six.
            val dotsList = arrayListOf(
                DotColor.RED,
                DotColor.YELLOW,
                DotColor.ORANGE,
                DotColor.BLUE,
                DotColor.GREEN,
                DotColor.LIGHT_BLUE
            )
            level.addQuestSchemes(listOf(DotsQuestScheme(dotsList)))
            level.listOfColor = dotsList

            return level
        }

        override fun openTutorialDialogue(context: Context) {
            // Each pair holds a title string resource and a layout resource; TutorialDialogBuilder
            // receives the pages in the order they are added here (rules, bomb, power-ups).
            ArrayList<Pair<Int, Int>>().apply {
                add(Pair(R.string.tutorial_rules_title, R.layout.tutorial_page_ruleset))
                add(Pair(R.string.tutorial_bomb_title, R.layout.tutorial_page_bomb))
                add(Pair(R.string.tutorial_power_ups_title, R.layout.tutorial_page_power_ups))
            }.also {
                TutorialDialogBuilder.openTutorialDialog(context, it)
            }
        }

        // Five tiers with score goals of 500, 2000, 3500, 5000 and 8500; the ids are the strings
        // matched against the stored unlocked set.
        override fun getAchievements(): List<Achievement> {
            val list: MutableList<Achievement> = mutableListOf<Achievement>()
            list += Achievement("bomb_stock", R.drawable.badge_bomb_stock, R.string.bomb_stock, this, AchievementGoal(AchievementGoalType.SCORE, 500))
            list += Achievement("bomb_common", R.drawable.badge_bomb_common, R.string.bomb_common, this, AchievementGoal(AchievementGoalType.SCORE, 2000))
            list += Achievement("bomb_rare", R.drawable.badge_bomb_rare, R.string.bomb_rare, this, AchievementGoal(AchievementGoalType.SCORE, 3500))
            list += Achievement("bomb_epic", R.drawable.badge_bomb_epic, R.string.bomb_epic, this, AchievementGoal(AchievementGoalType.SCORE, 5000))
            list += Achievement("bomb_legendary", R.drawable.badge_bomb_legendary, R.string.bomb_legendary, this, AchievementGoal(AchievementGoalType.SCORE, 8500))
            // This runs before the list is returned, so callers see the isUnlocked flags already
            // set from saved preferences.
            updateAchievementsState(list, levelId)
            return list
        }

        override fun getBackgroundRes(): Int = R.drawable.ic_bomb_background

    },

    /**
     * Stone mode differs from the others in its rotation scheme, RockRotationScheme with COUNTABLE
     * quantity instead of INFINITE, and in its palette, which drops LIGHT_BLUE.
     */
    ROCK("rock_challenge", R.drawable.ic_stone_mode, R.string.stone_mode_title,7) {
        override fun getLevel(): Level {
            val level = Level(
                levelId,
                this,
                ChallengeHeader(),
                ChallengeFooter(listOf(PowerUps.UNDO, PowerUps.HAMMER))
            )
            // STONE cells are registered with RockScheme as their handler.
            level.addCellType(CellType.STONE, RockScheme())
            level.addRotationScheme(RockRotationScheme(RotationScheme.RotationQuantity.COUNTABLE))
            level.addScoreScheme(ScoreSchemeImpl())

            // Only five colours here, against six in the other modes.
            val dotsList = arrayListOf(
                DotColor.RED,
                DotColor.YELLOW,
                DotColor.ORANGE,
                DotColor.BLUE,
                DotColor.GREEN
            )
            level.addQuestSchemes(listOf(DotsQuestScheme(dotsList)))
            level.listOfColor = dotsList

            return level
        }

        // The middle tutorial page is the stone page; the rules and power-ups pages are the same
        // as in the other challenge modes.
        override fun openTutorialDialogue(context: Context) {
            ArrayList<Pair<Int, Int>>().apply {
                add(Pair(R.string.tutorial_rules_title, R.layout.tutorial_page_ruleset))
                add(Pair(R.string.tutorial_stone_title, R.layout.tutorial_page_stone))
                add(Pair(R.string.tutorial_power_ups_title, R.layout.tutorial_page_power_ups))
            }.also {
                TutorialDialogBuilder.openTutorialDialog(context, it)
            }
        }

        // Stone goals are 500, 1200, 2800, 5000 and 7500, with ids prefixed by stone_ rather than
        // rock_.
        override fun getAchievements(): List<Achievement> {
            val list: MutableList<Achievement> = mutableListOf<Achievement>()
            list += Achievement("stone_stock", R.drawable.badge_stone_stock, R.string.stone_stock, this, AchievementGoal(AchievementGoalType.SCORE, 500))
            list += Achievement("stone_common", R.drawable.badge_stone_common, R.string.stone_common, this, AchievementGoal(AchievementGoalType.SCORE, 1200))
            list += Achievement("stone_rare", R.drawable.badge_stone_rare, R.string.stone_rare, this, AchievementGoal(AchievementGoalType.SCORE, 2800))
            list += Achievement("stone_epic", R.drawable.badge_stone_epic, R.string.stone_epic, this, AchievementGoal(AchievementGoalType.SCORE, 5000))
            list += Achievement("stone_legendary", R.drawable.badge_stone_legendary, R.string.stone_legendary, this, AchievementGoal(AchievementGoalType.SCORE, 7500))
            updateAchievementsState(list, levelId)
            return list
        }

        override fun getBackgroundRes(): Int = R.drawable.ic_stone_background
    },

    /**
     * Virus mode registers VIRUS cells with VirusScheme and otherwise matches bomb mode's
     * rotation, score and six-colour setup.
     */
    VIRUS("virus_challenge", R.drawable.ic_virus_mode, R.string.virus_challenge,7) {
        override fun getLevel(): Level {
            val level = Level(
                levelId,
                this,
                ChallengeHeader(),
                ChallengeFooter(listOf(PowerUps.UNDO, PowerUps.HAMMER))
            )
            level.addCellType(CellType.VIRUS, VirusScheme())
            level.addRotationScheme(RotationSchemeImpl(RotationScheme.RotationQuantity.INFINITE))
            level.addScoreScheme(ScoreSchemeImpl())

            val dotsList = arrayListOf(
                DotColor.RED,
                DotColor.YELLOW,
                DotColor.ORANGE,
                DotColor.BLUE,
                DotColor.GREEN,
                DotColor.LIGHT_BLUE
            )
            level.addQuestSchemes(listOf(DotsQuestScheme(dotsList)))
            level.listOfColor = dotsList

            return level
        }

        override fun openTutorialDialogue(context: Context) {
            ArrayList<Pair<Int, Int>>().apply {
                add(Pair(R.string.tutorial_rules_title, R.layout.tutorial_page_ruleset))
                add(Pair(R.string.tutorial_virus_title, R.layout.tutorial_page_virus))
                add(Pair(R.string.tutorial_power_ups_title, R.layout.tutorial_page_power_ups))
            }.also {
                TutorialDialogBuilder.openTutorialDialog(context, it)
            }
        }

        // Virus goals start higher than the other modes: 1000, 2500, 4000, 5500 and 8000.
        override fun getAchievements(): List<Achievement> {
            val list: MutableList<Achievement> = mutableListOf<Achievement>()
            list += Achievement("virus_stock", R.drawable.badge_virus_stock, R.string.virus_stock, this, AchievementGoal(AchievementGoalType.SCORE, 1000))
            list += Achievement("virus_common", R.drawable.badge_virus_common, R.string.virus_common, this, AchievementGoal(AchievementGoalType.SCORE, 2500))
            list += Achievement("virus_rare", R.drawable.badge_virus_rare, R.string.virus_rare, this, AchievementGoal(AchievementGoalType.SCORE, 4000))
            list += Achievement("virus_epic", R.drawable.badge_virus_epic, R.string.virus_epic, this, AchievementGoal(AchievementGoalType.SCORE, 5500))
            list += Achievement("virus_legendary", R.drawable.badge_virus_legendary, R.string.virus_legendary, this, AchievementGoal(AchievementGoalType.SCORE, 8000))
            updateAchievementsState(list, levelId)
            return list
        }

        override fun getBackgroundRes(): Int = R.drawable.ic_virus_background
    },

    /**
     * Relax mode is the plain variant: no special cell type, unlimited rotations, six colours;
     * getById also returns it for unknown ids.
     */
    RELAX("relax_challenge", R.drawable.ic_relax_mode, R.string.relax_mode_title,7) {
        override fun getLevel(): Level {
            val level = Level(
                levelId,
                this,
                ChallengeHeader(),
                ChallengeFooter(listOf(PowerUps.UNDO, PowerUps.HAMMER))
            )
            // No addCellType call here, so this level gets no special cell handler.
            level.addRotationScheme(RotationSchemeImpl(RotationScheme.RotationQuantity.INFINITE))
            level.addScoreScheme(ScoreSchemeImpl())

            val dotsList = arrayListOf(
                DotColor.RED,
                DotColor.YELLOW,
                DotColor.ORANGE,
                DotColor.BLUE,
                DotColor.GREEN,
                DotColor.LIGHT_BLUE
            )
            level.addQuestSchemes(listOf(DotsQuestScheme(dotsList)))
            level.listOfColor = dotsList

            return level
        }

        // Only one tutorial page is shown, with no rules or power-ups pages.
        override fun openTutorialDialogue(context: Context) {
            ArrayList<Pair<Int, Int>>().apply {
                add(Pair(R.string.tutorial_relax_title, R.layout.tutorial_page_relax))
            }.also {
                TutorialDialogBuilder.openTutorialDialog(context, it)
            }
        }

        // Relax goals are 500, 1500, 4000, 7000 and 10000.
        override fun getAchievements(): List<Achievement> {
            val list: MutableList<Achievement> = mutableListOf<Achievement>()
            list += Achievement("relax_stock", R.drawable.badge_relax_stock, R.string.relax_stock, this, AchievementGoal(AchievementGoalType.SCORE, 500))
            list += Achievement("relax_common", R.drawable.badge_relax_common, R.string.relax_common, this, AchievementGoal(AchievementGoalType.SCORE, 1500))
            list += Achievement("relax_rare", R.drawable.badge_relax_rare, R.string.relax_rare, this, AchievementGoal(AchievementGoalType.SCORE, 4000))
            list += Achievement("relax_epic", R.drawable.badge_relax_epic, R.string.relax_epic, this, AchievementGoal(AchievementGoalType.SCORE, 7000))
            list += Achievement("relax_legendary", R.drawable.badge_relax_legendary, R.string.relax_legendary, this, AchievementGoal(AchievementGoalType.SCORE, 10000))
            updateAchievementsState(list, levelId)
            return list
        }

        override fun getBackgroundRes(): Int = R.drawable.ic_relax_background
    };

    /**
     * The levelId parameter shadows the enum property; every caller in this enum passes its own
     * levelId, so the lookup reads that mode's saved set.
     */
    fun updateAchievementsState(achievements: List<Achievement>, levelId: String) {
        val unlockedAchievementsSet: Set<String>? =
            Preference.getUnlockedAchievementsSet(levelId)
        // If no set is stored (null), every achievement keeps the isUnlocked value it was
        // constructed with; otherwise each flag is overwritten by membership. For example, a
        // stored set of {"bomb_stock","bomb_common"} marks those two true and bomb_rare, bomb_epic
        // and bomb_legendary false. Ids in the set that match no achievement are ignored.
        unlockedAchievementsSet?.also { unlockedIds ->
            achievements.forEach { achievement ->
                achievement.isUnlocked = unlockedIds.contains(achievement.achievementId)
            }
        }
    }
    /**
     * Each constant must supply all four of these abstract members.
     */
    abstract fun getLevel(): Level
    abstract fun openTutorialDialogue(context: Context)
    abstract fun getAchievements(): List<Achievement>
    abstract fun getBackgroundRes(): Int

    companion object{
        /**
         * Does a linear search over all constants; an id that matches none (an empty or outdated
         * one, say) yields RELAX instead of null or an exception.
         */
        fun getById(levelId: String): GameMode = values().find { it.levelId == levelId } ?: RELAX
    }
}
