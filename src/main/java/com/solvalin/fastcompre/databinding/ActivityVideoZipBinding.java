/*
 * Holds typed references to the views of the activity_video_zip layout, so the activity can reach
 * them without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind resolves twenty-two child views by id and passes them, with the
 * root, to the private constructor. Each view field is final and set once there, so a binding
 * object exists only when every id was found; otherwise bind throws before any object is made.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.solvalin.fastcompre.R;

/**
 * 视频压缩
 */
public final class ActivityVideoZipBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. getRoot narrows the
   * return type to CoordinatorLayout, so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is filled from one lookup in bind and never reassigned. The field's
   * declared type is the cast target for findChildViewById, so a view of another class under that
   * id throws ClassCastException instead of returning null.
   */
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTitle02;

  @NonNull
  public final LinearLayout llTitleSize;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView videoRecyclerView;

  @NonNull
  public final RadioButton viewBili;

  @NonNull
  public final TextView viewConfirm;

  @NonNull
  public final TextView viewConfirmBottom;

  /**
   * The binding keeps no link between this RadioGroup and the RadioButton fields; each one is
   * looked up on its own by id.
   */
  @NonNull
  public final RadioGroup viewGroup;

  @NonNull
  public final RadioGroup viewGroupYasuo;

  @NonNull
  public final RadioButton viewHeigher;

  @NonNull
  public final RadioButton viewHeight;

  @NonNull
  public final RadioButton viewLow;

  @NonNull
  public final RadioButton viewLower;

  @NonNull
  public final RadioButton viewMedium;

  @NonNull
  public final TextView viewOriginalSize;

  @NonNull
  public final TextView viewProgress;

  /**
   * Because the declared type is AppCompatSeekBar, the view found under view_seek must be an
   * instance of that class or a subclass.
   */
  @NonNull
  public final AppCompatSeekBar viewSeek;

  /**
   * Player view of type JzvdStd from the cn.jzvd package, bound like any other view; the binding
   * never starts, stops or releases it.
   */
  @NonNull
  public final JzvdStd viewVideos;

  @NonNull
  public final RadioButton viewWendin;

  @NonNull
  public final TextView viewZipSize;

  /**
   * Private, so instances come only from bind, which has already made sure each argument is
   * non-null. The constructor stores the references and does no checks of its own.
   */
  private ActivityVideoZipBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTitle02, @NonNull LinearLayout llTitleSize, @NonNull Toolbar toolbar,
      @NonNull RecyclerView videoRecyclerView, @NonNull RadioButton viewBili,
      @NonNull TextView viewConfirm, @NonNull TextView viewConfirmBottom,
      @NonNull RadioGroup viewGroup, @NonNull RadioGroup viewGroupYasuo,
      @NonNull RadioButton viewHeigher, @NonNull RadioButton viewHeight,
      @NonNull RadioButton viewLow, @NonNull RadioButton viewLower,
      @NonNull RadioButton viewMedium, @NonNull TextView viewOriginalSize,
      @NonNull TextView viewProgress, @NonNull AppCompatSeekBar viewSeek,
      @NonNull JzvdStd viewVideos, @NonNull RadioButton viewWendin,
      @NonNull TextView viewZipSize) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.llTitle = llTitle;
    this.llTitle02 = llTitle02;
    this.llTitleSize = llTitleSize;
    this.toolbar = toolbar;
    this.videoRecyclerView = videoRecyclerView;
    this.viewBili = viewBili;
    this.viewConfirm = viewConfirm;
    this.viewConfirmBottom = viewConfirmBottom;
    this.viewGroup = viewGroup;
    this.viewGroupYasuo = viewGroupYasuo;
    this.viewHeigher = viewHeigher;
    this.viewHeight = viewHeight;
    this.viewLow = viewLow;
    this.viewLower = viewLower;
    this.viewMedium = viewMedium;
    this.viewOriginalSize = viewOriginalSize;
    this.viewProgress = viewProgress;
    this.viewSeek = viewSeek;
    this.viewVideos = viewVideos;
    this.viewWendin = viewWendin;
    this.viewZipSize = viewZipSize;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere. The caller must place getRoot into a window or view group itself.
   */
  @NonNull
  public static ActivityVideoZipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater, so the parent is used only to build the root's layout
   * params, then adds the root by hand. In that order bind always receives the layout's own root,
   * not the parent that inflate would return if attached.
   */
  @NonNull
  public static ActivityVideoZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_zip, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a CoordinatorLayout holding all twenty-two
   * ids; nothing is inflated here.
   */
  @NonNull
  public static ActivityVideoZipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so after the first null result the break leaves id
    // naming the missing view. Lookups run in field order and stop at the first miss, so only one
    // missing id is reported even when several are absent.
    missingId: {
      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_title_02;
      LinearLayout llTitle02 = ViewBindings.findChildViewById(rootView, id);
      if (llTitle02 == null) {
        break missingId;
      }

      id = R.id.ll_title_size;
      LinearLayout llTitleSize = ViewBindings.findChildViewById(rootView, id);
      if (llTitleSize == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoRecyclerView;
      RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_bili;
      RadioButton viewBili = ViewBindings.findChildViewById(rootView, id);
      if (viewBili == null) {
        break missingId;
      }

      id = R.id.view_confirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      id = R.id.view_confirm_bottom;
      TextView viewConfirmBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmBottom == null) {
        break missingId;
      }

      id = R.id.view_group;
      RadioGroup viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.view_group_yasuo;
      RadioGroup viewGroupYasuo = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupYasuo == null) {
        break missingId;
      }

      id = R.id.view_heigher;
      RadioButton viewHeigher = ViewBindings.findChildViewById(rootView, id);
      if (viewHeigher == null) {
        break missingId;
      }

      id = R.id.view_height;
      RadioButton viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      id = R.id.view_low;
      RadioButton viewLow = ViewBindings.findChildViewById(rootView, id);
      if (viewLow == null) {
        break missingId;
      }

      id = R.id.view_lower;
      RadioButton viewLower = ViewBindings.findChildViewById(rootView, id);
      if (viewLower == null) {
        break missingId;
      }

      id = R.id.view_medium;
      RadioButton viewMedium = ViewBindings.findChildViewById(rootView, id);
      if (viewMedium == null) {
        break missingId;
      }

      id = R.id.view_original_size;
      TextView viewOriginalSize = ViewBindings.findChildViewById(rootView, id);
      if (viewOriginalSize == null) {
        break missingId;
      }

      id = R.id.view_progress;
      TextView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.view_seek;
      AppCompatSeekBar viewSeek = ViewBindings.findChildViewById(rootView, id);
      if (viewSeek == null) {
        break missingId;
      }

      id = R.id.view_videos;
      JzvdStd viewVideos = ViewBindings.findChildViewById(rootView, id);
      if (viewVideos == null) {
        break missingId;
      }

      id = R.id.view_wendin;
      RadioButton viewWendin = ViewBindings.findChildViewById(rootView, id);
      if (viewWendin == null) {
        break missingId;
      }

      id = R.id.view_zip_size;
      TextView viewZipSize = ViewBindings.findChildViewById(rootView, id);
      if (viewZipSize == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new ActivityVideoZipBinding((CoordinatorLayout) rootView, bannerView, llTitle,
          llTitle02, llTitleSize, toolbar, videoRecyclerView, viewBili, viewConfirm,
          viewConfirmBottom, viewGroup, viewGroupYasuo, viewHeigher, viewHeight, viewLow, viewLower,
          viewMedium, viewOriginalSize, viewProgress, viewSeek, viewVideos, viewWendin, viewZipSize);
    }
    // Example: if banner_view and ll_title resolve but ll_title_02 does not, the block exits with
    // id equal to R.id.ll_title_02. getResourceName then turns that id into its full
    // package:id/ll_title_02 name, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
