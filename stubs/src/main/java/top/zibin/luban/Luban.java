// Stand-in for Luban (top.zibin.luban), which no registry serves in the form the app calls (the
// served fork's listener takes an index): compresses images to JPEG in a target folder. An image
// is decoded at a power-of-two sample that brings its longer side near 1280 px, turned upright
// from its EXIF orientation and written at quality 60. Paths the filter rejects, and files no
// bigger than ignoreBy KB, come back unchanged.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {

    private static final int TARGET_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context mContext;
    private final List<String> mPaths = new ArrayList<>();
    private int mLeastCompressSize = 100;
    private String mTargetDir;
    private CompressionPredicate mPredicate;
    private OnRenameListener mRenameListener;
    private OnCompressListener mCompressListener;

    private Luban(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        mPaths.add(path);
        return this;
    }

    public Luban load(List<String> paths) {
        mPaths.addAll(paths);
        return this;
    }

    /** Files of at most this many kilobytes are not compressed. */
    public Luban ignoreBy(int size) {
        mLeastCompressSize = size;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        mTargetDir = targetDir;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        mPredicate = predicate;
        return this;
    }

    public Luban setRenameListener(OnRenameListener listener) {
        mRenameListener = listener;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mCompressListener = listener;
        return this;
    }

    /** Compresses every path on the calling thread. */
    public List<File> get() throws IOException {
        List<File> files = new ArrayList<>();
        for (String path : mPaths) {
            files.add(compress(path));
        }
        return files;
    }

    /** Compresses on a worker thread; the listener hears on the main thread. */
    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        final List<String> paths = new ArrayList<>(mPaths);
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (final String path : paths) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mCompressListener != null) {
                                mCompressListener.onStart();
                            }
                        }
                    });
                    File result = null;
                    Throwable failure = null;
                    try {
                        result = compress(path);
                    } catch (IOException | RuntimeException e) {
                        failure = e;
                    }
                    final File file = result;
                    final Throwable error = failure;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mCompressListener == null) {
                                return;
                            }
                            if (error == null) {
                                mCompressListener.onSuccess(file);
                            } else {
                                mCompressListener.onError(error);
                            }
                        }
                    });
                }
            }
        }, "Luban").start();
    }

    private File compress(String path) throws IOException {
        File source = new File(path == null ? "" : path);
        if (mPredicate != null && !mPredicate.apply(path)) {
            return source;
        }
        if (source.length() <= mLeastCompressSize * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(source, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int sample = 1;
        // Luban sets the sample from the ratio of the short to the long side and fixed size bands,
        // whereas this stub keeps doubling only while the longer side would still be at least 1280
        // px. For example, a 5000 px side gives a sample of 2: 5000/2 = 2500 still qualifies, but
        // 5000/4 = 1250 stops the loop.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= TARGET_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        int degrees = rotation(source);
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        File target = targetFile(path);
        try (OutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw new IOException("cannot write " + target);
            }
        }
        return target;
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private static int rotation(File file) {
        try (InputStream in = new FileInputStream(file)) {
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                default: return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private File targetFile(String path) throws IOException {
        // With no target folder set, this stub uses luban_disk_cache in the internal cache
        // directory, whereas Luban puts that folder under the external cache directory.
        File dir = mTargetDir != null ? new File(mTargetDir) : new File(mContext.getCacheDir(), "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = mRenameListener != null ? mRenameListener.rename(path)
                : System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg";
        return new File(dir, name);
    }
}
