/*
 * Maps the single-quiz layout, whose root is a CoordinatorLayout, onto nine public final view
 * fields. Code obtains an instance from inflate, which inflates R.layout.fragment_quiz_single and
 * calls bind on the root, or by calling bind on a tree it already holds. bind checks the children
 * in declaration order and builds the object only when every one is present; otherwise it throws a
 * NullPointerException naming the first absent ID. Nothing else is stored, so the binding is only
 * as current as the views it found.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the children of R.layout.fragment_quiz_single. Every field is non-null once built.
 */
public final class FragmentQuizSingleBinding implements ViewBinding {
  /**
   * The CoordinatorLayout given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final AppCompatImageView actionBack;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView countdownLabel;

  @NonNull
  public final LinearLayout optionsHolder;

  @NonNull
  public final TextView questionStatus;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Reachable only from bind, so every argument is known to be non-null by the time the fields are
   * set.
   */
  private FragmentQuizSingleBinding(@NonNull CoordinatorLayout rootView_, @NonNull AppCompatImageView actionBack, @NonNull AppBarLayout appbar, @NonNull TextView countdownLabel, @NonNull LinearLayout optionsHolder, @NonNull TextView questionStatus, @NonNull TextView questionText, @NonNull NestedScrollView scrollView, @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView_ = rootView_;
    this.actionBack = actionBack;
    this.appbar = appbar;
    this.countdownLabel = countdownLabel;
    this.optionsHolder = optionsHolder;
    this.questionStatus = questionStatus;
    this.questionText = questionText;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentQuizSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the inflated root detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root that bind
    // expects; attaching, when requested, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_quiz_single, parent, false);
    // When true, parent must not be null, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing child in field order raises NullPointerException with its resource name.
   */
  @NonNull
  public static FragmentQuizSingleBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after it can read which ID was last tried.
    int id;
    missingId: {
      // id is updated before every search, which makes it name the view that was absent when a
      // break leaves the block.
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

      id = R.id.countdownLabel;
      TextView countdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (countdownLabel == null) {
        break missingId;
      }

      id = R.id.optionsHolder;
      // Typed as LinearLayout; if a view with this ID exists under another class, the generic
      // lookup throws ClassCastException rather than breaking out.
      LinearLayout optionsHolder = ViewBindings.findChildViewById(rootView, id);
      if (optionsHolder == null) {
        break missingId;
      }

      id = R.id.questionStatus;
      TextView questionStatus = ViewBindings.findChildViewById(rootView, id);
      if (questionStatus == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // Only reached after all nine lookups return views; casting the root fails if bind was
      // handed a view that is not a CoordinatorLayout.
      return new FragmentQuizSingleBinding((CoordinatorLayout) rootView, actionBack, appbar, countdownLabel, optionsHolder, questionStatus, questionText, scrollView, toolbar, toolbarTitle);
    }
    // Converts the failing numeric ID to its resource name so the exception message can be read
    // without an ID table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
