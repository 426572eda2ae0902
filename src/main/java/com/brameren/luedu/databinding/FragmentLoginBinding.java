/*
 * Binds the login screen's views. inflate builds the tree from R.layout.fragment_login and hands
 * it to bind, which looks up each required child by id and packs them into one immutable holder. A
 * caller may also call bind directly on a tree it already has. In either case the root must be a
 * CoordinatorLayout and every listed id must be present, or construction throws before any field
 * can be read.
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
import com.brameren.luedu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the children of R.layout.fragment_login. Every field is non-null once built.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * getRoot returns this field. It holds the same view as the public rootView field, since both
   * are set from the bound root.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final AppCompatImageView actionBack;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final MaterialButton forgotPasswordBtn;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final MaterialButton registerBtn;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextInputEditText usernameInput;

  @NonNull
  public final TextInputLayout usernameInputLayout;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * checked for null.
   */
  private FragmentLoginBinding(@NonNull CoordinatorLayout rootView_, @NonNull AppCompatImageView actionBack, @NonNull AppBarLayout appbar, @NonNull NestedScrollView content, @NonNull MaterialButton forgotPasswordBtn, @NonNull TextInputEditText passwordInput, @NonNull TextInputLayout passwordInputLayout, @NonNull MaterialButton registerBtn, @NonNull CoordinatorLayout rootView, @NonNull MaterialButton submitBtn, @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextInputEditText usernameInput, @NonNull TextInputLayout usernameInputLayout) {
    this.rootView_ = rootView_;
    this.actionBack = actionBack;
    this.appbar = appbar;
    this.content = content;
    this.forgotPasswordBtn = forgotPasswordBtn;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.registerBtn = registerBtn;
    this.rootView = rootView;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.usernameInput = usernameInput;
    this.usernameInputLayout = usernameInputLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can use it for the root's
    // layout params without adding the view. The view is added by hand below so that bind receives
    // the layout root rather than the parent, which the inflater would return if it attached the
    // view itself.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument inflate always passes false
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing child in field order raises NullPointerException with its resource name.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. A break out of this labeled block therefore leaves id
    // naming the child that was missing, and no later lookups run.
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

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.forgotPasswordBtn;
      MaterialButton forgotPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordBtn == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      MaterialButton registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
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

      id = R.id.usernameInput;
      TextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.usernameInputLayout;
      TextInputLayout usernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView_ and once for the public rootView. If the root
      // is not a CoordinatorLayout, a ClassCastException is thrown here, after every child was
      // found.
      return new FragmentLoginBinding((CoordinatorLayout) rootView, actionBack, appbar, content, forgotPasswordBtn, passwordInput, passwordInputLayout, registerBtn, (CoordinatorLayout) rootView, submitBtn, toolbar, toolbarTitle, usernameInput, usernameInputLayout);
    }
    // This is reached only through a break. For example, if usernameInput and every child before
    // it were found but usernameInputLayout is absent, id is R.id.usernameInputLayout and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
