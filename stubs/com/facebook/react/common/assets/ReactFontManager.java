// Stand-in for React Native, written for this app's callers: not React Native itself (see README).
package com.facebook.react.common.assets;

import android.content.Context;
import android.graphics.Typeface;
import java.util.HashMap;
import java.util.Map;

/** The typefaces that JS styles reach by fontFamily. */
public class ReactFontManager {
  private static final ReactFontManager INSTANCE = new ReactFontManager();
  private final Map<String, Typeface> customTypefaces = new HashMap<>();

  public static ReactFontManager getInstance() {
    return INSTANCE;
  }

  /** Loads the font resource and keeps its typeface under fontFamily. */
  public void addCustomFont(Context context, String fontFamily, int fontId) {
    customTypefaces.put(fontFamily, context.getResources().getFont(fontId));
  }

  public Typeface getTypeface(String fontFamily) {
    return customTypefaces.get(fontFamily);
  }
}
