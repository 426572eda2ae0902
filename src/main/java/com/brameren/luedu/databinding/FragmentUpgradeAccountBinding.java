/*
 * Holds typed references to the views of the upgrade-account layout, so callers can reach them
 * without looking each one up again. Both inflate methods end by calling bind, and a caller can
 * also call bind directly on a view tree it already has. bind looks up ten required children by id
 * in a fixed order and stops at the first one that is missing, throwing an error that names its
 * resource. Every field is final and is set once by the private constructor, so no instance can
 * exist with a view missing.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brameren.luedu.R;

public final class FragmentUpgradeAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as the public rootView field, because bind
   * passes the root view for both arguments.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final AppCompatImageView actionBack;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextInputEditText personalCodeInput;

  @NonNull
  public final TextInputLayout personalCodeInputLayout;

  /**
   * Public alias of the root layout: the same CoordinatorLayout as rootView_, not a separate
   * child.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView upgradeBody;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private FragmentUpgradeAccountBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull AppCompatImageView actionBack, @NonNull AppBarLayout appbar,
      @NonNull NestedScrollView contentScroll, @NonNull TextInputEditText personalCodeInput,
      @NonNull TextInputLayout personalCodeInputLayout, @NonNull CoordinatorLayout rootView,
      @NonNull TextView skipBtn, @NonNull MaterialButton submitBtn,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView upgradeBody) {
    this.rootView_ = rootView_;
    this.actionBack = actionBack;
    this.appbar = appbar;
    this.contentScroll = contentScroll;
    this.personalCodeInput = personalCodeInput;
    this.personalCodeInputLayout = personalCodeInputLayout;
    this.rootView = rootView;
    this.skipBtn = skipBtn;
    this.submitBtn = submitBtn;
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
  public static FragmentUpgradeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the root
    // is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies fitting layout params;
    // the view is then added by hand when asked. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_upgrade_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradeAccountBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view that was
    // missing. For example, if appbar is absent, id stays R.id.appbar and none of the later
    // lookups run.
    missingId: {
      id = R.id.actionBack;
      AppCompatImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.personalCodeInput;
      TextInputEditText personalCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (personalCodeInput == null) {
        break missingId;
      }

      id = R.id.personalCodeInputLayout;
      TextInputLayout personalCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalCodeInputLayout == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. If it is not a CoordinatorLayout, a
      // ClassCastException is thrown at this point instead of the missing-view error, and skipBtn
      // and the later views are never searched.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.skipBtn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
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

      // Reached only when all ten lookups returned non-null. The root goes in twice, as rootView_
      // and as root.
      return new FragmentUpgradeAccountBinding((CoordinatorLayout) rootView, actionBack, appbar,
          contentScroll, personalCodeInput, personalCodeInputLayout, root, skipBtn, submitBtn,
          toolbar, toolbarTitle, upgradeBody);
    }
    // Reached only through a break. getResourceName turns the last id tried into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
