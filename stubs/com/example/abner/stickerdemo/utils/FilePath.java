package com.example.abner.stickerdemo.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Stand-in for the sticker demo's utility: the file path behind a file: Uri, or behind a content:
 * Uri through its provider's _data column; null when there is none.
 */
public class FilePath {

	public static String getPath(Context context, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		try (Cursor cursor = context.getContentResolver().query(uri, new String[] { "_data" },
				null, null, null)) {
			return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
		}
	}
}
