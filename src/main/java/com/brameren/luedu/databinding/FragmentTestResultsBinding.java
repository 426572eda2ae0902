/*
 * Gives typed access to the views of the fragment_test_results layout. inflate builds the view
 * tree and passes it to bind. bind looks up fourteen required children by id, in a fixed order,
 * and stops at the first one that is absent. The id being checked lives in one local shared by
 * every step, so the code after the lookups can name the view that failed. The root is stored
 * twice: once privately for getRoot and once as the public rootView field, both holding the same
 * CoordinatorLayout.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brameren.luedu.R;

public final class FragmentTestResultsBinding implements ViewBinding {
  /**
   * Backs getRoot(). It holds the same object as the public rootView field, because bind passes
   * the cast root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final AppCompatImageView actionBack;

  @NonNull
  public final ImageView clResultHeader;

  @NonNull
  public final CircularProgressIndicator cpSuccessRateProgress;

  @NonNull
  public final LinearLayout llScore;

  /**
   * This is not found by id. bind fills it by casting the root view itself, so it never refers to
   * a separate child.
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
  public final TextView tvActiveTestName;

  @NonNull
  public final TextView tvActiveTestTimestamp;

  @NonNull
  public final TextView tvCorrectAnswerLabel;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvTestScore;

  @NonNull
  public final TextView tvUnansweredLabel;

  @NonNull
  public final TextView tvWrongAnswerLabel;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private FragmentTestResultsBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull AppCompatImageView actionBack, @NonNull ImageView clResultHeader,
      @NonNull CircularProgressIndicator cpSuccessRateProgress, @NonNull LinearLayout llScore,
      @NonNull CoordinatorLayout rootView, @NonNull RecyclerView rvTestResults,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvActiveTestName, @NonNull TextView tvActiveTestTimestamp,
      @NonNull TextView tvCorrectAnswerLabel, @NonNull TextView tvSubjectName,
      @NonNull TextView tvTestScore, @NonNull TextView tvUnansweredLabel,
      @NonNull TextView tvWrongAnswerLabel) {
    this.rootView_ = rootView_;
    this.actionBack = actionBack;
    this.clResultHeader = clResultHeader;
    this.cpSuccessRateProgress = cpSuccessRateProgress;
    this.llScore = llScore;
    this.rootView = rootView;
    this.rvTestResults = rvTestResults;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvActiveTestName = tvActiveTestName;
    this.tvActiveTestTimestamp = tvActiveTestTimestamp;
    this.tvCorrectAnswerLabel = tvCorrectAnswerLabel;
    this.tvSubjectName = tvSubjectName;
    this.tvTestScore = tvTestScore;
    this.tvUnansweredLabel = tvUnansweredLabel;
    this.tvWrongAnswerLabel = tvWrongAnswerLabel;
  }

  /**
   * Returns the top of the inflated tree, which a fragment can hand back as its content view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_* attributes are not applied. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentTestResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params for the
    // root from the parent's type without adding it. Attaching, if asked, happens on the next line
    // instead.
    View root = inflater.inflate(R.layout.fragment_test_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTestResultsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after the block can still read the id whose
    // lookup failed.
    int id;
    // Each null lookup breaks out of this block. Breaking skips the return at the end and reaches
    // the throw below.
    missingId: {
      id = R.id.actionBack;
      AppCompatImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.clResultHeader;
      ImageView clResultHeader = ViewBindings.findChildViewById(rootView, id);
      if (clResultHeader == null) {
        break missingId;
      }

      id = R.id.cpSuccessRateProgress;
      CircularProgressIndicator cpSuccessRateProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpSuccessRateProgress == null) {
        break missingId;
      }

      id = R.id.llScore;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout, even when every
      // earlier lookup succeeded.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.rvTestResults;
      RecyclerView rvTestResults = ViewBindings.findChildViewById(rootView, id);
      if (rvTestResults == null) {
        break missingId;
      }

      // Example: if toolbar is missing, the five earlier lookups succeed, id still holds
      // R.id.toolbar at the break, and the exception names toolbar.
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

      id = R.id.tvActiveTestName;
      TextView tvActiveTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTestName == null) {
        break missingId;
      }

      id = R.id.tvActiveTestTimestamp;
      TextView tvActiveTestTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTestTimestamp == null) {
        break missingId;
      }

      id = R.id.tvCorrectAnswerLabel;
      TextView tvCorrectAnswerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswerLabel == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tvTestScore;
      TextView tvTestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTestScore == null) {
        break missingId;
      }

      id = R.id.tvUnansweredLabel;
      TextView tvUnansweredLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnansweredLabel == null) {
        break missingId;
      }

      id = R.id.tvWrongAnswerLabel;
      TextView tvWrongAnswerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongAnswerLabel == null) {
        break missingId;
      }

      // The first argument and root are the same view cast twice, so getRoot() and rootView always
      // agree.
      return new FragmentTestResultsBinding((CoordinatorLayout) rootView, actionBack,
          clResultHeader, cpSuccessRateProgress, llScore, root, rvTestResults, toolbar,
          toolbarTitle, tvActiveTestName, tvActiveTestTimestamp, tvCorrectAnswerLabel,
          tvSubjectName, tvTestScore, tvUnansweredLabel, tvWrongAnswerLabel);
    }
    // Turns the id into a name like "com.brameren.luedu:id/toolbar", so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a binding with some views
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
