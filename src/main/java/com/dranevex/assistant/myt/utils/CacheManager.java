/*
 * Provides a size- and count-limited string cache stored as one file per key under a directory.
 * CacheManager handles reading and writing file contents, and its inner DiskCacheStore keeps
 * running totals and a last-access time for each file. Before a new file is admitted, the least
 * recently used files are evicted. On read, a value whose header marks it as expired is deleted
 * and null is returned, and otherwise the header is stripped. Instances are shared per directory
 * and per process id.
 */
package com.dranevex.assistant.myt.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class CacheManager {
    /**
     * Keys are the absolute directory path followed by "_" and the process id, so each process
     * gets its own manager for the same directory.
     */
    private static Map<String, CacheManager> instances = new HashMap<String, CacheManager>();
    private DiskCacheStore cache;

    public static CacheManager getInstance(Context ctx) {
        return getInstance(ctx, "ACache");
    }

    public static CacheManager getInstance(Context ctx, String cacheName) {
        Log.e("ctx:", ctx.toString());
        // The default limits are 50,000,000 bytes (1000 * 1000 * 50) and an effectively unlimited
        // file count.
        return getInstance(new File(ctx.getCacheDir(), cacheName), 1000 * 1000 * 50, Integer.MAX_VALUE);
    }

    public static CacheManager getInstance(File cacheDir, long max_zise, int max_count) {
        // The lookup and the store both build the key as the absolute path plus the process
        // suffix; getAbsoluteFile() and getAbsolutePath() give the same string. The first call's
        // limits win, and later calls with other limits get the existing instance.
        CacheManager manager = instances.get(cacheDir.getAbsoluteFile() + getProcessSuffix());
        if (manager == null) {
            manager = new CacheManager(cacheDir, max_zise, max_count);
            instances.put(cacheDir.getAbsolutePath() + getProcessSuffix(), manager);
        }
        return manager;
    }

    public static String getProcessSuffix() {
        return "_" + android.os.Process.myPid();
    }

    public CacheManager(File cacheDir, long max_zise, int max_count) {
        // An existing directory is reused. Otherwise it must be created, or construction fails
        // with a RuntimeException.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
        }
        this.cache = new DiskCacheStore(cacheDir, max_zise, max_count);
    }

    //使用键获取存储对象。
    public String get(String key) {
        // touch refreshes the file's recorded time when it exists, so a read keeps the entry from
        // being chosen for eviction.
        File file = cache.touch(key);
        if (file.exists()) {
            String readString = "";
            BufferedReader bufferedReader = null;
            try {
                FileReader fileReader = new FileReader(file);
                bufferedReader = new BufferedReader(fileReader);

                char[] buffer = new char[1024];
                int count;
                // Reads raw characters, so line breaks in a multi-line value are kept.
                while ((count = bufferedReader.read(buffer)) != -1) {
                    readString += new String(buffer, 0, count);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // An expired value is deleted, so later reads also return null. Example: content
            // "1500000000000-60 abc" is expired once the clock passes 1500000000000 + 60 * 1000
            // ms; before then, "abc" is returned.
            if (!CacheDataHelper.isStringExpired(readString)) {
                return CacheDataHelper.stripHeader(readString);
            } else {
                //删除已到期文件。
                remove(key);
                return null;
            }
        }
        return null;
    }

    //缓存一个字符串值。
    public void put(String key, String value) {
        // Dropping the old entry first keeps the count and size totals from including both the old
        // and the new file.
        cache.remove(key);
        File file = cache.fileForKey(key);
        BufferedWriter bufferedOutputStream = null;
        boolean written = false;
        try {
            FileWriter out = new FileWriter(file);
            bufferedOutputStream = new BufferedWriter(out, 1024);
            bufferedOutputStream.write(value);
            written = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedOutputStream != null) {
                try {
                    try {
                        bufferedOutputStream.flush();
                    } finally {
                        bufferedOutputStream.close();
                    }
                } catch (IOException e) {
                    written = false;
                    e.printStackTrace();
                }
            }
            // Only a file that was written, flushed and closed without error is counted and
            // timestamped. On failure the partial file is deleted and never tracked.
            if (written) {
                cache.admitFile(file);
            } else {
                file.delete();
            }
        }
    }

    //删除一个值。
    public boolean remove(String key) {
        return cache.remove(key);
    }

    private static class CacheDataHelper {

        /**
         * Returns the position of the first byte equal to the character, or -1 when there is none.
         */
        private static int indexOf(final byte[] data, final char key) {
            int result = -1;
            for (int i = 0; i < data.length; ++i) {
                if (data[i] == key) {
                    result = i;
                    break;
                }
            }

            return result;
        }

        /**
         * The header holds two fields: a 13-character number and a count of seconds. The value is
         * expired when the current millisecond time exceeds the first number plus the seconds
         * times 1000. Data without a valid header never expires.
         */
        private static boolean isExpired(final byte[] data) {
            final String[] times = splitHeader(data);

            if (null != times && times.length == 2) {
                String timeStr = times[0];
                // Leading zeros are removed from the first field before it is parsed.
                while (timeStr.startsWith("0")) {
                    timeStr = timeStr.substring(1, timeStr.length());
                }
                final long expiry = Long.valueOf(timeStr);
                final long delta = Long.valueOf(times[1]);
                if (System.currentTimeMillis() > expiry + delta * 1000) {
                    return true;
                }
            }

            return false;
        }

        /**
         * Copies bytes [from, to). When "to" runs past the source, the extra positions stay zero;
         * a reversed range throws.
         */
        private static byte[] copyRange(final byte[] original, final int from, final int to) {
            final int newLength = to - from;
            if (newLength < 0) throw new IllegalArgumentException(from + " > " + to);
            final byte[] copy = new byte[newLength];
            System.arraycopy(original, from, copy, 0, Math.min(original.length - from, newLength));
            return copy;
        }

        private static boolean hasExpiryHeader(final byte[] data) {
            // A header requires more than 15 bytes, '-' at index 13, and a first space after index
            // 14. Example: "1500000000000-60 abc" has '-' at 13 and its space at 16.
            return null != data && data.length > 15 && data[13] == '-' && indexOf(data, ' ') > 14;
        }

        private static boolean isStringExpired(final String data) {
            return isExpired(data.getBytes());
        }

        private static String[] splitHeader(final byte[] data) {
            if (hasExpiryHeader(data)) {
                final int index = indexOf(data, ' ');

                final byte[] timeBytes = copyRange(data, 0, 13);
                final byte[] expiryBytes = copyRange(data, 14, index);

                return new String[]{new String(timeBytes), new String(expiryBytes)};
            }
            return null;
        }

        private static String stripHeader(final String data) {
            // A null input is returned as is. With a header, everything through the first space is
            // cut off; without one, the data is returned unchanged.
            if (null == data) return data;
            final byte[] bytes = data.getBytes();
            if (hasExpiryHeader(bytes)) {
                return data.substring(data.indexOf(' ') + 1, data.length());
            }
            return data;
        }
    }

    /**
     * Tracks the file count, total bytes and a per-file access time. Eviction always picks the
     * entry with the smallest time, which gives least-recently-used order.
     */
    public class DiskCacheStore {
        protected File cacheDir;
        private final AtomicLong totalSize;
        private final long maxSize;
        private final AtomicInteger fileCount;
        private final int maxCount;
        /**
         * The map is synchronized for single calls. Iterating it still needs the map's own lock,
         * which evictOldest takes.
         */
        private final Map<File, Long> fileTimestamps = Collections.synchronizedMap(new HashMap<File, Long>());

        private File touch(String key) {
            File file = fileForKey(key);
            if (file.exists()) {
                Long timestamp = System.currentTimeMillis();
                file.setLastModified(timestamp);
                fileTimestamps.put(file, timestamp);
            }

            return file;
        }

        private DiskCacheStore(File cacheDir, long maxSize, int maxCount) {
            this.cacheDir = cacheDir;
            this.maxSize = maxSize;
            this.maxCount = maxCount;
            totalSize = new AtomicLong();
            fileCount = new AtomicInteger();
            scanExistingFiles();
        }

        private void scanExistingFiles() {
            // Files already on disk are counted on a background thread, and the totals are added
            // rather than assigned. Files admitted before the scan finishes are therefore added
            // to, not overwritten.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    File[] files = cacheDir.listFiles();
                    if (files != null) {
                        int totalSize = 0;
                        int fileCount = 0;
                        for (File file : files) {
                            totalSize += fileSize(file);
                            fileCount += 1;
                            fileTimestamps.put(file, file.lastModified());
                        }
                        DiskCacheStore.this.totalSize.addAndGet(totalSize);
                        DiskCacheStore.this.fileCount.addAndGet(fileCount);
                    }
                }
            }).start();
        }

        private void admitFile(File file) {
            int localFileCount;
            // Evicts until one more file fits under maxCount. Each eviction lowers both the count
            // and the byte total.
            while ((localFileCount = fileCount.get()) + 1 > maxCount) {
                long freedSize = evictOldest();
                totalSize.addAndGet(-freedSize);
                fileCount.addAndGet(-1);
            }
            fileCount.addAndGet(1);

            long localSize;
            final long fileSize = fileSize(file);
            // The size loop also stops when nothing is tracked, so a single file larger than
            // maxSize is still admitted.
            while ((localSize = totalSize.get()) + fileSize > maxSize && !fileTimestamps.isEmpty()) {
                localSize = evictOldest();
                totalSize.addAndGet(-localSize);
            }
            totalSize.addAndGet(fileSize);

            final Long timestamp = System.currentTimeMillis();
            file.setLastModified(timestamp);
            fileTimestamps.put(file, timestamp);
        }

        /**
         * Returns 0 when nothing is tracked. Otherwise it deletes the file with the smallest
         * timestamp, found by a linear scan, and returns its length.
         */
        private long evictOldest() {
            File oldest = null;
            Long oldestTimestamp = null;
            if (fileTimestamps.isEmpty()) return 0;
            final Set<Map.Entry<File, Long>> entries = fileTimestamps.entrySet();
            synchronized (fileTimestamps) {
                for (final Map.Entry<File, Long> entry : entries) {
                    if (null == oldest) {
                        oldest = entry.getKey();
                        oldestTimestamp = entry.getValue();
                        continue;
                    }
                    final Long timestamp = entry.getValue();
                    if (timestamp < oldestTimestamp) {
                        oldest = entry.getKey();
                        oldestTimestamp = timestamp;
                    }
                }
            }
            final long fileSize = fileSize(oldest);
            // The entry is untracked even when delete fails, and its size is returned either way.
            oldest.delete();
            fileTimestamps.remove(oldest);
            return fileSize;
        }

        private long fileSize(File file) {
            return file.length();
        }

        private File fileForKey(String key) {
            // The file name is the key's hashCode, so two keys with equal hash codes share one
            // file and overwrite each other.
            return new File(cacheDir, "" + key.hashCode());
        }


        private boolean remove(String key) {
            File file = fileForKey(key);
            long size = fileSize(file);
            boolean deleted = file.delete();
            // Totals drop only when the file was deleted and was also tracked, so removing an
            // absent or untracked key leaves them unchanged.
            if (deleted && fileTimestamps.remove(file) != null) {
                totalSize.addAndGet(-size);
                fileCount.addAndGet(-1);
            }
            return deleted;
        }
    }
}
