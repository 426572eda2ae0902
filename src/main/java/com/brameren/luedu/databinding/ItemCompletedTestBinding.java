/*
 * Wraps the completed-test card layout so callers get typed access to the card root and its three
 * text views without repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind, which finds each child by ID in a fixed order and builds the holder only when all of them
 * exist. bind can also be called on a view inflated elsewhere. Fields are final, so a holder
 * always points at the same views.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brameren.luedu.R;

public final class ItemCompletedTestBinding implements ViewBinding {
  /**
   * The same object bind receives as the layout root; getRoot returns it unchanged.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvCompletedTestName;

  @NonNull
  public final TextView tvCompletedTestSubjectName;

  @NonNull
  public final TextView tvCompletedTestTimestamp;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemCompletedTestBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvCompletedTestName, @NonNull TextView tvCompletedTestSubjectName,
      @NonNull TextView tvCompletedTestTimestamp) {
    this.rootView = rootView;
    this.tvCompletedTestName = tvCompletedTestName;
    this.tvCompletedTestSubjectName = tvCompletedTestSubjectName;
    this.tvCompletedTestTimestamp = tvCompletedTestTimestamp;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompletedTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompletedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the parent is used only for layout params and the addView below does
    // any attaching. Passing attachToParent as true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_completed_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompletedTestBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest one is
      // reported.
      id = R.id.tvCompletedTestName;
      TextView tvCompletedTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedTestName == null) {
        break missingId;
      }

      id = R.id.tvCompletedTestSubjectName;
      TextView tvCompletedTestSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedTestSubjectName == null) {
        break missingId;
      }

      id = R.id.tvCompletedTestTimestamp;
      TextView tvCompletedTestTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedTestTimestamp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a MaterialCardView.
      return new ItemCompletedTestBinding((MaterialCardView) rootView, tvCompletedTestName,
          tvCompletedTestSubjectName, tvCompletedTestTimestamp);
    }
    // If only the timestamp view is missing, id still holds R.id.tvCompletedTestTimestamp, and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
