/*
 * Connects the sound settings layout, rooted in a LinearLayout, to twelve public view fields:
 * three sliders, a list, five image controls and toolbar parts. inflate builds the tree from
 * R.layout.fragment_sound and hands the root to bind; bind also accepts a tree the caller already
 * has. bind searches for each child by ID in declaration order and either returns a fully filled
 * binding or throws a NullPointerException naming the first ID it could not find. The instance
 * holds only these references and changes nothing about the views.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brameren.luedu.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.slider.Slider;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the children of R.layout.fragment_sound. Every field is non-null once built.
 */
public final class FragmentSoundBinding implements ViewBinding {
  /**
   * The LinearLayout handed to bind; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatImageView actionBack;

  @NonNull
  public final Slider effectsVolumeSlider;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Slider musicVolumeSlider;

  @NonNull
  public final Slider narrationVolumeSlider;

  @NonNull
  public final AppCompatImageView nextSongBtn;

  @NonNull
  public final AppCompatImageView playPauseBtn;

  @NonNull
  public final AppCompatImageView previousSongBtn;

  @NonNull
  public final AppCompatImageView repeatSongBtn;

  @NonNull
  public final AppCompatImageView shuffleSongsBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Called only from bind, once all twelve child views have been found non-null.
   */
  private FragmentSoundBinding(@NonNull LinearLayout rootView_, @NonNull AppCompatImageView actionBack, @NonNull Slider effectsVolumeSlider, @NonNull RecyclerView listView, @NonNull Slider musicVolumeSlider, @NonNull Slider narrationVolumeSlider, @NonNull AppCompatImageView nextSongBtn, @NonNull AppCompatImageView playPauseBtn, @NonNull AppCompatImageView previousSongBtn, @NonNull AppCompatImageView repeatSongBtn, @NonNull AppCompatImageView shuffleSongsBtn, @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView_ = rootView_;
    this.actionBack = actionBack;
    this.effectsVolumeSlider = effectsVolumeSlider;
    this.listView = listView;
    this.musicVolumeSlider = musicVolumeSlider;
    this.narrationVolumeSlider = narrationVolumeSlider;
    this.nextSongBtn = nextSongBtn;
    this.playPauseBtn = playPauseBtn;
    this.previousSongBtn = previousSongBtn;
    this.repeatSongBtn = repeatSongBtn;
    this.shuffleSongsBtn = shuffleSongsBtn;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout parameters; the caller attaches
    // getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root, which bind needs,
    // instead of parent.
    View root = inflater.inflate(R.layout.fragment_sound, parent, false);
    // parent must be non-null when this is true, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing child in field order raises NullPointerException with its resource name.
   */
  @NonNull
  public static FragmentSoundBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is readable after a break.
    int id;
    missingId: {
      // Every step sets id before searching, which ties the error message to the view that was
      // absent.
      id = R.id.actionBack;
      AppCompatImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.effectsVolumeSlider;
      // The three sliders are checked separately; all must exist, and a view with this ID that is
      // not a Slider throws ClassCastException from the generic lookup.
      Slider effectsVolumeSlider = ViewBindings.findChildViewById(rootView, id);
      if (effectsVolumeSlider == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.musicVolumeSlider;
      Slider musicVolumeSlider = ViewBindings.findChildViewById(rootView, id);
      if (musicVolumeSlider == null) {
        break missingId;
      }

      id = R.id.narrationVolumeSlider;
      Slider narrationVolumeSlider = ViewBindings.findChildViewById(rootView, id);
      if (narrationVolumeSlider == null) {
        break missingId;
      }

      id = R.id.nextSongBtn;
      AppCompatImageView nextSongBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextSongBtn == null) {
        break missingId;
      }

      // The playback controls are checked in field order, not on-screen order; for example, a
      // layout missing both playPauseBtn and repeatSongBtn reports only playPauseBtn.
      id = R.id.playPauseBtn;
      AppCompatImageView playPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtn == null) {
        break missingId;
      }

      id = R.id.previousSongBtn;
      AppCompatImageView previousSongBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousSongBtn == null) {
        break missingId;
      }

      id = R.id.repeatSongBtn;
      AppCompatImageView repeatSongBtn = ViewBindings.findChildViewById(rootView, id);
      if (repeatSongBtn == null) {
        break missingId;
      }

      id = R.id.shuffleSongsBtn;
      AppCompatImageView shuffleSongsBtn = ViewBindings.findChildViewById(rootView, id);
      if (shuffleSongsBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the cast throws ClassCastException if the root
      // passed to bind is not a LinearLayout.
      return new FragmentSoundBinding((LinearLayout) rootView, actionBack, effectsVolumeSlider, listView, musicVolumeSlider, narrationVolumeSlider, nextSongBtn, playPauseBtn, previousSongBtn, repeatSongBtn, shuffleSongsBtn, toolbar, toolbarTitle);
    }
    // Converts the failing ID to its resource name before building the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
