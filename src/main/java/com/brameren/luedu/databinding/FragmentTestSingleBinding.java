/*
 * Binds the fragment_test_single layout to typed fields. inflate creates the tree and passes it to
 * bind. bind looks up thirteen required children by id and stops at the first one that is missing.
 * A single id variable records which lookup is running, and the code after the lookup block turns
 * that id into a resource name for the error. Like the results binding, it keeps the root
 * CoordinatorLayout in two fields that always refer to the same object.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.brameren.luedu.R;

public final class FragmentTestSingleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final AppCompatImageView actionBack;

  @NonNull
  public final TextView countdownLabel;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final LinearLayout optionsHolder;

  @NonNull
  public final TextView questionProgress;

  @NonNull
  public final TextView questionStatus;

  @NonNull
  public final TextView questionText;

  /**
   * Filled by casting the root view, not by an id lookup, so it is the whole layout rather than a
   * child of it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout testContent;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvActiveTestName;

  @NonNull
  public final TextView tvActiveTestTimestamp;

  @NonNull
  public final TextView tvSubjectName;

  /**
   * Reached only through bind, after each required view has been found.
   */
  private FragmentTestSingleBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull AppCompatImageView actionBack, @NonNull TextView countdownLabel,
      @NonNull ProgressBar loadingIndicator, @NonNull LinearLayout optionsHolder,
      @NonNull TextView questionProgress, @NonNull TextView questionStatus,
      @NonNull TextView questionText, @NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout testContent, @NonNull MaterialToolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvActiveTestName,
      @NonNull TextView tvActiveTestTimestamp, @NonNull TextView tvSubjectName) {
    this.rootView_ = rootView_;
    this.actionBack = actionBack;
    this.countdownLabel = countdownLabel;
    this.loadingIndicator = loadingIndicator;
    this.optionsHolder = optionsHolder;
    this.questionProgress = questionProgress;
    this.questionStatus = questionStatus;
    this.questionText = questionText;
    this.rootView = rootView;
    this.testContent = testContent;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvActiveTestName = tvActiveTestName;
    this.tvActiveTestTimestamp = tvActiveTestTimestamp;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  /**
   * Convenience form: no parent and no attach, so the returned root is detached and its layout_*
   * attributes are not applied.
   */
  @NonNull
  public static FragmentTestSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. The actual attach is left
    // to the next step.
    View root = inflater.inflate(R.layout.fragment_test_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentTestSingleBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so its last value, the id that failed, survives the break.
    int id;
    // Any failed lookup leaves the block early. Falling out of the block means a view was missing,
    // and the throw below handles it.
    missingId: {
      id = R.id.actionBack;
      AppCompatImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.countdownLabel;
      TextView countdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (countdownLabel == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.optionsHolder;
      LinearLayout optionsHolder = ViewBindings.findChildViewById(rootView, id);
      if (optionsHolder == null) {
        break missingId;
      }

      id = R.id.questionProgress;
      TextView questionProgress = ViewBindings.findChildViewById(rootView, id);
      if (questionProgress == null) {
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

      // Throws ClassCastException when the layout root is not a CoordinatorLayout. That case is
      // separate from the missing-view exception below.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.testContent;
      LinearLayout testContent = ViewBindings.findChildViewById(rootView, id);
      if (testContent == null) {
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

      // Example: if only tvSubjectName is absent, the twelve lookups before it pass, id is
      // R.id.tvSubjectName at the break, and that name appears in the message.
      id = R.id.tvSubjectName;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // rootView is cast once here and once into root. Both end up referring to the same object.
      return new FragmentTestSingleBinding((CoordinatorLayout) rootView, actionBack, countdownLabel,
          loadingIndicator, optionsHolder, questionProgress, questionStatus, questionText, root,
          testContent, toolbar, toolbarTitle, tvActiveTestName, tvActiveTestTimestamp, tvSubjectName
          );
    }
    // A resource name such as "com.brameren.luedu:id/countdownLabel" makes the error point at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in an exception, so a returned binding never has an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
