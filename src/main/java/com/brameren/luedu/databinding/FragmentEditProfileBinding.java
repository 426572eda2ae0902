/*
 * Holds typed references to the views of the edit-profile screen, so callers can reach the name
 * and email inputs, the toolbar and the submit button without repeated lookups. Both inflate
 * methods end in bind, and bind can also be given a root view that is already inflated. bind finds
 * each required child in a fixed order and builds the instance only when all are present; the
 * first missing one stops it with a NullPointerException that names its resource. Every field is
 * final, so an instance stays tied to the one view tree it was built from.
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

/**
 * Immutable holder for one inflated tree; getRoot hands back the top CoordinatorLayout that a
 * screen would install as its content.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as the public rootView field, because bind passes the
   * root to the constructor twice.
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
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final TextInputEditText middleNameInput;

  @NonNull
  public final TextInputLayout middleNameInputLayout;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   */
  private FragmentEditProfileBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull AppCompatImageView actionBack, @NonNull AppBarLayout appbar,
      @NonNull NestedScrollView content, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailInputLayout, @NonNull TextInputEditText firstNameInput,
      @NonNull TextInputLayout firstNameInputLayout, @NonNull TextInputEditText lastNameInput,
      @NonNull TextInputLayout lastNameInputLayout, @NonNull TextInputEditText middleNameInput,
      @NonNull TextInputLayout middleNameInputLayout, @NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton submitBtn, @NonNull MaterialToolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView_ = rootView_;
    this.actionBack = actionBack;
    this.appbar = appbar;
    this.content = content;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.firstNameInput = firstNameInput;
    this.firstNameInputLayout = firstNameInputLayout;
    this.lastNameInput = lastNameInput;
    this.lastNameInputLayout = lastNameInputLayout;
    this.middleNameInput = middleNameInput;
    this.middleNameInputLayout = middleNameInputLayout;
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
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // deferred to the step below so the returned view is always the layout's root; an attaching
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must come from this same layout and be a CoordinatorLayout, or the casts below fail.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found,
      // which the code after the block reads.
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

      id = R.id.firstNameInput;
      TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.firstNameInputLayout;
      TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.lastNameInput;
      TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.lastNameInputLayout;
      TextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.middleNameInput;
      TextInputEditText middleNameInput = ViewBindings.findChildViewById(rootView, id);
      if (middleNameInput == null) {
        break missingId;
      }

      id = R.id.middleNameInputLayout;
      TextInputLayout middleNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleNameInputLayout == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException here only if every earlier view was found; otherwise the missing-view
      // error comes first.
      CoordinatorLayout rootView1 = (CoordinatorLayout) rootView;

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

      return new FragmentEditProfileBinding((CoordinatorLayout) rootView, actionBack, appbar,
          content, emailInput, emailInputLayout, firstNameInput, firstNameInputLayout,
          lastNameInput, lastNameInputLayout, middleNameInput, middleNameInputLayout, rootView1,
          submitBtn, toolbar, toolbarTitle);
    }
    // Reached only through a break. For example, with firstNameInput present but
    // firstNameInputLayout absent, id holds R.id.firstNameInputLayout, and getResourceName expands
    // it to the full package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
