package me.garsavio.Common.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Decodes, shrinks and saves local pictures: thumbnails for the chat list, the photo preview,
 * and the copies that are uploaded.
 */
public class BitmapUtils {

	private static final int JPEG_QUALITY = 80;

	/**
	 * Local file path of an image URI: the path of a file URI or plain path, the file behind a
	 * media store URI, or else a copy of the content in the image folder. Null when it cannot be
	 * read.
	 */
	public static String getPath(Context context, Uri uri) {
		// A null URI gives null without touching the resolver.
		if (uri == null) {
			return null;
		}
		String scheme = uri.getScheme();
		// A bare path such as "/sdcard/a.jpg" parses with no scheme and is returned as it is.
		if (scheme == null || "file".equals(scheme)) {
			return uri.getPath();
		}
		if ("content".equals(scheme)) {
			Cursor cursor = null;
			try {
				// Only the DATA column is asked for; providers that lack it throw or return no
				// usable row, and the content is copied instead.
				cursor = context.getContentResolver().query(uri,
						new String[] {MediaStore.Images.Media.DATA}, null, null, null);
				if (cursor != null && cursor.moveToFirst()) {
					int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
					if (index >= 0) {
						String path = cursor.getString(index);
						// The column can name a file that no longer exists; then the content is
						// copied instead.
						if (path != null && new File(path).exists()) {
							return path;
						}
					}
				}
			} catch (Exception e) {
				// Providers without a data column are copied below.
			} finally {
				// Closed on every path, including the early return of the path.
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		// Also reached for schemes other than file and content; when the resolver cannot open the
		// URI, the result is null.
		return copyToImageFile(context, uri);
	}

	/** Same as getPath. */
	public static String getFilePath(Context context, Uri uri) {
		return getPath(context, uri);
	}

	/**
	 * Decodes the image at path, sampled down by a power of two while both halves still cover
	 * reqWidth x reqHeight, e.g. a 2000x1500 photo for 500x500 is decoded at 1000x750. Null when
	 * the file is missing or not an image.
	 */
	public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
		path = toFilePath(path);
		BitmapFactory.Options options = readBounds(path);
		if (options == null) {
			return null;
		}
		options.inSampleSize = sampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
		// The options object still has bounds-only decoding set from readBounds; without clearing
		// it, decodeFile would return no bitmap.
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Decodes the image at path to fit in width x height, keeping its proportions. Null when it
	 * cannot be decoded.
	 */
	public static Bitmap loadScaledBitmap(String path, int width, int height) {
		Bitmap bitmap = decodeSampledBitmap(path, width, height);
		if (bitmap == null) {
			return null;
		}
		return fitInto(bitmap, width, height);
	}

	/**
	 * Saves a JPEG copy of the image at path that fits in maxWidth x maxHeight (the bounds are
	 * swapped for a landscape picture), and returns the copy's path. Null on failure.
	 */
	public static String scaleToFile(String path, int maxWidth, int maxHeight) {
		TextRange range = scaleToRange(path, maxWidth, maxHeight);
		return range == null ? null : range.text;
	}

	/**
	 * Like scaleToFile, returning the copy's path in text and its width and height in start and
	 * end. Null on failure.
	 */
	public static TextRange scaleToRange(String path, int maxWidth, int maxHeight) {
		path = toFilePath(path);
		BitmapFactory.Options options = readBounds(path);
		if (options == null) {
			return null;
		}
		// A landscape picture with portrait bounds, e.g. 1600x1200 for 480x800, is fitted into
		// 800x480 and saved at 640x480, not 480x360.
		if (options.outWidth > options.outHeight && maxWidth < maxHeight) {
			int t = maxWidth;
			maxWidth = maxHeight;
			maxHeight = t;
		}
		// The bounds are read again inside; the swapped limits only steer the sampling and the
		// fit.
		Bitmap bitmap = decodeSampledBitmap(path, maxWidth, maxHeight);
		if (bitmap == null) {
			return null;
		}
		// May be the decoded bitmap itself when it already fits.
		Bitmap scaled = fitInto(bitmap, maxWidth, maxHeight);
		OutputStream out = null;
		try {
			File file = StoragePaths.createImageTempFile();
			out = new FileOutputStream(file);
			if (!scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
				return null;
			}
			TextRange range = new TextRange();
			range.text = file.getAbsolutePath();
			// start and end carry the saved copy's width and height, not text offsets.
			range.start = scaled.getWidth();
			range.end = scaled.getHeight();
			return range;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/** The image's size at path, read without decoding it; null when it is not an image. */
	private static BitmapFactory.Options readBounds(String path) {
		if (path == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// A missing file or a non-image leaves the size non-positive, so both sides must be
		// positive.
		return options.outWidth > 0 && options.outHeight > 0 ? options : null;
	}

	/**
	 * Largest power of two that keeps both sides at or above the request; 1 when no positive size
	 * is asked. For 2000x1500 at 500x500, 4 would give 500x375, below 500, so 2.
	 */
	private static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
		int sample = 1;
		if (reqWidth <= 0 || reqHeight <= 0) {
			return sample;
		}
		// Sampling never goes below the request, so fitInto only ever shrinks afterwards.
		while ((width / (sample * 2)) >= reqWidth && (height / (sample * 2)) >= reqHeight) {
			sample *= 2;
		}
		return sample;
	}

	/** The bitmap itself when it already fits, otherwise a proportional smaller copy. */
	private static Bitmap fitInto(Bitmap bitmap, int maxWidth, int maxHeight) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		if (maxWidth <= 0 || maxHeight <= 0 || (w <= maxWidth && h <= maxHeight)) {
			return bitmap;
		}
		// The tighter side decides, e.g. 1000x750 into 500x500 gives scale 0.5 and 500x375.
		float scale = Math.min((float) maxWidth / w, (float) maxHeight / h);
		// At least one pixel per side, since createScaledBitmap rejects zero sizes.
		int nw = Math.max(1, Math.round(w * scale));
		int nh = Math.max(1, Math.round(h * scale));
		return Bitmap.createScaledBitmap(bitmap, nw, nh, true);
	}

	/** Drops a "file://" prefix; null and "" give null. */
	private static String toFilePath(String path) {
		if (path == null || path.length() == 0) {
			return null;
		}
		if (path.startsWith("file://")) {
			// Uri.getPath also decodes escapes such as "%20".
			return Uri.parse(path).getPath();
		}
		return path;
	}

	/**
	 * Copies the URI's content into a new image temp file and returns its path; null on any
	 * failure.
	 */
	private static String copyToImageFile(Context context, Uri uri) {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = context.getContentResolver().openInputStream(uri);
			if (in == null) {
				return null;
			}
			File file = StoragePaths.createImageTempFile();
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int length;
			// read blocks for at least one byte or returns -1 at the end, so the loop ends only at
			// the end of the stream.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
			}
		}
	}
}
