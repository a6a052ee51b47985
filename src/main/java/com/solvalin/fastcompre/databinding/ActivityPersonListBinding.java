/*
 * Binds the activity_person_list layout under a CoordinatorLayout root: four RelativeLayouts plus
 * a title view that is wrapped in its own LayoutTitleBinding. Both inflate methods end in bind,
 * which checks the ids in order and builds the binding only when all five are found.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class ActivityPersonListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout viewTc;

  /**
   * Holds the nested binding for the title view, not the view itself, so the views inside it are
   * reached through this nested binding.
   */
  @NonNull
  public final LayoutTitleBinding viewTitle;

  @NonNull
  public final RelativeLayout viewYh;

  @NonNull
  public final RelativeLayout viewYs;

  @NonNull
  public final RelativeLayout viewZx;

  private ActivityPersonListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout viewTc, @NonNull LayoutTitleBinding viewTitle,
      @NonNull RelativeLayout viewYh, @NonNull RelativeLayout viewYs,
      @NonNull RelativeLayout viewZx) {
    this.rootView = rootView;
    this.viewTc = viewTc;
    this.viewTitle = viewTitle;
    this.viewYh = viewYh;
    this.viewYs = viewYs;
    this.viewZx = viewZx;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false and addView is done below so that bind always sees the layout root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_person_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonListBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.viewTc;
      RelativeLayout viewTc = ViewBindings.findChildViewById(rootView, id);
      if (viewTc == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // Looked up as a plain View and then handed to LayoutTitleBinding.bind, so any error raised
      // there comes before viewYh, viewYs and viewZx are checked.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_viewTitle = LayoutTitleBinding.bind(viewTitle);

      id = R.id.viewYh;
      RelativeLayout viewYh = ViewBindings.findChildViewById(rootView, id);
      if (viewYh == null) {
        break missingId;
      }

      id = R.id.viewYs;
      RelativeLayout viewYs = ViewBindings.findChildViewById(rootView, id);
      if (viewYs == null) {
        break missingId;
      }

      id = R.id.viewZx;
      RelativeLayout viewZx = ViewBindings.findChildViewById(rootView, id);
      if (viewZx == null) {
        break missingId;
      }

      // The field gets the nested binding created above; the cast needs a CoordinatorLayout root
      // and throws ClassCastException otherwise.
      return new ActivityPersonListBinding((CoordinatorLayout) rootView, viewTc, binding_viewTitle,
          viewYh, viewYs, viewZx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
