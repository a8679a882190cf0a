/*
 * Assigns the fixed int ids 0 to 9 to ten binding property names; DataBinderMapperImpl maps these
 * same ids back to the names.
 */
package ua.fenvevia.hexagon;

public class BR {
  public static final int _all = 0;

  public static final int achievement = 1;

  public static final int config = 2;

  public static final int game = 3;

  public static final int gamemode = 4;

  public static final int gems = 5;

  public static final int purchases = 6;

  public static final int quest = 7;

  public static final int theme = 8;

  public static final int viewmodel = 9;
}
