/*
 * Holds one disk cache entry's bookkeeping: its key, one length per value, a readable flag, the
 * active editor and a sequence number, plus a clean and a temporary file for each value slot. The
 * value count and directory come from the owning DiskLruCache. Static accessors let the cache read
 * and set these fields, and setLengths parses stored lengths and rejects input with the wrong
 * count or non-numeric values.
 */
package unnamed;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public final class DiskLruCacheEntry {
    private final String key;
    private final long[] lengths;
    private long sequenceNumber;
    private boolean readable;
    private DiskLruCache.Editor currentEditor;
    public File[] cleanFiles;
    File[] dirtyFiles;
    final DiskLruCache cache;

    /**
     * The byte argument is ignored; this constructor only delegates.
     */
    public DiskLruCacheEntry(DiskLruCache diskLruCache, String key, byte unused) {
        this(diskLruCache, key);
    }

    private DiskLruCacheEntry(DiskLruCache diskLruCache, String key) {
        this.cache = diskLruCache;
        this.key = key;
        this.lengths = new long[DiskLruCache.f(cache)];
        this.cleanFiles = new File[DiskLruCache.f(cache)];
        this.dirtyFiles = new File[DiskLruCache.f(cache)];
        // File names are key.index and key.index.tmp: for key "abc", slot 0 gives "abc.0" and
        // "abc.0.tmp". truncateTo marks the length after the dot, so each pass resets the builder
        // to "abc." before the next index.
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        int truncateTo = fileBuilder.length();

        for(int i = 0; i < DiskLruCache.f(cache); ++i) {
            fileBuilder.append(i);
            this.cleanFiles[i] = new File(DiskLruCache.g(cache), fileBuilder.toString());
            fileBuilder.append(".tmp");
            this.dirtyFiles[i] = new File(DiskLruCache.g(cache), fileBuilder.toString());
            fileBuilder.setLength(truncateTo);
        }

    }

    /**
     * Writes every length with a leading space, so lengths 12 and 40 give " 12 40".
     */
    public final String getLengthsString() throws IOException {
        StringBuilder result = new StringBuilder();
        long[] sizes = this.lengths;
        int count = sizes.length;

        for(int i = 0; i < count; ++i) {
            long size = sizes[i];
            result.append(' ').append(size);
        }

        return result.toString();
    }

    private void setLengths(String[] strings) throws IOException {
        // The count of strings must equal the cache's value count; otherwise an IOException
        // listing them is raised before any length changes.
        if (strings.length != DiskLruCache.f(cache)) {
            throw invalidLengthException(strings);
        }

        try {
            for(int i = 0; i < strings.length; ++i) {
                this.lengths[i] = Long.parseLong(strings[i]);
            }

        } catch (NumberFormatException e) {
            // A non-numeric string raises the same exception, but lengths parsed before it stay
            // stored.
            throw invalidLengthException(strings);
        }
    }

    /**
     * Throws rather than returns; the return type lets callers write it inside a throw statement.
     */
    private static IOException invalidLengthException(String[] strings) throws IOException {
        throw new IOException("unexpected journal line: " + Arrays.toString(strings));
    }

    public final File getCleanFile(int i) {
        return this.cleanFiles[i];
    }

    public final File getDirtyFile(int i) {
        return this.dirtyFiles[i];
    }

    /**
     * The static setters return the value they assigned.
     */
    public static long setSequenceNumber(DiskLruCacheEntry diskLruCacheEntry, long sequenceNumber) {
        return diskLruCacheEntry.sequenceNumber = sequenceNumber;
    }

    public static DiskLruCache.Editor setCurrentEditor(DiskLruCacheEntry diskLruCacheEntry, DiskLruCache.Editor editor) {
        return diskLruCacheEntry.currentEditor = editor;
    }

    public static void setLengths(DiskLruCacheEntry diskLruCacheEntry, String[] strings) throws IOException {
        diskLruCacheEntry.setLengths(strings);
    }

    public static boolean markReadable(DiskLruCacheEntry diskLruCacheEntry) {
        return diskLruCacheEntry.readable = true;
    }

    public static DiskLruCache.Editor getCurrentEditor(DiskLruCacheEntry diskLruCacheEntry) {
        return diskLruCacheEntry.currentEditor;
    }

    public static long[] getLengths(DiskLruCacheEntry diskLruCacheEntry) {
        return diskLruCacheEntry.lengths;
    }

    public static String getKey(DiskLruCacheEntry diskLruCacheEntry) {
        return diskLruCacheEntry.key;
    }

    public static boolean isReadable(DiskLruCacheEntry diskLruCacheEntry) {
        return diskLruCacheEntry.readable;
    }

    public static long getSequenceNumber(DiskLruCacheEntry diskLruCacheEntry) {
        return diskLruCacheEntry.sequenceNumber;
    }
}
