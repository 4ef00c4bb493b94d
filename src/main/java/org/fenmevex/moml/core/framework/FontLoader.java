/*
 * Turns a font name and style into an Android Typeface. "default" returns a platform face
 * directly, and so do the three built-in family names when the style is 0. Anything else comes
 * from a static cache shared by all instances, or is loaded from app assets or a resource file
 * when the name contains a slash. Whatever results, including the fallback default face, is cached
 * under the name, so a failed load is not retried.
 */
package org.fenmevex.moml.core.framework;

import android.graphics.Typeface;
import android.os.StrictMode;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.util.MOMLMisc;

public final class FontLoader {
	private MOMLContext context;
	/**
	 * Keyed by name only: "a/b.ttf" asked with style 1 and then with style 0 returns the same
	 * face.
	 */
	private static HashMap typefaceCache = new HashMap();

	public FontLoader(MOMLContext context) {
		this.context = context;
	}

	public final Typeface getTypeface(String name, int style) {
		if (name.equals("default"))
			return Typeface.defaultFromStyle(style);
		Typeface typeface;
		// With style 1, "serif" skips this check, has no slash, and caches the default face under
		// "serif". A later style-0 request still gets SERIF because this check comes before the
		// cache.
		if (style == 0)
			if (name.equals("serif"))
				return Typeface.SERIF;
			else if (name.equals("sans-serif"))
				return Typeface.SANS_SERIF;
			else if (name.equals("monospace"))
				return Typeface.MONOSPACE;
		typeface = (Typeface) typefaceCache.get(name);
		if (typeface != null)
			return typeface;
		if ((typeface == null) && (name.indexOf("/") >= 0))
			if (MOMLMisc.hasScheme(FontSourceType.EMBED, name)) {
				// strip the embedded-font prefix and load from the app's assets
				String assetPath = name.substring(7);
				try {
					typeface = Typeface.createFromAsset(this.context.getMomlView().getContext().getAssets(), assetPath);
				} catch (Exception e) {
				}
			} else {
				boolean previous = this.context.getErrorManager().setSuppressErrors(true);
				StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
				// resource lookup may touch disk, so allow it temporarily on this thread
				StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
				InputStream resource = this.context.getResFileManager().getResource(name);
				// The stream is closed at once; only a ResourceFile, whose path createFromFile can
				// read, yields a face.
				if (resource != null) {
					try {
						resource.close();
					} catch (IOException e) {
					}
					if ((resource instanceof ResourceFile)) {
						ResourceFile resourceFile = (ResourceFile) resource;
						try {
							typeface = Typeface.createFromFile(resourceFile.getPath());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				StrictMode.setThreadPolicy(threadPolicy);
				this.context.getErrorManager().setSuppressErrors(previous);
			}
		if (typeface == null)
			typeface = Typeface.defaultFromStyle(0);
		typefaceCache.put(name, typeface);
		return typeface;
	}
}
