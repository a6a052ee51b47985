/*
 * Binds a selectable-list screen's seven required views to typed final fields, including a nested
 * binding for an included empty-state layout. inflate creates the tree detached, optionally adds
 * it to the given parent, and passes the root to bind. bind resolves the IDs in declaration order.
 * It stops at the first one that is absent and throws with that ID's resource name, so a returned
 * instance always has every field set. The root is cast to CoordinatorLayout.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class ActivityAudioMultipleListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView imSelect;

  @NonNull
  public final RecyclerView mImageRecyclerView;

  @NonNull
  public final LinearLayout mSelectGroupView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSelsetNumber;

  /**
   * Holds the included empty-state layout as its own binding, not as a bare view, so its children
   * are reachable through this field.
   */
  @NonNull
  public final EmptyBinding viewEmpty;

  private ActivityAudioMultipleListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnSave, @NonNull TextView imSelect,
      @NonNull RecyclerView mImageRecyclerView, @NonNull LinearLayout mSelectGroupView,
      @NonNull Toolbar toolbar, @NonNull TextView tvSelsetNumber,
      @NonNull EmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imSelect = imSelect;
    this.mImageRecyclerView = mImageRecyclerView;
    this.mSelectGroupView = mSelectGroupView;
    this.toolbar = toolbar;
    this.tvSelsetNumber = tvSelsetNumber;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioMultipleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioMultipleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root that bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_audio_multiple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioMultipleListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its ID in id. A break out of this block therefore always carries
    // the ID that failed.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.im_select;
      TextView imSelect = ViewBindings.findChildViewById(rootView, id);
      if (imSelect == null) {
        break missingId;
      }

      // These IDs are looked up exactly as named in the layout. Renaming one in the XML means
      // changing the matching R.id reference here.
      id = R.id.mImageRecyclerView;
      RecyclerView mImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSelectGroupView;
      LinearLayout mSelectGroupView = ViewBindings.findChildViewById(rootView, id);
      if (mSelectGroupView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSelsetNumber;
      TextView tvSelsetNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelsetNumber == null) {
        break missingId;
      }

      // The empty-state view is found as a plain View first. Only after the null check is it
      // passed to EmptyBinding.bind, which then resolves its inner views.
      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      EmptyBinding binding_viewEmpty = EmptyBinding.bind(viewEmpty);

      // Only reachable when all seven lookups returned non-null.
      return new ActivityAudioMultipleListBinding((CoordinatorLayout) rootView, btnSave, imSelect,
          mImageRecyclerView, mSelectGroupView, toolbar, tvSelsetNumber, binding_viewEmpty);
    }
    // The order of checks decides which ID is reported. For example, if every view before the
    // toolbar exists but the toolbar does not, id equals R.id.toolbar and the message ends with
    // the package name followed by ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
