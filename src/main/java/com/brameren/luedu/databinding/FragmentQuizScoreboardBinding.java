/*
 * Binds the quiz scoreboard layout, rooted in a CoordinatorLayout, to twelve public view fields
 * that are resolved once and never reassigned. inflate builds the view tree from
 * R.layout.fragment_quiz_scoreboard and sends its root to bind; bind can also be called on an
 * existing tree. bind looks up eleven children by ID in declaration order and stops at the first
 * one absent, throwing with that ID's resource name. The rootView field is not looked up: bind
 * passes the supplied root for it, so it and getRoot() refer to one object.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brameren.luedu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the children of R.layout.fragment_quiz_scoreboard. Every field is non-null once built.
 */
public final class FragmentQuizScoreboardBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the exact view passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final AppCompatImageView actionBack;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView quizCategory;

  @NonNull
  public final AppCompatImageView quizImage;

  @NonNull
  public final TextView quizName;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Filled from the root handed to bind, not from a child search, so it is always the same
   * CoordinatorLayout as rootView_.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Receives the root twice, once for rootView_ and once for rootView; only bind calls this, after
   * every lookup has returned non-null.
   */
  private FragmentQuizScoreboardBinding(@NonNull CoordinatorLayout rootView_, @NonNull AppCompatImageView actionBack, @NonNull AppBarLayout appbar, @NonNull MaterialButton btnStart, @NonNull ProgressBar loadingIndicator, @NonNull TextView quizCategory, @NonNull AppCompatImageView quizImage, @NonNull TextView quizName, @NonNull RecyclerView recyclerList, @NonNull CoordinatorLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView_ = rootView_;
    this.actionBack = actionBack;
    this.appbar = appbar;
    this.btnStart = btnStart;
    this.loadingIndicator = loadingIndicator;
    this.quizCategory = quizCategory;
    this.quizImage = quizImage;
    this.quizName = quizName;
    this.recyclerList = recyclerList;
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentQuizScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root; a true
    // flag would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_quiz_scoreboard, parent, false);
    // Attaching needs a non-null parent, otherwise this call throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing child in field order raises NullPointerException with its resource name.
   */
  @NonNull
  public static FragmentQuizScoreboardBinding bind(@NonNull View rootView) {
    // Outlives the labeled block so the failure path can report which lookup broke out.
    int id;
    missingId: {
      // Each assignment to id comes before its search; keep that order when adding a view, or the
      // error names the wrong ID.
      id = R.id.actionBack;
      // findChildViewById is generic, so a view that has this ID but a different class fails with
      // ClassCastException here instead of returning null.
      AppCompatImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.quizCategory;
      TextView quizCategory = ViewBindings.findChildViewById(rootView, id);
      if (quizCategory == null) {
        break missingId;
      }

      id = R.id.quizImage;
      AppCompatImageView quizImage = ViewBindings.findChildViewById(rootView, id);
      if (quizImage == null) {
        break missingId;
      }

      id = R.id.quizName;
      TextView quizName = ViewBindings.findChildViewById(rootView, id);
      if (quizName == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      // A missing SwipeRefreshLayout stops the sequence here, so toolbar and toolbarTitle are
      // never searched and cannot be reported in the same error.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      // Root passed twice, for rootView_ and rootView; the cast throws ClassCastException if bind
      // received something other than a CoordinatorLayout.
      return new FragmentQuizScoreboardBinding((CoordinatorLayout) rootView, actionBack, appbar, btnStart, loadingIndicator, quizCategory, quizImage, quizName, recyclerList, (CoordinatorLayout) rootView, swipeRefreshLayout, toolbar, toolbarTitle);
    }
    // Only reached through a break, with id set to the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
