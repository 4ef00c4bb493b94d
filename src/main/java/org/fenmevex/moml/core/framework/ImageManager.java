/*
 * Singleton registry from file path to ResourceEntry and the entry point for image loads.
 * loadImage resolves the resource path and then sends network files to loadNetwork, which reuses
 * an existing holder or queues the task on ImageTaskPool. Other files get a holder at once and are
 * loaded and notified if showing. Remove methods drop an entry once it has no holders. postLoad
 * and postBitmap deliver work to holders by posting to the cache's handler.
 */
package org.fenmevex.moml.core.framework;

import android.graphics.Bitmap;
import android.os.Debug;

import java.util.HashMap;
import java.util.Iterator;

public final class ImageManager {
    private static ImageManager instance = null;

    /**
     * Keyed by the task's file path; guarded by synchronizing on the map.
     */
    private HashMap entries = new HashMap();

    static {
        Debug.getNativeHeapSize();
    }

    private ResourceEntry getEntry(String filePath) {
        synchronized (entries) {
            return ((ResourceEntry) entries.get((Object) filePath));
        }
    }

    /**
     * Both post methods run their runnable on the thread of the handler supplied by the task's
     * cache, not on the caller's thread.
     */
    public static void postLoad(ImageTaskItem task) {
        task.getCache().getHandler().post(
            new LoadRunnable().setup(task));
    }

    public static void postBitmap(ImageTaskItem task, ImageHolder holder, Bitmap bitmap) {
        task.getCache().getHandler().post(
            new BitmapUpdateTask().setup(holder, bitmap));
    }

    private ImageManager() {
        entries = new HashMap();
    }

    public static ImageManager getInstance() {
        // Created lazily on the first call, without a lock.
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    }

    public final void removeEntry(String filePath) {
        synchronized (entries) {
            entries.remove(filePath);
        }
    }

    /**
     * Stops at the first entry whose path matches; if that entry is left without holders, it is
     * removed through the iterator.
     */
    public final void removeRequestFromEntry(String filePath, ImageLoadCallback callback, String viewKey) {
        synchronized (entries) {
            Iterator entryIter = entries.values().iterator();
            ResourceEntry entry = null;
            while (entryIter.hasNext()) {
                entry = (ResourceEntry) entryIter.next();
                if (entry.getPath().equals(filePath) == false) {
                    continue;
                }
                entry.removeRequest(callback, viewKey);
                if (entry.getHolderCount() == 0) {
                    entryIter.remove();
                }
                break;
            }
        }
    }

    public final void removeRequestFromAll(ImageLoadCallback callback) {
        synchronized (entries) {
            Iterator entryIter = entries.values().iterator();
            ResourceEntry entry = null;
            while (entryIter.hasNext()) {
                entry = (ResourceEntry) entryIter.next();
                entry.removeRequests(callback);
                if (entry.getHolderCount() == 0) {
                    entryIter.remove();
                }
            }
        }
    }

    public final synchronized void cancelAllTasks(ImageLoadCallback owner) {
        ImageTaskPool.getInstance().cancelOwner(owner);
    }

    public final synchronized void cancelTask(ImageLoadCallback owner, String filePath) {
        ImageTaskPool.getInstance().cancelOwnerPath(owner, filePath);
    }

    public final void addRequest(ImageLoadCallback callback, String filePath, String viewKey,
                           ImageRequestParams params) {
        ResourceEntry entry = getEntry(filePath);
        if (entry != null) {
            entry.updateRequest(callback, viewKey, params);
        }
    }

    public final void loadImage(ImageTaskItem task) {
        // The resource path must be set first, because getBitmapHolder and loadNetwork use it as
        // the view key.
        task.setResPath(task.getContext().getResFileManager()
                .calculateResPath(task.getFilePath()));
        boolean isNetworkFile = task.getContext()
            .getResFileManager().isNetworkDownloadNeeded(task.getFilePath());
        if (isNetworkFile == true) {
            loadNetwork(task);
        } else {
            ImageHolder holder = getBitmapHolder(task);
            if (holder.isShowing()) {
                // If loadBitmap installed a new bitmap, every request is notified; otherwise only
                // the task's callback receives the current bitmap.
                holder.notifyRequests(holder.loadBitmap(),
                        task.getCache().getCallback(), holder.getBitmap());
            }
        }
    }

    public final ImageHolder getBitmapHolder(ImageTaskItem task) {
        // Creates the entry on first use of a path. Static images share the entry's single holder,
        // while real-time images skip the lookup and get a new holder on every call. The request
        // is registered under the entries lock.
        ResourceEntry entry = null;
        ImageHolder holder = null;
        synchronized (entries) {
            boolean realTimeImage = task.getContext().getResFileManager().isRealTimeResouce(task.getFilePath());
            entry = getEntry(task.getFilePath());
            if (entry == null) {
                // 최초의 이미지 키값
                entry = new ResourceEntry(task.getFilePath(), realTimeImage);
                entries.put(task.getFilePath(), entry);
            }
            // 그림 공간이 존재하는지 여부 판단.
            if (realTimeImage == false) {
                holder = entry.getHolder();
            }
            if (holder == null) {
                // 공간이 없기 때문에 만듬.
                holder = new ImageHolder(task.getContext(), entry);
                entry.addHolder(holder);
            }
            holder.addRequest(task.getCache(), task.getResPath(), task.getParams(),
                    task.getWidth(), task.getHeight());

        } // end of synchronized(entries).
        return holder;
    }

    // this is not cache routine just async read routine.
    private void loadNetwork(ImageTaskItem task) {
        // 엔트리가 있어야 함.
        ResourceEntry entry = getEntry(task.getFilePath());
        // If this callback already has a holder for the resource path, that holder's request is
        // updated and served from it. Otherwise the busy counter is raised and the task is queued,
        // and ImageTaskPool lowers the counter again if the task is cancelled while still pending.
        if (entry != null) {
            ImageHolder holder = entry.findHolder(task.getCache().getCallback(), task.getResPath());
            if (holder != null) {
                holder.updateRequest(task.getCache().getCallback(), task.getResPath(), task.getParams());
                if (holder.isShowing()) {
                    holder.notifyRequests(holder.loadBitmap(), task.getCache().getCallback(), holder.getBitmap());
                }
                return;
            }
        }

        task.getContext().getBusyCounter().increase();
        ImageTaskPool.getInstance().submit(task);
    }
}
