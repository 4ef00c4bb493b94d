// Stand-in for cn.trinea.android.common.service.impl.ImageSDCardCache (Trinea Android common library), written from the app's calls.
package cn.trinea.android.common.service.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import cn.trinea.android.common.entity.CacheObject;
import cn.trinea.android.common.entity.FailedReason;
import cn.trinea.android.common.service.CacheFullRemoveType;
import cn.trinea.android.common.service.FileNameRule;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The settings and the record of an image cache on external storage: which image address is kept in which
 * file of the cache folder, since when and when it was last used. The record is saved under a tag with
 * saveDataToDb and read back with initData, which drops entries whose file is gone or whose valid time has
 * run out and, past the cache size, the entries the remove type puts first.
 * The app configures the cache and keeps its record; it fetches no image through it.
 */
public class ImageSDCardCache {

    /** Default number of images the record keeps. */
    public static final int DEFAULT_MAX_SIZE = 1024;

    private static final String SEPARATOR = "\t";

    private final Map<String, CacheObject<String>> cache = new LinkedHashMap<>();
    private final int maxSize;

    private OnImageSDCallbackListener onImageSDCallbackListener;
    private CacheFullRemoveType<String> cacheFullRemoveType = new RemoveTypeLastUsedTimeFirst<String>();
    private FileNameRule fileNameRule = new FileNameRuleImageUrl();
    private int httpReadTimeOut = -1;
    private boolean openWaitingQueue;
    private long validTime = -1;
    private Context context;
    private String cacheFolder;

    public ImageSDCardCache() {
        this(DEFAULT_MAX_SIZE);
    }

    public ImageSDCardCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The maxSize of cache must be greater than 0.");
        }
        this.maxSize = maxSize;
    }

    public void setOnImageSDCallbackListener(OnImageSDCallbackListener onImageSDCallbackListener) {
        this.onImageSDCallbackListener = onImageSDCallbackListener;
    }

    public void setCacheFullRemoveType(CacheFullRemoveType<String> cacheFullRemoveType) {
        if (cacheFullRemoveType == null) {
            throw new IllegalArgumentException("The cacheFullRemoveType of cache cannot be null.");
        }
        this.cacheFullRemoveType = cacheFullRemoveType;
    }

    public void setFileNameRule(FileNameRule fileNameRule) {
        if (fileNameRule == null) {
            throw new IllegalArgumentException("The fileNameRule of cache cannot be null.");
        }
        this.fileNameRule = fileNameRule;
    }

    /** Read timeout in milliseconds for fetching an image; a negative value means none. */
    public void setHttpReadTimeOut(int readTimeOutMillis) {
        this.httpReadTimeOut = readTimeOutMillis;
    }

    /** Whether views asking for an image that is being fetched wait in a queue for it. */
    public void setOpenWaitingQueue(boolean isOpen) {
        this.openWaitingQueue = isOpen;
    }

    /** How long a cached image stays valid, in milliseconds; -1 means for ever. */
    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** The folder the image files are kept in; it is made when missing. */
    public void setCacheFolder(String cacheFolder) {
        if (cacheFolder == null || cacheFolder.trim().length() == 0) {
            throw new IllegalArgumentException("The cacheFolder of cache cannot be null.");
        }
        this.cacheFolder = cacheFolder;
        File folder = new File(cacheFolder);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    private boolean isExpired(CacheObject<String> obj) {
        return validTime != -1 && System.currentTimeMillis() - obj.getEnterTime() > validTime;
    }

    /**
     * Reads the record saved under tag into the cache, keeping the entries whose file still exists and whose
     * valid time has not run out. False when context or tag is missing.
     */
    public boolean initData(Context context, String tag) {
        if (context == null || tag == null || tag.length() == 0) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences(tag, Context.MODE_PRIVATE);
        synchronized (cache) {
            for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
                if (!(e.getValue() instanceof String)) {
                    continue;
                }
                String[] parts = ((String) e.getValue()).split(SEPARATOR);
                if (parts.length != 4) {
                    continue;
                }
                try {
                    CacheObject<String> obj = new CacheObject<>(parts[0]);
                    obj.setEnterTime(Long.parseLong(parts[1]));
                    obj.setLastUsedTime(Long.parseLong(parts[2]));
                    obj.setUsedCount(Long.parseLong(parts[3]));
                    if (new File(parts[0]).exists() && !isExpired(obj)) {
                        cache.put(e.getKey(), obj);
                    }
                } catch (NumberFormatException ignored) {
                    // a damaged entry is left out
                }
            }
            trimToSize();
        }
        return true;
    }

    /** Writes the cache record under tag, replacing what was saved there. False when context or tag is missing. */
    public boolean saveDataToDb(Context context, String tag) {
        if (context == null || tag == null || tag.length() == 0) {
            return false;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(tag, Context.MODE_PRIVATE).edit().clear();
        synchronized (cache) {
            for (Map.Entry<String, CacheObject<String>> e : cache.entrySet()) {
                CacheObject<String> obj = e.getValue();
                editor.putString(e.getKey(), obj.getData() + SEPARATOR + obj.getEnterTime() + SEPARATOR
                        + obj.getLastUsedTime() + SEPARATOR + obj.getUsedCount());
            }
        }
        return editor.commit();
    }

    /** Drops entries, those the remove type puts first, until the record fits maxSize; their files go too. */
    private void trimToSize() {
        if (cache.size() <= maxSize) {
            return;
        }
        List<Map.Entry<String, CacheObject<String>>> entries = new ArrayList<>(cache.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<String, CacheObject<String>>>() {
            @Override
            public int compare(Map.Entry<String, CacheObject<String>> a, Map.Entry<String, CacheObject<String>> b) {
                return cacheFullRemoveType.compare(a.getValue(), b.getValue());
            }
        });
        for (int i = 0; i < entries.size() && cache.size() > maxSize; i++) {
            Map.Entry<String, CacheObject<String>> e = entries.get(i);
            cache.remove(e.getKey());
            new File(e.getValue().getData()).delete();
        }
    }

    /**
     * Callbacks of an image request: before it starts, when the image file is there (from the cache or just
     * fetched), when fetching failed, and when the image is not in the cache.
     */
    public interface OnImageSDCallbackListener {

        void onPreGet(String imageUrl, View view);

        void onGetSuccess(String imageUrl, String imagePath, View view, boolean isInCache);

        void onGetFailed(String imageUrl, String imagePath, View view, FailedReason failedReason);

        void onGetNotInCache(String imageUrl, View view);
    }
}
