/*
 * Binds the lost-password screen's views. inflate builds the tree from
 * R.layout.fragment_lost_password and passes it to bind. bind finds the toolbar parts, the email
 * field and its layout, the form container, the submit message and two buttons by id, and stores
 * them in a holder that cannot change afterwards. The root must be a CoordinatorLayout and every
 * id must resolve, or no binding is returned.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Holds the children of R.layout.fragment_lost_password. Every field is non-null once built.
 */
public final class FragmentLostPasswordBinding implements ViewBinding {
  /**
   * This is what getRoot hands back. The public rootView field below refers to the very same view.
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
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final LinearLayout form;

  @NonNull
  public final TextView formSubmitMessage;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The constructor only copies its arguments. All null checks happen in bind before it is called.
   */
  private FragmentLostPasswordBinding(@NonNull CoordinatorLayout rootView_, @NonNull AppCompatImageView actionBack, @NonNull AppBarLayout appbar, @NonNull NestedScrollView content, @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailInputLayout, @NonNull LinearLayout form, @NonNull TextView formSubmitMessage, @NonNull MaterialButton loginBtn, @NonNull CoordinatorLayout rootView, @NonNull MaterialButton submitBtn, @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView_ = rootView_;
    this.actionBack = actionBack;
    this.appbar = appbar;
    this.content = content;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.form = form;
    this.formSubmitMessage = formSubmitMessage;
    this.loginBtn = loginBtn;
    this.rootView = rootView;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentLostPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLostPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so the inflater returns the layout root rather
    // than the parent. The parent, when given, only supplies layout params. Attaching happens in
    // the next step, if requested.
    View root = inflater.inflate(R.layout.fragment_lost_password, parent, false);
    // attachToParent true with a null parent fails on addView, so the two must be supplied
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing child in field order raises NullPointerException with its resource name.
   */
  @NonNull
  public static FragmentLostPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit. id is overwritten before each lookup, so when a
    // lookup returns null the break carries out the id of exactly that child.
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

      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.formSubmitMessage;
      TextView formSubmitMessage = ViewBindings.findChildViewById(rootView, id);
      if (formSubmitMessage == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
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

      // The constructor is reached only after all eleven children were found. The cast of the root
      // to CoordinatorLayout still throws ClassCastException if the layout root is some other
      // type.
      return new FragmentLostPasswordBinding((CoordinatorLayout) rootView, actionBack, appbar, content, emailInput, emailInputLayout, form, formSubmitMessage, loginBtn, (CoordinatorLayout) rootView, submitBtn, toolbar, toolbarTitle);
    }
    // For example, when emailInput is present but emailInputLayout is not, the loop stops at
    // R.id.emailInputLayout, and that name, not any later one, appears in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
