/*
 * Wraps the fragment_quiz layout: a FrameLayout root containing one FragmentContainerView,
 * fcvQuiz, which can host other fragments. The inflate methods build the tree and pass its root to
 * bind. bind returns a binding holding both views, or throws naming fcvQuiz's resource when that
 * child is absent.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brameren.luedu.R;

public final class FragmentQuizBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fcvQuiz;

  private FragmentQuizBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fcvQuiz) {
    this.rootView = rootView;
    this.fcvQuiz = fcvQuiz;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the view returned here is the layout's own root, which bind
    // then casts. Attaching to parent happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fcvQuiz;
      FragmentContainerView fcvQuiz = ViewBindings.findChildViewById(rootView, id);
      if (fcvQuiz == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentQuizBinding((FrameLayout) rootView, fcvQuiz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
