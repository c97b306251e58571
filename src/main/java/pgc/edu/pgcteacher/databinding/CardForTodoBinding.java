package pgc.edu.pgcteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.model.Todo;

public abstract  class CardForTodoBinding extends ViewDataBinding {
  @Bindable
  protected View mView;

  @Bindable
  protected Todo mTodo;

  /**
   * Receives child views the subclass has already located. The local field count is passed
   * straight to ViewDataBinding, and each view argument is stored unchanged.
   */
  protected CardForTodoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout anv, RelativeLayout randomClr, LinearLayout slectLayout, TextView sss,
      ImageView todoRadioBtn, TextView todoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anv = anv;
    this.randomClr = randomClr;
    this.slectLayout = slectLayout;
    this.sss = sss;
    this.todoRadioBtn = todoRadioBtn;
    this.todoTitle = todoTitle;
  }

  public abstract void setView(@Nullable View view);

  /**
   * Returns whatever setView last stored, which is null until a View variable is set.
   */
  public View getView() {
    return mView;
  }

  public abstract void setTodo(@Nullable Todo todo);

  public Todo getTodo() {
    return mTodo;
  }

  @NonNull
  public static CardForTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated card is added to root, following LayoutInflater's rules;
    // with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method returns an instance of CardForTodoBinding for the passed params
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static CardForTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardForTodoBinding>inflateInternal(inflater, R.layout.card_for_todo, root, attachToRoot, component);
  }

  @NonNull
  public static CardForTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method returns an instance of CardForTodoBinding for the passed params
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static CardForTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardForTodoBinding>inflateInternal(inflater, R.layout.card_for_todo, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the view must be the root of a card_for_todo layout for
   * the layout id lookup to match.
   */
  public static CardForTodoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method returns an instance of CardForTodoBinding binding the passed params
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static CardForTodoBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardForTodoBinding) ViewDataBinding.<CardForTodoBinding>bind(component, view, R.layout.card_for_todo);
  }

  @NonNull
  public final RelativeLayout anv;

  @NonNull
  public final RelativeLayout randomClr;

  @NonNull
  public final LinearLayout slectLayout;

  @NonNull
  public final TextView sss;

  @NonNull
  public final ImageView todoRadioBtn;

  @NonNull
  public final TextView todoTitle;
}
