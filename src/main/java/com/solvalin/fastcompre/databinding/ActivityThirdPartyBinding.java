/*
 * Binds the activity_third_party layout, whose CoordinatorLayout root must contain a FrameLayout
 * with id viewd. inflate builds the tree and bind checks for that single child, throwing with its
 * resource name if it is absent.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class ActivityThirdPartyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The only child that bind requires.
   */
  @NonNull
  public final FrameLayout viewd;

  private ActivityThirdPartyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout viewd) {
    this.rootView = rootView;
    this.viewd = viewd;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here, because attachment is done by addView.
    View root = inflater.inflate(R.layout.activity_third_party, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdPartyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // With one lookup, the only failure this block can report is viewd.
      id = R.id.viewd;
      FrameLayout viewd = ViewBindings.findChildViewById(rootView, id);
      if (viewd == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a CoordinatorLayout.
      return new ActivityThirdPartyBinding((CoordinatorLayout) rootView, viewd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its resource name, not by its integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
