/*
 * Turns an inflated layout into its binding object: getDataBinder looks the layout id up in TAGS,
 * checks that the root view carries the expected tag, and picks the binding class by that tag.
 * getLayoutId does the reverse lookup from tag to id over the same map, so adding a layout means
 * adding both a TAGS entry and a matching case.
 */
package com.jiashixing.wfyidong;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.AddNotesBinding;
import binding.AgeShiXuBinding;
import binding.ChengyuItemBinding;
import binding.DriverItemBinding;
import binding.FiveTextViewBinding;
import binding.ImageNameBinding;
import binding.MatchItemBinding;
import binding.NbaListBinding;
import binding.ScanImageBinding;
import binding.WeekListBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the app's data-binding layouts (root tag {@code layout/<name>_0}) to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /** Layout resource id → root tag; the tag's layout name picks the binding. */
  private static final HashMap<Integer, String> TAGS = new HashMap<Integer, String>();

  static {
    // Ten layouts are registered here; each tag is the layout's name between the layout/ prefix
    // and the _0 suffix, and the switch in getDataBinder must list the same strings.
    TAGS.put(R.layout.activity_add_notes, "layout/activity_add_notes_0");
    TAGS.put(R.layout.activity_nba_info, "layout/activity_nba_info_0");
    TAGS.put(R.layout.adapter_chengyu, "layout/adapter_chengyu_0");
    TAGS.put(R.layout.adapter_driver, "layout/adapter_driver_0");
    TAGS.put(R.layout.adapter_youjia, "layout/adapter_youjia_0");
    TAGS.put(R.layout.adapter_zodiac, "layout/adapter_zodiac_0");
    TAGS.put(R.layout.adapter_zodiac_age, "layout/adapter_zodiac_age_0");
    TAGS.put(R.layout.fragment_scan_image_source, "layout/fragment_scan_image_source_0");
    TAGS.put(R.layout.item_nba_layout, "layout/item_nba_layout_0");
    TAGS.put(R.layout.item_nba_parent_layout, "layout/item_nba_parent_layout_0");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    String expected = TAGS.get(layoutId);
    // Layouts that are not registered in TAGS get null rather than an exception.
    if (expected == null) {
      return null;
    }
    Object tag = view.getTag();
    // The root view's tag must equal the expected string exactly, so a missing tag also fails
    // here, as does a view tagged layout/adapter_driver_0 that is passed with the id of
    // adapter_chengyu.
    if (!expected.equals(tag)) {
      throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
    }
    switch (expected) {
      case "layout/activity_add_notes_0":
        return new AddNotesBinding(bindingComponent, view);
      case "layout/activity_nba_info_0":
        return new NbaListBinding(bindingComponent, view);
      case "layout/adapter_chengyu_0":
        return new ChengyuItemBinding(bindingComponent, view);
      case "layout/adapter_driver_0":
        return new DriverItemBinding(bindingComponent, view);
      case "layout/adapter_youjia_0":
        return new FiveTextViewBinding(bindingComponent, view);
      case "layout/adapter_zodiac_0":
        return new ImageNameBinding(bindingComponent, view);
      case "layout/adapter_zodiac_age_0":
        return new AgeShiXuBinding(bindingComponent, view);
      case "layout/fragment_scan_image_source_0":
        return new ScanImageBinding(bindingComponent, view);
      case "layout/item_nba_layout_0":
        return new MatchItemBinding(bindingComponent, view);
      // Only layout/item_nba_parent_layout_0 reaches the default, because every other value in
      // TAGS has its own case; it gets WeekListBinding.
      default:
        return new WeekListBinding(bindingComponent, view);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // No layout of the app has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A linear scan over the map's values; a tag that matches no entry yields 0.
    for (Map.Entry<Integer, String> entry : TAGS.entrySet()) {
      if (entry.getValue().equals(tag)) {
        return entry.getKey();
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No id is named here, so every id maps to null.
    return null;
  }
}
