package shopping.hlhj.com.multiear.tools;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存大小与清理
 * Covers the app's internal and external cache folders. The context is only kept here and read
 * when a method runs, so the util may be made before the activity is attached.
 */
public class LocaUtil {
    private Context context;

    public LocaUtil(Context context) {
        this.context = context;
    }

    /**
     * The size of both cache folders, e.g. "0B", "12.5KB", "3.2MB".
     */
    public String getCacheSize() {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * Deletes what the cache folders hold; the folders themselves stay.
     */
    public void clearAppCache() {
        clearFolder(context.getCacheDir());
        clearFolder(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void clearFolder(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    clearFolder(child);
                }
                child.delete();
            }
        }
    }

    private static String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("0.#");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
