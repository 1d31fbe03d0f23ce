/*
 * Stand-in for the Android port of JLaTeXMath's AjLatexMath (org.scilab.forge.jlatexmath.core):
 * init keeps the application context and its assets, where the formula renderer would load its
 * fonts from. Nothing renders formulas here.
 */
package org.scilab.forge.jlatexmath.core;

import android.content.Context;
import android.content.res.AssetManager;

public class AjLatexMath {

	private static Context context;
	private static AssetManager assetManager;

	private AjLatexMath() {
	}

	public static void init(Context c) {
		context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
		assetManager = context.getAssets();
	}
}
