/*
 * Binds a layout whose root FrameLayout is the only exposed view. bind therefore performs no child
 * lookup and stores one object in both rootView and empty. FragmentImageListBinding uses this bind
 * for a child view it has already found.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvalin.fastcompre.R;

public final class EmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout empty;

  private EmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout empty) {
    this.rootView = rootView;
    this.empty = empty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here would reject null, and a cast of null succeeds, so
    // this check stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout empty = (FrameLayout) rootView;

    return new EmptyBinding((FrameLayout) rootView, empty);
  }
}
