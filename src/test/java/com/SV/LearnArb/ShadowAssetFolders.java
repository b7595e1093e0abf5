/*
 * Host fix for Robolectric: it lists an apk's asset folder as the paths of all files below it
 * ("1. Greetings/1.Hello.mp3", ...), since aapt writes no folder entries. Android lists only the
 * entries directly inside, so each name is cut at its first "/" and repeats are dropped.
 */
package com.SV.LearnArb;

import android.content.res.AssetManager;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

@Implements(value = AssetManager.class, minSdk = 34)
public class ShadowAssetFolders extends ShadowArscAssetManager14 {

	@Implementation
	protected static String[] nativeList(long ptr, String path) throws IOException {
		String[] names = ShadowArscAssetManager14.nativeList(ptr, path);
		if (names == null) return null;
		Set<String> entries = new LinkedHashSet<String>();
		for (String name : names) {
			int slash = name.indexOf('/');
			entries.add(slash < 0 ? name : name.substring(0, slash));
		}
		return entries.toArray(new String[0]);
	}
}
