/*
 * Binds the fragment_quiz_results layout: the back action, app bar, toolbar and title, two
 * buttons, a header image, a loading indicator, a RecyclerView of results, and texts for the quiz
 * name, score and best score. inflate builds the tree and hands the root to bind. bind resolves
 * twelve children by id and also places the root itself in both rootView fields. It returns a
 * complete binding or throws naming the first id not found.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.brameren.luedu.R;

public final class FragmentQuizResultsBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private field apart from the public rootView field; both
   * end up holding the same object. getRoot returns this one.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final AppCompatImageView actionBack;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnCheckResultsTable;

  @NonNull
  public final MaterialButton btnPlayAgain;

  @NonNull
  public final ImageView clResultHeader;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Not found by an id lookup: bind fills it with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvTestResults;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBestScore;

  @NonNull
  public final AppCompatTextView tvQuizName;

  @NonNull
  public final TextView tvScore;

  /**
   * Takes the root twice, once as rootView_ and once as rootView. Private, so only bind supplies
   * them.
   */
  private FragmentQuizResultsBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull AppCompatImageView actionBack, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton btnCheckResultsTable, @NonNull MaterialButton btnPlayAgain,
      @NonNull ImageView clResultHeader, @NonNull ProgressBar loadingIndicator,
      @NonNull CoordinatorLayout rootView, @NonNull RecyclerView rvTestResults,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvBestScore, @NonNull AppCompatTextView tvQuizName,
      @NonNull TextView tvScore) {
    this.rootView_ = rootView_;
    this.actionBack = actionBack;
    this.appbar = appbar;
    this.btnCheckResultsTable = btnCheckResultsTable;
    this.btnPlayAgain = btnPlayAgain;
    this.clResultHeader = clResultHeader;
    this.loadingIndicator = loadingIndicator;
    this.rootView = rootView;
    this.rvTestResults = rvTestResults;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvBestScore = tvBestScore;
    this.tvQuizName = tvQuizName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentQuizResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is passed as false so the inflater returns the layout's own root for bind. Attaching is
   * done by hand afterwards and requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentQuizResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quiz_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twelve lookups run in order from actionBack to tvScore, and the first missing one stops the
   * search. If btnPlayAgain and tvScore are both absent, only btnPlayAgain is named.
   */
  @NonNull
  public static FragmentQuizResultsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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

      id = R.id.btnCheckResultsTable;
      MaterialButton btnCheckResultsTable = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckResultsTable == null) {
        break missingId;
      }

      id = R.id.btnPlayAgain;
      MaterialButton btnPlayAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayAgain == null) {
        break missingId;
      }

      id = R.id.clResultHeader;
      ImageView clResultHeader = ViewBindings.findChildViewById(rootView, id);
      if (clResultHeader == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Cast in the middle of the sequence. It uses the root rather than a lookup, so it never
      // breaks out of the block. A root that is not a CoordinatorLayout throws ClassCastException
      // here, before the last six lookups run.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.rvTestResults;
      RecyclerView rvTestResults = ViewBindings.findChildViewById(rootView, id);
      if (rvTestResults == null) {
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

      id = R.id.tvBestScore;
      TextView tvBestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBestScore == null) {
        break missingId;
      }

      id = R.id.tvQuizName;
      AppCompatTextView tvQuizName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizName == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The root is cast again for the private field, and the earlier cast is passed for the
      // public one, so both fields reference one view.
      return new FragmentQuizResultsBinding((CoordinatorLayout) rootView, actionBack, appbar,
          btnCheckResultsTable, btnPlayAgain, clResultHeader, loadingIndicator, rootView_,
          rvTestResults, toolbar, toolbarTitle, tvBestScore, tvQuizName, tvScore);
    }
    // id keeps the value set just before the failed lookup, so the message names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
