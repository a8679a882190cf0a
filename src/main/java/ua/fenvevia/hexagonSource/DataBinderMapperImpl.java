/*
 * Maps this app's layout resource ids to their data-binding classes, and maps in the reverse
 * direction as well. getDataBinder first turns a resource id into a small local number from 1 to
 * 25 through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that number, checks the root view's
 * tag against the expected "layout/<name>_0" string, and builds the matching binding. getLayoutId
 * turns such a tag string back into the resource id, and convertBrIdToString turns a numeric
 * bindable-property id into its name. All tables are static and filled in static initializers, so
 * instances hold no state of their own.
 */
package ua.fenvevia.hexagonSource;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ua.fenvevia.hexagonSource.databinding.ActivityMainBindingImpl;
import ua.fenvevia.hexagonSource.databinding.DialogueAchievementInfoBindingImpl;
import ua.fenvevia.hexagonSource.databinding.DialogueContinueGameByAdsBindingImpl;
import ua.fenvevia.hexagonSource.databinding.DialogueContinueGameByGemsBindingImpl;
import ua.fenvevia.hexagonSource.databinding.DialogueDailyBindingImpl;
import ua.fenvevia.hexagonSource.databinding.DialogueEnjoyBindingImpl;
import ua.fenvevia.hexagonSource.databinding.DialogueGameSettingBindingImpl;
import ua.fenvevia.hexagonSource.databinding.DialogueMenuSettingBindingImpl;
import ua.fenvevia.hexagonSource.databinding.DialogueNoAdsBindingImpl;
import ua.fenvevia.hexagonSource.databinding.DialogueQuestsBindingImpl;
import ua.fenvevia.hexagonSource.databinding.DialogueRateBindingImpl;
import ua.fenvevia.hexagonSource.databinding.DialogueTutorialBindingImpl;
import ua.fenvevia.hexagonSource.databinding.FragmentAchievementListBindingImpl;
import ua.fenvevia.hexagonSource.databinding.FragmentAchievementsBindingImpl;
import ua.fenvevia.hexagonSource.databinding.FragmentColorThemeBindingImpl;
import ua.fenvevia.hexagonSource.databinding.FragmentFinishGameBindingImpl;
import ua.fenvevia.hexagonSource.databinding.FragmentGameBindingImpl;
import ua.fenvevia.hexagonSource.databinding.FragmentGemsBindingImpl;
import ua.fenvevia.hexagonSource.databinding.FragmentMainMenuBindingImpl;
import ua.fenvevia.hexagonSource.databinding.FragmentMenu2BindingImpl;
import ua.fenvevia.hexagonSource.databinding.FragmentNewGameBindingImpl;
import ua.fenvevia.hexagonSource.databinding.ViewAchievementItemBindingImpl;
import ua.fenvevia.hexagonSource.databinding.ViewColorThemeBindingImpl;
import ua.fenvevia.hexagonSource.databinding.ViewModeAchievementsBindingImpl;
import ua.fenvevia.hexagonSource.databinding.ViewNewGameItemBindingImpl;

/**
 * Every layout appears in four places: a LAYOUT_ constant, INTERNAL_LAYOUT_ID_LOOKUP, a case in
 * getDataBinder, and InnerLayoutIdLookup. Adding or renaming a layout means changing all four
 * together, or lookups in one direction will miss.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key.
   * That lets getDataBinder read 0 as "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGUEACHIEVEMENTINFO = 2;

  private static final int LAYOUT_DIALOGUECONTINUEGAMEBYADS = 3;

  private static final int LAYOUT_DIALOGUECONTINUEGAMEBYGEMS = 4;

  private static final int LAYOUT_DIALOGUEDAILY = 5;

  private static final int LAYOUT_DIALOGUEENJOY = 6;

  private static final int LAYOUT_DIALOGUEGAMESETTING = 7;

  private static final int LAYOUT_DIALOGUEMENUSETTING = 8;

  private static final int LAYOUT_DIALOGUENOADS = 9;

  private static final int LAYOUT_DIALOGUEQUESTS = 10;

  private static final int LAYOUT_DIALOGUERATE = 11;

  private static final int LAYOUT_DIALOGUETUTORIAL = 12;

  private static final int LAYOUT_FRAGMENTACHIEVEMENTLIST = 13;

  private static final int LAYOUT_FRAGMENTACHIEVEMENTS = 14;

  private static final int LAYOUT_FRAGMENTCOLORTHEME = 15;

  private static final int LAYOUT_FRAGMENTFINISHGAME = 16;

  private static final int LAYOUT_FRAGMENTGAME = 17;

  private static final int LAYOUT_FRAGMENTGEMS = 18;

  private static final int LAYOUT_FRAGMENTMAINMENU = 19;

  private static final int LAYOUT_FRAGMENTMENU2 = 20;

  private static final int LAYOUT_FRAGMENTNEWGAME = 21;

  private static final int LAYOUT_VIEWACHIEVEMENTITEM = 22;

  private static final int LAYOUT_VIEWCOLORTHEME = 23;

  private static final int LAYOUT_VIEWMODEACHIEVEMENTS = 24;

  /**
   * The highest local number, 25, equals the entry count used as the initial capacity of both
   * lookup tables.
   */
  private static final int LAYOUT_VIEWNEWGAMEITEM = 25;

  /**
   * The keys are R.layout resource ids, which are large, scattered ints, so a SparseIntArray is
   * used instead of an array indexed by id; it also avoids boxing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // The static initializer runs when the class is initialised, so the table is full before any
    // instance method can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogue_achievement_info, LAYOUT_DIALOGUEACHIEVEMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogue_continue_game_by_ads, LAYOUT_DIALOGUECONTINUEGAMEBYADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogue_continue_game_by_gems, LAYOUT_DIALOGUECONTINUEGAMEBYGEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogue_daily, LAYOUT_DIALOGUEDAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogue_enjoy, LAYOUT_DIALOGUEENJOY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogue_game_setting, LAYOUT_DIALOGUEGAMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogue_menu_setting, LAYOUT_DIALOGUEMENUSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogue_no_ads, LAYOUT_DIALOGUENOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogue_quests, LAYOUT_DIALOGUEQUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogue_rate, LAYOUT_DIALOGUERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogue_tutorial, LAYOUT_DIALOGUETUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_achievement_list, LAYOUT_FRAGMENTACHIEVEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_achievements, LAYOUT_FRAGMENTACHIEVEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_theme, LAYOUT_FRAGMENTCOLORTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finish_game, LAYOUT_FRAGMENTFINISHGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gems, LAYOUT_FRAGMENTGEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_menu, LAYOUT_FRAGMENTMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_2, LAYOUT_FRAGMENTMENU2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_game, LAYOUT_FRAGMENTNEWGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_achievement_item, LAYOUT_VIEWACHIEVEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_color_theme, LAYOUT_VIEWCOLORTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mode_achievements, LAYOUT_VIEWMODEACHIEVEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_new_game_item, LAYOUT_VIEWNEWGAMEITEM);
  }

  /**
   * Returns a new binding for a single-root layout, null when layoutId is not one of this mapper's
   * layouts, and throws when the view's tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialogue_daily maps to 5 and reaches the LAYOUT_DIALOGUEDAILY case. An id
    // absent from the table maps to 0, skips the whole block and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours. A view of an unknown layout
      // therefore returns null even if it has no tag, while one of ours without a tag throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no case falls through to the next one
      // or to the return after the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // equals is called on the literal, so a tag of another type, such as an Integer, simply
          // fails the comparison and leads to the IllegalArgumentException instead of a
          // ClassCastException.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message includes the received tag, which helps spot a view inflated from a
          // different layout file than the id passed in.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUEACHIEVEMENTINFO: {
          if ("layout/dialogue_achievement_info_0".equals(tag)) {
            return new DialogueAchievementInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogue_achievement_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUECONTINUEGAMEBYADS: {
          if ("layout/dialogue_continue_game_by_ads_0".equals(tag)) {
            return new DialogueContinueGameByAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogue_continue_game_by_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUECONTINUEGAMEBYGEMS: {
          if ("layout/dialogue_continue_game_by_gems_0".equals(tag)) {
            return new DialogueContinueGameByGemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogue_continue_game_by_gems is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUEDAILY: {
          if ("layout/dialogue_daily_0".equals(tag)) {
            return new DialogueDailyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogue_daily is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUEENJOY: {
          if ("layout/dialogue_enjoy_0".equals(tag)) {
            return new DialogueEnjoyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogue_enjoy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUEGAMESETTING: {
          if ("layout/dialogue_game_setting_0".equals(tag)) {
            return new DialogueGameSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogue_game_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUEMENUSETTING: {
          if ("layout/dialogue_menu_setting_0".equals(tag)) {
            return new DialogueMenuSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogue_menu_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUENOADS: {
          if ("layout/dialogue_no_ads_0".equals(tag)) {
            return new DialogueNoAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogue_no_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUEQUESTS: {
          if ("layout/dialogue_quests_0".equals(tag)) {
            return new DialogueQuestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogue_quests is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUERATE: {
          if ("layout/dialogue_rate_0".equals(tag)) {
            return new DialogueRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogue_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUETUTORIAL: {
          if ("layout/dialogue_tutorial_0".equals(tag)) {
            return new DialogueTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogue_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACHIEVEMENTLIST: {
          if ("layout/fragment_achievement_list_0".equals(tag)) {
            return new FragmentAchievementListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_achievement_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACHIEVEMENTS: {
          if ("layout/fragment_achievements_0".equals(tag)) {
            return new FragmentAchievementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_achievements is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLORTHEME: {
          if ("layout/fragment_color_theme_0".equals(tag)) {
            return new FragmentColorThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_color_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINISHGAME: {
          if ("layout/fragment_finish_game_0".equals(tag)) {
            return new FragmentFinishGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finish_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAME: {
          if ("layout/fragment_game_0".equals(tag)) {
            return new FragmentGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGEMS: {
          if ("layout/fragment_gems_0".equals(tag)) {
            return new FragmentGemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gems is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINMENU: {
          if ("layout/fragment_main_menu_0".equals(tag)) {
            return new FragmentMainMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENU2: {
          if ("layout/fragment_menu_2_0".equals(tag)) {
            return new FragmentMenu2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWGAME: {
          if ("layout/fragment_new_game_0".equals(tag)) {
            return new FragmentNewGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_game is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWACHIEVEMENTITEM: {
          if ("layout/view_achievement_item_0".equals(tag)) {
            return new ViewAchievementItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_achievement_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOLORTHEME: {
          if ("layout/view_color_theme_0".equals(tag)) {
            return new ViewColorThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_color_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODEACHIEVEMENTS: {
          if ("layout/view_mode_achievements_0".equals(tag)) {
            return new ViewModeAchievementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mode_achievements is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNEWGAMEITEM: {
          if ("layout/view_new_game_item_0".equals(tag)) {
            return new ViewNewGameItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_new_game_item is invalid. Received: " + tag);
        }
      }
    }
    // null here means only that layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload, with 0 meaning "not ours".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For one of our layouts, a missing tag there throws
      // even though no binding follows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no layouts. After the tag check, every path therefore reaches the return
      // null below, for all 25 layouts.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers see 0 as "no layout" in
    // both cases.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_game_0" gives R.layout.fragment_game, while
    // "layout/fragment_game_1" is not a key, so the map returns null and the method returns 0.
    // Checking for null before unboxing avoids a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 9 yields null.
    // Example: 4 yields "gamemode".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, sized for the single dependency it holds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The library mapper has the same simple name as this class, so it has to be written fully
    // qualified.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The ids are dense, from 0 to 9. "_all" sits at 0, and the other names follow in alphabetical
   * order from 1, so the position in this table is the property id.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "achievement");
      sKeys.put(2, "config");
      sKeys.put(3, "game");
      sKeys.put(4, "gamemode");
      sKeys.put(5, "gems");
      sKeys.put(6, "purchases");
      sKeys.put(7, "quest");
      sKeys.put(8, "theme");
      sKeys.put(9, "viewmodel");
    }
  }

  /**
   * This is the inverse of the tag checks in getDataBinder: each key here is exactly the tag
   * string that getDataBinder compares against. As a nested holder class, it is initialised on
   * first use by getLayoutId and not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity matches the 25 entries; HashMap's load factor may still make it grow
     * once while being filled.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialogue_achievement_info_0", R.layout.dialogue_achievement_info);
      sKeys.put("layout/dialogue_continue_game_by_ads_0", R.layout.dialogue_continue_game_by_ads);
      sKeys.put("layout/dialogue_continue_game_by_gems_0", R.layout.dialogue_continue_game_by_gems);
      sKeys.put("layout/dialogue_daily_0", R.layout.dialogue_daily);
      sKeys.put("layout/dialogue_enjoy_0", R.layout.dialogue_enjoy);
      sKeys.put("layout/dialogue_game_setting_0", R.layout.dialogue_game_setting);
      sKeys.put("layout/dialogue_menu_setting_0", R.layout.dialogue_menu_setting);
      sKeys.put("layout/dialogue_no_ads_0", R.layout.dialogue_no_ads);
      sKeys.put("layout/dialogue_quests_0", R.layout.dialogue_quests);
      sKeys.put("layout/dialogue_rate_0", R.layout.dialogue_rate);
      sKeys.put("layout/dialogue_tutorial_0", R.layout.dialogue_tutorial);
      sKeys.put("layout/fragment_achievement_list_0", R.layout.fragment_achievement_list);
      sKeys.put("layout/fragment_achievements_0", R.layout.fragment_achievements);
      sKeys.put("layout/fragment_color_theme_0", R.layout.fragment_color_theme);
      sKeys.put("layout/fragment_finish_game_0", R.layout.fragment_finish_game);
      sKeys.put("layout/fragment_game_0", R.layout.fragment_game);
      sKeys.put("layout/fragment_gems_0", R.layout.fragment_gems);
      sKeys.put("layout/fragment_main_menu_0", R.layout.fragment_main_menu);
      sKeys.put("layout/fragment_menu_2_0", R.layout.fragment_menu_2);
      sKeys.put("layout/fragment_new_game_0", R.layout.fragment_new_game);
      sKeys.put("layout/view_achievement_item_0", R.layout.view_achievement_item);
      sKeys.put("layout/view_color_theme_0", R.layout.view_color_theme);
      sKeys.put("layout/view_mode_achievements_0", R.layout.view_mode_achievements);
      sKeys.put("layout/view_new_game_item_0", R.layout.view_new_game_item);
    }
  }
}
