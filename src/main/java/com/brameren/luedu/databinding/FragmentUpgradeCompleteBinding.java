/*
 * Holds typed references to the views of the upgrade-complete layout. Both inflate methods finish
 * in bind, and bind can also be called on an existing view tree. bind searches for twelve required
 * children by id, one after another, and the first one not found ends the search with a
 * NullPointerException naming that id. The object is built only when every view is present; the
 * root layout is stored twice, once privately for getRoot and once as a public field.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.brameren.luedu.R;

public final class FragmentUpgradeCompleteBinding implements ViewBinding {
  /**
   * Backs getRoot. It holds the same object as the public rootView field.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final TextView classLabel;

  @NonNull
  public final TextView classNameText;

  @NonNull
  public final TextView firstNameLabel;

  @NonNull
  public final TextView firstNameText;

  /**
   * Public alias of the root CoordinatorLayout, identical to rootView_.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView schoolLabel;

  @NonNull
  public final TextView schoolNameText;

  /**
   * Typed as a plain TextView, so the layout's view with this id only needs to be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView startBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView upgradeBody;

  /**
   * Private, so the only way to get an instance is through bind, which fills every argument with a
   * non-null view.
   */
  private FragmentUpgradeCompleteBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull AppBarLayout appbar, @NonNull AppCompatImageView avatar,
      @NonNull TextView classLabel, @NonNull TextView classNameText,
      @NonNull TextView firstNameLabel, @NonNull TextView firstNameText,
      @NonNull CoordinatorLayout rootView, @NonNull TextView schoolLabel,
      @NonNull TextView schoolNameText, @NonNull TextView startBtn,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView upgradeBody) {
    this.rootView_ = rootView_;
    this.appbar = appbar;
    this.avatar = avatar;
    this.classLabel = classLabel;
    this.classNameText = classNameText;
    this.firstNameLabel = firstNameLabel;
    this.firstNameText = firstNameText;
    this.rootView = rootView;
    this.schoolLabel = schoolLabel;
    this.schoolNameText = schoolNameText;
    this.startBtn = startBtn;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.upgradeBody = upgradeBody;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentUpgradeCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container layout params and
    // the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradeCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent is used only for layout params, and the root
    // is added afterwards when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upgrade_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradeCompleteBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Every lookup that returns null breaks out of this block, so after the block id names the
    // missing view. For example, a layout without schoolNameText exits with id equal to
    // R.id.schoolNameText, after the six lookups before it succeeded.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.avatar;
      // findChildViewById is generic, so a view found under this id that is not an
      // AppCompatImageView fails with a ClassCastException on assignment, not with the
      // missing-view error.
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.classLabel;
      TextView classLabel = ViewBindings.findChildViewById(rootView, id);
      if (classLabel == null) {
        break missingId;
      }

      id = R.id.classNameText;
      TextView classNameText = ViewBindings.findChildViewById(rootView, id);
      if (classNameText == null) {
        break missingId;
      }

      id = R.id.firstNameLabel;
      TextView firstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLabel == null) {
        break missingId;
      }

      id = R.id.firstNameText;
      TextView firstNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameText == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a CoordinatorLayout throws a
      // ClassCastException before schoolLabel is searched.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.schoolLabel;
      TextView schoolLabel = ViewBindings.findChildViewById(rootView, id);
      if (schoolLabel == null) {
        break missingId;
      }

      id = R.id.schoolNameText;
      TextView schoolNameText = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameText == null) {
        break missingId;
      }

      id = R.id.startBtn;
      TextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.upgradeBody;
      TextView upgradeBody = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBody == null) {
        break missingId;
      }

      // All twelve children were found; the same root object fills both the rootView_ and rootView
      // parameters.
      return new FragmentUpgradeCompleteBinding((CoordinatorLayout) rootView, appbar, avatar,
          classLabel, classNameText, firstNameLabel, firstNameText, root, schoolLabel,
          schoolNameText, startBtn, toolbar, toolbarTitle, upgradeBody);
    }
    // Only reached by a break. The resource name of the last id tried is placed in the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
