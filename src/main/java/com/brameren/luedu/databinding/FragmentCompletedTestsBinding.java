/*
 * Binds the completed tests fragment layout, a FrameLayout around a RecyclerView, to typed fields.
 * inflate builds the tree detached, attaches it only on request, and delegates to bind, which
 * finds the RecyclerView by ID and casts the root.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brameren.luedu.R;

public final class FragmentCompletedTestsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView rvCompletedTests;

  private FragmentCompletedTestsBinding(FrameLayout rootView, RecyclerView rvCompletedTests) {
    this.rootView = rootView;
    this.rvCompletedTests = rvCompletedTests;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentCompletedTestsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCompletedTestsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_completed_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCompletedTestsBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block to the shared error path, with id set to the
    // RecyclerView's ID.
    missingId: {
      id = R.id.rvCompletedTests;
      RecyclerView rvCompletedTests = ViewBindings.findChildViewById(rootView, id);
      if (rvCompletedTests == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found, so rvCompletedTests is never null in a
      // returned binding.
      return new FragmentCompletedTestsBinding((FrameLayout) rootView, rvCompletedTests);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
