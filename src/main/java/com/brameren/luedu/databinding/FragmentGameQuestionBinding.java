/*
 * Wraps the question screen shown during a game, covering the player's icon and name, the question
 * text and status, the options container, the countdown label, progress ring and frame, and a
 * continue button. inflate creates the layout and delegates to bind, which looks up the 16
 * required children in a fixed order. If any child is missing, bind throws naming the first absent
 * id. Otherwise it builds the holder whose final fields stay bound to that tree. The root is
 * reachable only through getRoot.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brameren.luedu.R;

/**
 * Immutable per inflated tree; fields are set once in the private constructor.
 */
public final class FragmentGameQuestionBinding implements ViewBinding {
  /**
   * The root is kept only privately and exposed through getRoot; this binding has no public root
   * field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView actionBack;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton continueGameBtn;

  @NonNull
  public final TextView countdownLabel;

  @NonNull
  public final CircularProgressIndicator countdownProgress;

  @NonNull
  public final FrameLayout countdownTimer;

  @NonNull
  public final LinearLayout optionsHolder;

  @NonNull
  public final AppCompatImageView playerIcon;

  @NonNull
  public final LinearLayout playerInfo;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView questionInfo;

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
   * Invoked only by bind once all lookups succeed, so every reference is non-null.
   */
  private FragmentGameQuestionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView actionBack, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton continueGameBtn, @NonNull TextView countdownLabel,
      @NonNull CircularProgressIndicator countdownProgress,
      @NonNull FrameLayout countdownTimer, @NonNull LinearLayout optionsHolder,
      @NonNull AppCompatImageView playerIcon, @NonNull LinearLayout playerInfo,
      @NonNull TextView playerName, @NonNull TextView questionInfo,
      @NonNull TextView questionStatus, @NonNull TextView questionText,
      @NonNull NestedScrollView scrollView, @NonNull MaterialToolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.appbar = appbar;
    this.continueGameBtn = continueGameBtn;
    this.countdownLabel = countdownLabel;
    this.countdownProgress = countdownProgress;
    this.countdownTimer = countdownTimer;
    this.optionsHolder = optionsHolder;
    this.playerIcon = playerIcon;
    this.playerInfo = playerInfo;
    this.playerName = playerName;
    this.questionInfo = questionInfo;
    this.questionStatus = questionStatus;
    this.questionText = questionText;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without parent layout params, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent; the
    // parent only informs layout params.
    View root = inflater.inflate(R.layout.fragment_game_question, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be this layout's CoordinatorLayout root; a different root type fails at
   * the cast in the return.
   */
  @NonNull
  public static FragmentGameQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigning id first means a break leaves it naming the view that could not be found.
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

      id = R.id.continueGameBtn;
      MaterialButton continueGameBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueGameBtn == null) {
        break missingId;
      }

      id = R.id.countdownLabel;
      TextView countdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (countdownLabel == null) {
        break missingId;
      }

      id = R.id.countdownProgress;
      CircularProgressIndicator countdownProgress = ViewBindings.findChildViewById(rootView, id);
      if (countdownProgress == null) {
        break missingId;
      }

      id = R.id.countdownTimer;
      FrameLayout countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      id = R.id.optionsHolder;
      LinearLayout optionsHolder = ViewBindings.findChildViewById(rootView, id);
      if (optionsHolder == null) {
        break missingId;
      }

      id = R.id.playerIcon;
      AppCompatImageView playerIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerIcon == null) {
        break missingId;
      }

      id = R.id.playerInfo;
      LinearLayout playerInfo = ViewBindings.findChildViewById(rootView, id);
      if (playerInfo == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.questionInfo;
      TextView questionInfo = ViewBindings.findChildViewById(rootView, id);
      if (questionInfo == null) {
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

      // The single root cast happens only after all 16 lookups succeed. A root of another type
      // therefore throws ClassCastException here, not the missing-view exception.
      return new FragmentGameQuestionBinding((CoordinatorLayout) rootView, actionBack, appbar,
          continueGameBtn, countdownLabel, countdownProgress, countdownTimer, optionsHolder,
          playerIcon, playerInfo, playerName, questionInfo, questionStatus, questionText,
          scrollView, toolbar, toolbarTitle);
    }
    // Reached only via break. For example, if countdownLabel exists but countdownProgress does
    // not, id is R.id.countdownProgress, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Later missing views are not checked once one is absent, so only the first in lookup order
    // appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
