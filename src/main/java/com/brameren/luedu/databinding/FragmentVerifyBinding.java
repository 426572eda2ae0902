/*
 * Gives typed access to the views of the verify layout. Creation always ends in bind, either after
 * one of the inflate methods or when a caller passes an existing root. bind requires seven
 * children, looked up by id in a fixed order, and throws a NullPointerException naming the first
 * one missing. The root CoordinatorLayout is stored twice: privately for getRoot and as the public
 * rootView field.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.brameren.luedu.R;

public final class FragmentVerifyBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as the public rootView field.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final MaterialButton resendBtn;

  /**
   * Same CoordinatorLayout as rootView_, exposed as a public field.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView verifyBody;

  /**
   * Private, so callers get instances only from bind.
   */
  private FragmentVerifyBinding(@NonNull CoordinatorLayout rootView_, @NonNull AppBarLayout appbar,
      @NonNull NestedScrollView content, @NonNull MaterialButton loginBtn,
      @NonNull MaterialButton resendBtn, @NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView verifyBody) {
    this.rootView_ = rootView_;
    this.appbar = appbar;
    this.content = content;
    this.loginBtn = loginBtn;
    this.resendBtn = resendBtn;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.verifyBody = verifyBody;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below. The inflater uses parent only for layout params,
    // and a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // A missing view breaks out of this labelled block with id still holding its id. If loginBtn
    // is absent, for example, appbar and content have already been found and resendBtn is never
    // searched.
    missingId: {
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

      id = R.id.loginBtn;
      MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.resendBtn;
      MaterialButton resendBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendBtn == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails here with a ClassCastException, before
      // toolbar, toolbarTitle and verifyBody are looked up.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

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

      id = R.id.verifyBody;
      TextView verifyBody = ViewBindings.findChildViewById(rootView, id);
      if (verifyBody == null) {
        break missingId;
      }

      // Built only after all seven lookups have succeeded, with the root passed for both root
      // parameters.
      return new FragmentVerifyBinding((CoordinatorLayout) rootView, appbar, content, loginBtn,
          resendBtn, root, toolbar, toolbarTitle, verifyBody);
    }
    // Only reached after a break. id holds the missing view, and its full resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
