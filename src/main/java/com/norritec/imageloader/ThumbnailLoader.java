/*
 * Decodes an image file twice: first only to learn its size, then subsampled. The result is
 * cropped to a square of the constructor's size and set on the view.
 */
package com.norritec.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.widget.ImageView;

/**
 * Shows a small scaled copy of a picture file in an ImageView.
 */
public class ThumbnailLoader {
    final int size;     // thumbnail side in pixels, 48dp

    public ThumbnailLoader(Context context) {
        // At density 2 the side is 96 pixels.
        size = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    public void loadThumbnail(String path, ImageView view) {
        // Reads the bounds first, so a large picture is decoded at a fraction of its size.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        // A 4000x3000 picture with a side of 96 gives 3000 / 96 = 31. A file whose size can't be
        // read gives 0 here, which is raised to 1.
        opts.inSampleSize = Math.max(1, Math.min(opts.outWidth, opts.outHeight) / size);
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        // A file that can't be decoded yields null, which clears the view's image.
        view.setImageBitmap(bitmap == null ? null : ThumbnailUtils.extractThumbnail(bitmap, size, size));
    }
}
