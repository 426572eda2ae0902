/*
 * Gives typed access to the load-state layout: a retry button, a message text view and a progress
 * bar under a RelativeLayout root. The inflate overloads build the tree and pass it to bind. bind
 * looks the three children up by ID, stopping at the first one missing and throwing with its
 * resource name. A holder is returned only when all three exist.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brameren.luedu.R;

public final class LoadStateViewBinding implements ViewBinding {
  /**
   * Root layout; getRoot hands back this instance so callers can add or remove the whole block.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final TextView loadStateMessage;

  @NonNull
  public final ProgressBar loadStateProgress;

  private LoadStateViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRetry,
      @NonNull TextView loadStateMessage, @NonNull ProgressBar loadStateProgress) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.loadStateMessage = loadStateMessage;
    this.loadStateProgress = loadStateProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it never attaches by itself. attachToParent controls the explicit
    // addView, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.load_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadStateViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Button first, then message, then progress bar. If the button and the progress bar are both
      // missing, the message names btnRetry.
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.loadStateMessage;
      TextView loadStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadStateMessage == null) {
        break missingId;
      }

      id = R.id.loadStateProgress;
      ProgressBar loadStateProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadStateProgress == null) {
        break missingId;
      }

      // The root cast raises ClassCastException if the layout root is not a RelativeLayout.
      return new LoadStateViewBinding((RelativeLayout) rootView, btnRetry, loadStateMessage,
          loadStateProgress);
    }
    // id holds the last ID assigned before the break, which is the one that failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
