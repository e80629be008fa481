package cn.cytaria.framework.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Files of the app: its private files directory, its media and download directories, and the
 * assets bundled with it. Directory paths end with a separator, so a file name can be appended.
 */
public class AppFileOperateHelper {

    private AppFileOperateHelper() {
    }

    private static Context context() {
        return AppContextHolder.get();
    }

    /**
     * The app's private files directory.
     */
    public static String getAppFilesDirPath() {
        return withSeparator(context().getFilesDir());
    }

    public static String getAppFilesDirFilePath(String fileName) {
        return getAppFilesDirPath() + fileName;
    }

    /**
     * The app's pictures directory on the external storage, or a media folder in the private files
     * directory when there is no external storage.
     */
    public static String getAppMediaDirPath() {
        return withSeparator(appDir(Environment.DIRECTORY_PICTURES, "media"));
    }

    public static String getAppMediaDirFilePath(String fileName) {
        return getAppMediaDirPath() + fileName;
    }

    /**
     * The app's download directory on the external storage, or a download folder in the private
     * files directory when there is no external storage.
     */
    public static String getAppDownloadDirPath() {
        return withSeparator(appDir(Environment.DIRECTORY_DOWNLOADS, "download"));
    }

    /**
     * Copies a bundled asset into the files directory under the given name, unless a file of that
     * name is there already (it may hold newer data the app wrote). Returns whether the file is
     * there afterwards.
     */
    public static boolean copyAppFileFromAssets(String assetName, String fileName) {
        File target = new File(context().getFilesDir(), fileName);
        if (target.exists()) {
            return true;
        }
        AssetManager assets = context().getAssets();
        try (InputStream in = assets.open(assetName);
             OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            target.delete();
            return false;
        }
    }

    /**
     * The text of a file in the files directory, or "" when there is none.
     */
    public static String getStringFromFilesDirFile(String fileName) {
        File file = new File(context().getFilesDir(), fileName);
        if (!file.isFile()) {
            return "";
        }
        byte[] bytes = file2Byte(file);
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Writes the text into a file of the files directory, replacing what was there.
     */
    public static boolean writeStringToFilesDirFile(String content, String fileName) {
        File file = new File(context().getFilesDir(), fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Saves the bitmap as a JPEG file of the media directory and returns its path, or "" when it
     * can't be written.
     */
    public static String saveBitmap(Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return "";
        }
        File file = new File(getAppMediaDirPath() + fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return "";
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Deletes the file at the path; true when no such file remains.
     */
    public static boolean deleteFile(String path) {
        if (AppTextHelper.isEmpty(path)) {
            return true;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /**
     * The bytes of a file, or null when it can't be read.
     */
    public static byte[] file2Byte(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    private static File appDir(String externalType, String internalName) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context().getExternalFilesDir(externalType);
        }
        if (dir == null) {
            dir = new File(context().getFilesDir(), internalName);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static String withSeparator(File dir) {
        String path = dir.getAbsolutePath();
        return path.endsWith(File.separator) ? path : path + File.separator;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
