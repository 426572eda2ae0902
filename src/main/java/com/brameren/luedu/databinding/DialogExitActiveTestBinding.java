/*
 * Binds the exit active test dialog layout, a ConstraintLayout with two MaterialButtons and three
 * text views, to typed fields. Callers get an instance either from inflate, which builds the
 * layout and forwards the root to bind, or by calling bind directly on an already inflated view.
 * bind checks the five children in declaration order and throws on the first one missing.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brameren.luedu.R;

public final class DialogExitActiveTestBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnNo;

  public final MaterialButton btnYes;

  public final TextView tvAreYouSure;

  public final TextView tvLeaveActiveTestTitle;

  public final TextView tvLeaveMessage;

  private DialogExitActiveTestBinding(ConstraintLayout rootView, MaterialButton btnNo,
      MaterialButton btnYes, TextView tvAreYouSure, TextView tvLeaveActiveTestTitle,
      TextView tvLeaveMessage) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvAreYouSure = tvAreYouSure;
    this.tvLeaveActiveTestTitle = tvLeaveActiveTestTitle;
    this.tvLeaveMessage = tvLeaveMessage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form passes a null parent and no attach, so the view is returned detached,
   * with no parent to supply layout parameters.
   */
  public static DialogExitActiveTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogExitActiveTestBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_active_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogExitActiveTestBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run btnNo, btnYes, tvAreYouSure, tvLeaveActiveTestTitle, then tvLeaveMessage; if
      // btnNo and tvLeaveMessage are both missing, only btnNo is reported, because the first break
      // skips the rest.
      id = R.id.btnNo;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tvAreYouSure;
      TextView tvAreYouSure = ViewBindings.findChildViewById(rootView, id);
      if (tvAreYouSure == null) {
        break missingId;
      }

      id = R.id.tvLeaveActiveTestTitle;
      TextView tvLeaveActiveTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveActiveTestTitle == null) {
        break missingId;
      }

      id = R.id.tvLeaveMessage;
      TextView tvLeaveMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveMessage == null) {
        break missingId;
      }

      return new DialogExitActiveTestBinding((ConstraintLayout) rootView, btnNo, btnYes,
          tvAreYouSure, tvLeaveActiveTestTitle, tvLeaveMessage);
    }
    // Builds the exception text from the resource name of the last ID assigned, which is the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
