/*
 * Maps this module's layouts to their data binding classes. LAYOUT_IDS turns a layout resource id
 * into a local index from 1 to 9. getDataBinder switches on that index, checks that the root
 * view's tag equals the expected "layout/<name>_0" string and builds the matching binding. A wrong
 * tag throws, and an unknown layout gives null. getLayoutId goes the other way, from tag to
 * resource id, and collectDependencies lists two further mappers for layouts outside this module.
 */
package com.ralrobex.pic_toolslibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ActivityAboutToolBindingImpl;
import binding.ActivityPicToolsMainBindingImpl;
import binding.ActivityPicToolsSettingBindingImpl;
import binding.ActivityPictureCompressBindingImpl;
import binding.ActivityPictureLowpolyBindingImpl;
import binding.ActivityPicturePixelBindingImpl;
import binding.ActivityPictureSketchBindingImpl;
import binding.ActivityPictureTextBindingImpl;
import binding.TitleBarToolBindingImpl;

import com.jiashixing.wfyidong.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, and the local indexes start at 1, so 0 means
   * the layout is not one of these nine.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(9);

  static {
    LAYOUT_IDS.put(R.layout.activity_about_tool, 1);
    LAYOUT_IDS.put(R.layout.activity_pic_tools_main, 2);
    LAYOUT_IDS.put(R.layout.activity_pic_tools_setting, 3);
    LAYOUT_IDS.put(R.layout.activity_picture_compress, 4);
    LAYOUT_IDS.put(R.layout.activity_picture_lowpoly, 5);
    LAYOUT_IDS.put(R.layout.activity_picture_pixel, 6);
    LAYOUT_IDS.put(R.layout.activity_picture_sketch, 7);
    LAYOUT_IDS.put(R.layout.activity_picture_text, 8);
    LAYOUT_IDS.put(R.layout.title_bar_tool, 9);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralrobex.setting.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.title_bar_tool gives 9 and case 9; an id from another module gives 0
    // and goes straight to the null return.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A tagless view fails here for any of the nine layouts, while an unknown layout id never
      // reaches this check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the constant, so a tag that is not a String just fails the match
          // and reaches the throw.
          if("layout/activity_about_tool_0".equals(tag)) {
            return new ActivityAboutToolBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_tool is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_pic_tools_main_0".equals(tag)) {
            return new ActivityPicToolsMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pic_tools_main is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_pic_tools_setting_0".equals(tag)) {
            return new ActivityPicToolsSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pic_tools_setting is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_picture_compress_0".equals(tag)) {
            return new ActivityPictureCompressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_compress is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_picture_lowpoly_0".equals(tag)) {
            return new ActivityPictureLowpolyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_lowpoly is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_picture_pixel_0".equals(tag)) {
            return new ActivityPicturePixelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_pixel is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_picture_sketch_0".equals(tag)) {
            return new ActivityPictureSketchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_sketch is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_picture_text_0".equals(tag)) {
            return new ActivityPictureTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_text is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/title_bar_tool_0".equals(tag)) {
            return new TitleBarToolBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for title_bar_tool is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that the layout is not one of this module's nine.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays give null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no case in this method builds a binding, so a
      // known id with a tagged first view still returns null.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The module's layouts declare no binding variables.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag, so 0 stands for no matching layout.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_picture_text_0" gives R.layout.activity_picture_text.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The reverse map sits in a nested class, so Java builds it only when getLayoutId first reads
   * sKeys.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings tested in getDataBinder; a new layout needs an entry in
     * LAYOUT_IDS, a case in the switch and an entry here.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_about_tool_0", R.layout.activity_about_tool);
      sKeys.put("layout/activity_pic_tools_main_0", R.layout.activity_pic_tools_main);
      sKeys.put("layout/activity_pic_tools_setting_0", R.layout.activity_pic_tools_setting);
      sKeys.put("layout/activity_picture_compress_0", R.layout.activity_picture_compress);
      sKeys.put("layout/activity_picture_lowpoly_0", R.layout.activity_picture_lowpoly);
      sKeys.put("layout/activity_picture_pixel_0", R.layout.activity_picture_pixel);
      sKeys.put("layout/activity_picture_sketch_0", R.layout.activity_picture_sketch);
      sKeys.put("layout/activity_picture_text_0", R.layout.activity_picture_text);
      sKeys.put("layout/title_bar_tool_0", R.layout.title_bar_tool);
    }
  }
}
