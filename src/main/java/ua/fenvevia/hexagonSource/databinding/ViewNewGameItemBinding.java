/*
 * Declares the binding for the view_new_game_item layout, which shows one GameMode. It holds final
 * references to the layout's views and the bindable mGamemode. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.view_new_game_item, using the
 * default component when none is given. ViewNewGameItemBindingImpl implements setGamemode and
 * applies the mode's icon, title and background to the views.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import ua.fenvevia.hexagonSource.R;
import ua.fenvevia.hexagonSource.fragments.GameMode;

public abstract class ViewNewGameItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout achievements;

  @NonNull
  public final TextView achievementsCount;

  @NonNull
  public final TextView bestScore;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final View view;

  /**
   * Holds the last value passed to setGamemode and is what getGamemode returns; it stays null
   * until a mode is set.
   */
  @Bindable
  protected GameMode mGamemode;

  /**
   * Receives views already located by the subclass. The field named view is typed as plain View,
   * and ViewNewGameItemBindingImpl passes 0 local fields.
   */
  protected ViewNewGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout achievements, TextView achievementsCount, TextView bestScore,
      ConstraintLayout layout, CircularProgressBar progress, TextView textView13, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievements = achievements;
    this.achievementsCount = achievementsCount;
    this.bestScore = bestScore;
    this.layout = layout;
    this.progress = progress;
    this.textView13 = textView13;
    this.view = view;
  }

  /**
   * Implementations store the mode, mark it dirty and schedule a rebind, so the views change on
   * the next binding pass.
   */
  public abstract void setGamemode(@Nullable GameMode gamemode);

  @Nullable
  public GameMode getGamemode() {
    return mGamemode;
  }

  /**
   * Same as the four-argument form with the default binding component; attachToRoot has the usual
   * LayoutInflater meaning.
   */
  @NonNull
  public static ViewNewGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNewGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNewGameItemBinding>inflateInternal(inflater, R.layout.view_new_game_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching; the caller adds the returned root to a container.
   */
  @NonNull
  public static ViewNewGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNewGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNewGameItemBinding>inflateInternal(inflater, R.layout.view_new_game_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_new_game_item instead of inflating a new one.
   */
  public static ViewNewGameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNewGameItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type.
    return (ViewNewGameItemBinding)bind(component, view, R.layout.view_new_game_item);
  }
}
