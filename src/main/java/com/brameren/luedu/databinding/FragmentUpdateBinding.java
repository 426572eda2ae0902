/*
 * Binds the fragment_update layout, a ConstraintLayout root holding a linear progress indicator
 * and a splash image. inflate creates the tree and passes it to bind. bind checks two required
 * ids, casts the root in between, and throws naming any missing view. The root sits in two fields,
 * the private one behind getRoot and the public rootView field, and both refer to the same object.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.brameren.luedu.R;

public final class FragmentUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * Set from the cast root view rather than an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView splashImage;

  /**
   * Private, so instances exist only after bind's checks.
   */
  private FragmentUpdateBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LinearProgressIndicator progressBar, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView splashImage) {
    this.rootView_ = rootView_;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.splashImage = splashImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates using parent for layout params only. The attach is a separate step.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value can name the missing view.
    int id;
    // Either missing view breaks out of here and goes straight to the throw.
    missingId: {
      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. This happens before
      // splashImage is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.splashImage;
      AppCompatImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      // The root is cast twice into the first and third arguments, giving two fields that hold the
      // same object.
      return new FragmentUpdateBinding((ConstraintLayout) rootView, progressBar, root, splashImage);
    }
    // Example: if splashImage is absent, progressBar has already been found, id is
    // R.id.splashImage, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
