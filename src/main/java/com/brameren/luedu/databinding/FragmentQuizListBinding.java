/*
 * Gives typed access to the fragment_quiz_list layout: the app bar, toolbar and title, a
 * SwipeRefreshLayout, a RecyclerView, an empty-list message and a loading indicator. inflate
 * builds the tree and delegates to bind. bind resolves all seven children in one pass and either
 * returns a binding or throws naming the first id it could not find.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.brameren.luedu.R;

public final class FragmentQuizListBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot with its CoordinatorLayout type kept.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * emptyMessage, loadingIndicator and recyclerList are all bound unconditionally. This class
   * never changes their visibility; the caller decides which one shows.
   */
  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private FragmentQuizListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView emptyMessage,
      @NonNull ProgressBar loadingIndicator, @NonNull RecyclerView recyclerList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.emptyMessage = emptyMessage;
    this.loadingIndicator = loadingIndicator;
    this.recyclerList = recyclerList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is passed as false so the inflater returns the layout root that bind expects. The root
   * is then added to parent by hand, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentQuizListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quiz_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order appbar, emptyMessage, loadingIndicator, recyclerList,
   * swipeRefreshLayout, toolbar, toolbarTitle. If both loadingIndicator and toolbar are missing,
   * only loadingIndicator's name appears in the exception.
   */
  @NonNull
  public static FragmentQuizListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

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

      // Reached only after all seven lookups succeed. A root that is not a CoordinatorLayout still
      // fails here with ClassCastException.
      return new FragmentQuizListBinding((CoordinatorLayout) rootView, appbar, emptyMessage,
          loadingIndicator, recyclerList, swipeRefreshLayout, toolbar, toolbarTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names that view
    // and no other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
