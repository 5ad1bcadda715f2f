package com.teldevo.kuaitao.constants;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件缓存：每个键一个文件，放在应用缓存目录的 ACache 下，进程重启后仍可读取。
 */
public class ACache {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Map<String, ACache> sInstances = new HashMap<>();

    private final File mCacheDir;

    private ACache(File cacheDir) {
        this.mCacheDir = cacheDir;
    }

    public static synchronized ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "ACache");
        ACache cache = sInstances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            sInstances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    public synchronized void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        if (!mCacheDir.exists()) {
            mCacheDir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(newFile(key));
            out.write(value.getBytes(UTF8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    public synchronized String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, UTF8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    public synchronized void clear() {
        File[] files = mCacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private void remove(String key) {
        newFile(key).delete();
    }

    private File newFile(String key) {
        return new File(mCacheDir, String.valueOf(key.hashCode()));
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
