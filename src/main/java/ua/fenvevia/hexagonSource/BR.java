package ua.fenvevia.hexagonSource;

/**
 * Holds the same ids 0 to 9 as ua.fenvevia.hexagon.BR and the names in its InnerBrLookup.
 */
public class BR {
  public static final int _all;

  public static final int achievement;

  public static final int config;

  public static final int game;

  public static final int gamemode;

  public static final int gems;

  public static final int purchases;

  public static final int quest;

  public static final int theme;

  public static final int viewmodel;

  // Assigned at class init so the values are not inlined as compile-time constants
  static {
    _all = 0;
    achievement = 1;
    config = 2;
    game = 3;
    gamemode = 4;
    gems = 5;
    purchases = 6;
    quest = 7;
    theme = 8;
    viewmodel = 9;
  }
}
