/*
 * Keeps one image's bitmap in memory while some view shows it, and moves it to a cache copy once
 * no view shows it any more. Requests are keyed by callback, and each DisplayRequest may hold
 * several views. Adding, updating, removing and cancelling requests call refreshCounts; add and
 * update do so only when the request's state changed. refreshCounts shifts the current show/hide
 * counts into the past counts, recounts, and then first tries to cache and afterwards to reload.
 * The cache copy is either a LoaderThread memory file or a file with a small header (length,
 * width, height, config name) followed by raw pixels, optionally wrapped in a single-entry zip.
 * loadBitmap chooses between that copy and a scaled load from the source, and release frees
 * everything once no request is counted.
 */
package org.fenmevex.moml.core.framework;

import android.graphics.Bitmap;
import android.os.MemoryFile;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.util.MOMLMisc;

public final class ImageHolder {
    private MOMLContext context;

    /**
     * Size array handed to LoaderThread for memory-file reads and writes and as the maxSize
     * argument of scaled loads; loadBitmap also compares the current bitmap against it.
     */
    private int[] size = new int[2];
    /**
     * Cache copy used instead of a disk file when LoaderThread.useMemoryFile is set; written at
     * most once and closed in release.
     */
    private MemoryFile memoryFile;

    private ResourceEntry entry; // 파일 경로 정보를 가지고 있다. 하나의 원본 이미지.
    /**
     * Maps each ImageLoadCallback to its DisplayRequest; guarded by synchronizing on the map
     * itself.
     */
    private HashMap requests = new HashMap();
    /**
     * Indexed by ShowState ordinal: past and current numbers of requests in the show and hide
     * states, rebuilt by refreshCounts.
     */
    private int[] counts = new int[ShowState.USING_MAX.ordinal()];

    /**
     * Set once a cache copy has been written; cachePath and loadedSize then describe that copy.
     */
    private boolean loaded;
    /**
     * Width and height the bitmap had when it was cached, used by loadBitmap to decide whether the
     * cache copy is big enough.
     */
    private int[] loadedSize = new int[2];
    private String cachePath;
    private Bitmap cachedBitmap; // 캐시에 담아놓은 이미지가 담겨진 비트맵
    /**
     * Selects the zip-wrapped format over the plain one in both saveBitmap and decodeBitmap, so
     * writing and reading must use the same setting.
     */
    private boolean useZip = true;
    public ImageHolder(MOMLContext context, ResourceEntry r) {
        this.context = context;
        this.entry = r;
    }

    // path부분만 확인
    private static boolean hasFile(String fullPath, String path) {
        // Exact, case-sensitive match against the directory listing; a path that is not a
        // directory gives false.
        File dir = new File(fullPath);
        if (dir.isDirectory() == false) {
            return false;
        }
        String[] names = dir.list();
        if (names == null || names.length == 0) {
            // cache folder doesn't has file
            return false;
        }

        boolean find = false;
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            if (name.equals(path)) {
                find = true;
                break;
            }
        }

        return find;
    }

    /**
     * Appends an increasing counter to path until no file of that name exists in fullPath: if
     * "img" and "img1" exist, the result is "img2". A missing or empty directory returns path
     * unchanged, and each probe lists the directory again through hasFile.
     */
    private static String uniqueName(String fullPath, String path) {
        File dir = new File(fullPath);
        if (dir.isDirectory() == false) {
            return path;
        }
        String[] names = dir.list();
        if (names == null || names.length == 0) {
            // cache folder doesn't has file
            return path;
        }
        int appendIndex = 0;
        String changeName = path;
        while (hasFile(fullPath, changeName) == true) {
            changeName = String.format("%s%d", path, ++appendIndex);
        }
        if (changeName.equals(path) == false) {
            return changeName;
        }
        return path;
    }

    // header : [length 4 bytes][width 4 bytes][height 4 bytes][config name]
    private static byte[] encodeBitmap(Bitmap bitmap) {
        // A missing bitmap or config gives null, and callers then skip writing.
        if (bitmap == null || bitmap.getConfig() == null) {
            return null;
        }
        byte width[] = MOMLMisc.intToBytes(bitmap.getWidth());
        byte height[] = MOMLMisc.intToBytes(bitmap.getHeight());
        byte config[] = bitmap.getConfig().toString().getBytes();
        // The length field counts the width, height and name bytes but not itself. For the 9-byte
        // name ARGB_8888 it holds 17, so the whole header is 21 bytes.
        byte len[] = MOMLMisc.intToBytes(config.length + 8);

        if (config == null) {
            return null;
        }
        int allLen = 4 + 4 + 4 + config.length;
        byte result[] = new byte[allLen];

        System.arraycopy(len, 0, result, 0, 4);
        System.arraycopy(width, 0, result, 4, 4);
        System.arraycopy(height, 0, result, 8, 4);
        System.arraycopy(config, 0, result, 4 + 4 + 4, config.length);

        return result;
    }

    /**
     * Returns the whole header including its length field, 4 + stored length bytes, so
     * header.length is the offset where pixel data starts. A stored length of 17 gives 21 bytes.
     * Any exception, such as a null or too-short array, leaves the result null.
     */
    private static byte[] splitHeader(byte[] bytes) {
        byte[] headLen = new byte[4];
        byte headArr[] = null;

        try {
            System.arraycopy(bytes, 0, headLen, 0, 4);
            int headLength = MOMLMisc.bytesToInt(headLen);
            byte head[] = new byte[headLength];
            System.arraycopy(bytes, 4, head, 0, headLength);
            headArr = new byte[4 + head.length];

            System.arraycopy(headLen, 0, headArr, 0, 4);
            System.arraycopy(head, 0, headArr, 4, head.length);
        } catch (Exception e) {
            e.getMessage();
        }
        return headArr;
    }

    /**
     * Width is at offset 4 of the header from splitHeader; a null header gives -1.
     */
    private static int readWidth(byte[] header) {
        if (header == null) {
            return -1;
        }
        byte bitmapWidth[] = new byte[4];
        System.arraycopy(header, 4, bitmapWidth, 0, 4);
        int width = MOMLMisc.bytesToInt(bitmapWidth);
        return width;
    }

    private static int readHeight(byte[] header) {
        if (header == null) {
            return -1;
        }
        byte bitmapHeight[] = new byte[4];
        // Height is at offset 8, right after the width.
        System.arraycopy(header, 8, bitmapHeight, 0, 4);
        int height = MOMLMisc.bytesToInt(bitmapHeight);
        return height;
    }

    private static Bitmap.Config readConfig(byte[] header) {
        byte len[] = new byte[4];
        System.arraycopy(header, 0, len, 0, 4);
        int length = MOMLMisc.bytesToInt(len);

        // The name length is the stored length minus the 8 bytes of width and height: 17 + 4 - 12
        // gives 9 bytes, read from offset 12. valueOf needs the exact enum name that encodeBitmap
        // wrote.
        byte config[] = new byte[length + 4 - (4 + 4 + 4)];
        System.arraycopy(header, 4 + 4 + 4, config, 0, config.length);

        Bitmap.Config result = Bitmap.Config.valueOf(new String(config));
        return result;
    }

    /**
     * Reads the cache copy back into a new Bitmap. In memory-file mode it ignores fullPath and
     * reads memoryFile using size. Otherwise it reads the whole file into memory (for zip, only
     * the first entry), splits off the header and copies the remaining bytes in as pixels.
     * Exceptions are swallowed, so read or header errors give null.
     */
    private Bitmap decodeBitmap(String fullPath) {
        if (LoaderThread.useMemoryFile) {
            if (memoryFile != null) {
                return LoaderThread.readMemoryFile(memoryFile, size);
            } else {
                return null;
            }
        }
        Bitmap imgView = null;
        InputStream is = null;
        ByteArrayOutputStream bout2 = null;
        if (useZip) {
            ZipInputStream zin = null;
            try {
                ZipEntry ze = null;
                zin = new ZipInputStream(new FileInputStream(fullPath));
                ByteArrayOutputStream bOut = new ByteArrayOutputStream();
                byte data[] = null;
                // Only the first entry is read. An archive without entries leaves data null, and
                // the following steps fall into the catch.
                if ((ze = zin.getNextEntry()) != null) {
                    byte[] buf = new byte[100 * 1024];
                    int n = 0;
                    while ((n = zin.read(buf)) != -1) {
                        bOut.write(buf, 0, n);
                    }
                    data = bOut.toByteArray();
                }
                byte header[] = splitHeader(data);

                // Everything after the header is pixel data, as saveBitmap writes it: for example
                // 21 header bytes followed by width*height*4 pixel bytes.
                byte imgData[] = new byte[data.length - header.length];
                System.arraycopy(data, header.length, imgData, 0, imgData.length);
                imgView = Bitmap.createBitmap(readWidth(header), readHeight(header), readConfig(header));
                ByteBuffer buf = ByteBuffer.wrap(imgData);
                imgView.copyPixelsFromBuffer(buf);
            } catch (Exception e) {
            } finally {
                try {
                    if (zin != null) {
                        zin.close();
                        zin = null;
                    }
                } catch (Exception e) {
                }
            }
        } else {
            try {
                is = new BufferedInputStream(new FileInputStream(fullPath), 32 * 1024);
                bout2 = new ByteArrayOutputStream();
                byte[] buf = new byte[100 * 1024];
                int n = 0;
                while ((n = is.read(buf)) != -1) {
                    bout2.write(buf, 0, n);
                }
                byte data[] = bout2.toByteArray();
                byte header[] = splitHeader(data);

                byte imgData[] = new byte[data.length - header.length];
                System.arraycopy(data, header.length, imgData, 0, imgData.length);
                imgView = Bitmap.createBitmap(readWidth(header), readHeight(header), readConfig(header));
                ByteBuffer bBuf = ByteBuffer.wrap(imgData);
                imgView.copyPixelsFromBuffer(bBuf);
            } catch (Exception e) {
            } finally {
                try {
                    if (is != null) {
                        is.close();
                        is = null;
                    }
                } catch (Exception e) {
                }
            }
        }
        return imgView;
    }

    /**
     * Writes the bitmap to the cache and returns the path to record, or null when nothing was
     * recorded. filePath is the file name inside cachePath, whose directories are created first.
     */
    private String saveBitmap(Bitmap bitmap, String cachePath, String filePath) {
        String fullPath = null;
        File f = new File(cachePath);
        f.mkdirs();

        final int BUF_SIZE = 32 * 1024;
        File imgFile = new File(f, filePath);
        // In memory-file mode the bitmap is written into memoryFile only if none exists yet, and
        // the path is returned without any disk write.
        if (LoaderThread.useMemoryFile) {
            fullPath = imgFile.getAbsolutePath();
            if (memoryFile == null) {
                memoryFile = LoaderThread.writeMemoryFile(bitmap, fullPath, size[0], size[1]);
            }
        } else {
            if (useZip) {
                ZipOutputStream zos = null;
                try {
                    zos = new ZipOutputStream(new BufferedOutputStream(
                            new FileOutputStream(imgFile.getAbsolutePath()), BUF_SIZE));

                    byte[] header = encodeBitmap(bitmap);
                    if (header != null) {
                        // The pixel buffer holds 4 bytes per pixel, so 100x50 gives 20000 bytes;
                        // it is written right after the header.
                        ByteBuffer buf = ByteBuffer.wrap(new byte[bitmap.getWidth() * bitmap.getHeight() * 4]);
                        bitmap.copyPixelsToBuffer(buf);

                        // The entry is named after the cache file, but decodeBitmap reads back
                        // only the first entry, whatever its name.
                        ZipEntry ze = new ZipEntry(filePath);
                        zos.putNextEntry(ze);
                        zos.write(header);
                        zos.write(buf.array());
                        zos.flush();
                        zos.closeEntry();
                        // The path is set only after the entry is fully written, and a failure on
                        // close resets it to null so the caller treats the save as failed.
                        fullPath = imgFile.getAbsolutePath();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (zos != null) {
                            zos.close();
                            zos = null;
                        }
                    } catch (Exception e) {
                        fullPath = null;
                    }
                }
            } else {
                BufferedOutputStream bOS = null;
                try {
                    bOS = new BufferedOutputStream(new FileOutputStream(imgFile.getAbsolutePath()), BUF_SIZE);

                    byte[] header = encodeBitmap(bitmap);
                    if (header != null) {
                        ByteBuffer buf = ByteBuffer.wrap(new byte[bitmap.getWidth() * bitmap.getHeight() * 4]);
                        bitmap.copyPixelsToBuffer(buf);
                        bOS.write(header);
                        bOS.write(buf.array());
                        bOS.flush();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (bOS != null) {
                            bOS.close();
                            bOS = null;
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }

        return fullPath;
    }

    // 이미지 캐시 패스를 설정한다.
    private void setCachePath(String cachePath) {
        // Null or empty paths are ignored, so the previous value stays.
        if (cachePath == null || cachePath.length() == 0) {
            return;
        }
        this.cachePath = cachePath;
    }

    // 현재 캐시된 이미지 패스를 얻는다.
    private String getCachePath() {
        return cachePath;
    }

    public final ResourceEntry getEntry() {
        return entry;
    }

    public final DisplayRequest getRequest(ImageLoadCallback callback) {
        synchronized (requests) {
            return ((DisplayRequest) requests.get(callback));
        }
    }

    /**
     * Shifts the current counts into the past ones, then recounts from the requests. A request
     * counts as shown if its CUR_SHOW state is set, otherwise as hidden if CUR_HIDE is set,
     * otherwise not at all. Caching runs before loading; their conditions exclude each other,
     * since one needs no current shows and the other needs some.
     */
    private void refreshCounts() {
        counts[ShowState.PAST_SHOW.ordinal()] = counts[ShowState.CUR_SHOW.ordinal()];
        counts[ShowState.PAST_HIDE.ordinal()] = counts[ShowState.CUR_HIDE.ordinal()];

        int[] curCounts = new int[ShowState.USING_MAX.ordinal()];
        synchronized (requests) {
            Iterator iterator = requests.values().iterator();
            while (iterator.hasNext()) {
                DisplayRequest request = (DisplayRequest) iterator.next();
                boolean[] curStates = request.getStates();
                if (curStates[ShowState.CUR_SHOW.ordinal()] == true) {
                    curCounts[ShowState.CUR_SHOW.ordinal()]++;
                } else if (curStates[ShowState.CUR_HIDE.ordinal()] == true) {
                    curCounts[ShowState.CUR_HIDE.ordinal()]++;
                }
            }
        }
        counts[ShowState.CUR_SHOW.ordinal()] = curCounts[ShowState.CUR_SHOW.ordinal()];
        counts[ShowState.CUR_HIDE.ordinal()] = curCounts[ShowState.CUR_HIDE.ordinal()];

        cacheBitmapIfNeeded();
        loadPendingBitmap();
    }

    /**
     * Saves and drops the in-memory bitmap when some request was shown before this refresh and
     * none is shown now. Example: one view leaves the screen, giving PAST_SHOW 1 and CUR_SHOW 0,
     * so the bitmap is written under the cache path's Static/ or RealTime/ folder and released.
     * The hide-count test holds for any count.
     */
    private void cacheBitmapIfNeeded() {
        // Cache Criteria : Not showing --> Showing --> Not showing
        if (cachedBitmap == null) {
            return;
        }

        if (counts[ShowState.PAST_SHOW.ordinal()] > 0 && counts[ShowState.CUR_SHOW.ordinal()] == 0
                && counts[ShowState.CUR_HIDE.ordinal()] >= 0) {
            StringBuilder folder = new StringBuilder();

            String path = entry.getPath();
            String originalName = null;
            if (entry.isRealTime()) {
                folder.append(context.getResFileManager().getResVersionInfo().getCachePath())
                    .append("RealTime/");
                path = MOMLMisc.encodeForFileName(path);
            } else {
                folder.append(context.getResFileManager().getResVersionInfo().getCachePath())
                    .append("Static/");
                path = MOMLMisc.encodeForFileName(path);
            }

            // Real-time images get a unique name in the folder, so earlier copies are not
            // overwritten; static ones reuse the encoded path.
            originalName = path;
            if (entry.isRealTime()) {
                originalName = uniqueName(folder.toString(), path);
            }

            // With debug config off, an earlier cache file is deleted before the copy is written
            // again. With it on, an image already cached, or one whose path is of the EMBED or
            // STORAGE source type, is only dropped from memory and not saved.
            if (DebugConfig.enabled == false) {
                if (loaded == true) {
                    FileUtil.deleteFile(getCachePath());
                }
            } else {
                if (loaded == true || MOMLMisc.isSourceType(FontSourceType.EMBED, entry.getPath()) || MOMLMisc.isSourceType(FontSourceType.STORAGE, entry.getPath())) {
                    setBitmap(null);
                    return;
                }
            }
            String savedPath = saveBitmap(cachedBitmap, folder.toString(), originalName);
            // On a failed save the bitmap stays in memory and loaded is cleared.
            if (savedPath == null) {
                loaded = false;
                return;
            }
            setCachePath(savedPath);

            loaded = true;
            // Records the cached dimensions so that loadBitmap can later tell whether this copy
            // covers a requested size.
            loadedSize[0] = cachedBitmap.getWidth();
            loadedSize[1] = cachedBitmap.getHeight();
            setBitmap(null);
        }
    }

    /**
     * Reloads only on a hidden-to-shown change: no shows and some hides before, some shows now,
     * and nothing in memory. Java evaluates arguments left to right, so cachedBitmap is read after
     * loadBitmap has set it. If loadBitmap returns false, no request is notified, because callback
     * is null.
     */
    private void loadPendingBitmap() {
        if (cachedBitmap != null) {
            return;
        }

        if (counts[ShowState.PAST_SHOW.ordinal()] == 0 && counts[ShowState.PAST_HIDE.ordinal()] > 0
                && counts[ShowState.CUR_SHOW.ordinal()] > 0) {
            // Load Criteria : Not showing --> Showing
            notifyRequests(loadBitmap(), null, cachedBitmap);
        }
    }

    /**
     * Every request is given null before the old bitmap is recycled; then the new one, which may
     * be null, takes its place.
     */
    public final void setBitmap(Bitmap bitmap) {
        if (cachedBitmap != null) {
            StringBuilder s = new StringBuilder();
            s.append("setBmp : ").append(entry.getPath());
            s.append(" old: ").append(cachedBitmap);
            s.append(" new:").append(bitmap);
            notifyRequests(true, null, null);
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
        cachedBitmap = bitmap;
    }

    public final Bitmap getBitmap() {
        return cachedBitmap;
    }

    /**
     * Registers one view of a callback: the first view creates the callback's DisplayRequest, and
     * later ones are added to it with their own size. The adapter is pointed at this holder, and
     * counts are refreshed only when updateState reports that the view's state changed.
     */
    public final void addRequest(ImageCache callbackAdapter, String viewKey,
                           ImageRequestParams p, int width, int height) {
        DisplayRequest request = getRequest(callbackAdapter.getCallback());
        int[] size = new int[2];
        size[0] = width;
        size[1] = height;
        if (request == null) {
            synchronized (requests) {
                request = new DisplayRequest(callbackAdapter, viewKey, size, p);
                requests.put(callbackAdapter.getCallback(), request);
            }
        } else {
            request.putView(viewKey, size, p);
        }
        callbackAdapter.setHolder(this);

        if (request.updateState(viewKey, p) == true) {
            refreshCounts();
        }
    }

    /**
     * When the view being removed is the request's only one, the request is first given null. The
     * request leaves the map once it has no views, and counts are refreshed whenever a request was
     * found.
     */
    public final void removeRequest(ImageLoadCallback callback, String viewKey) {
        DisplayRequest request = getRequest(callback);
        if (request != null) {
            if (request.hasView(viewKey) && request.getViewCount() == 1) {
                request.applyBitmap(null, entry.getPath());
            }

            request.removeView(viewKey);
            request.refresh();

            synchronized (requests) {
                if (request.getViewCount() == 0) {
                    requests.remove(callback);
                }
            }
            refreshCounts();
        }
    }

    public final void updateRequest(ImageLoadCallback callback, String viewKey,
                                              ImageRequestParams p) {
        synchronized (requests) {
            // Unknown callbacks are ignored; counts are refreshed only on a state change.
            DisplayRequest request = getRequest(callback);
            if (request != null) {
                if (request.updateState(viewKey, p) == true) {
                    refreshCounts();
                }
            }
        }
    }

    // 병렬로 배치되어 있는 그림이 로딩이 완료됨에 따라, 화면에 보이고 있는 모든 설정, 전경 그림 뷰에 그림을 업데이트 시켜준다.
    public final void notifyRequests(boolean all, ImageLoadCallback callback,
                                               Bitmap target) {
        // With all set, every request gets target. Otherwise only the request for callback gets
        // it, and that callback must be registered, since the lookup result is used directly. With
        // all false and callback null, nothing happens.
        DisplayRequest request;
        synchronized (requests) {
            if (all == true) {
                Iterator iterator = requests.values().iterator();
                while (iterator.hasNext()) {
                    request = ((DisplayRequest) iterator.next());
                    request.applyBitmap(target, entry.getPath());
                }
            } else if (callback != null) {
                request = (DisplayRequest) requests.get(callback);
                request.applyBitmap(target, entry.getPath());
            }
        }
    }

    public final void cancelRequest(ImageLoadCallback callback) {
        // Unlike removeRequest, clears and drops the whole request with all its views at once.
        DisplayRequest request = getRequest(callback);
        if (request != null) {
            request.applyBitmap(null, entry.getPath());
            synchronized (requests) {
                requests.remove(callback);
            }
            refreshCounts();
        }
    }

    public final boolean isShowing() {
        if (counts[ShowState.CUR_SHOW.ordinal()] > 0) {
            return true;
        }
        return false;
    }

    // 해당 그림이 로딩되는 과정이다.
    public final boolean loadBitmap() {
        // Returns true when a new bitmap was installed. Real-time images come only from the cache
        // copy, and only once one exists. Static images return false early if the current bitmap
        // already matches size or the largest requested size. Otherwise the cache copy is used
        // when it covers the required size, and if not, the source is loaded scaled.
        boolean update = false;
        Bitmap loadedBmp = null;
        if (entry.isRealTime()) {
            if (loaded) {
                loadedBmp = decodeBitmap(cachePath);
                if (loadedBmp == null) {
                    return false;
                }
                setBitmap(loadedBmp);
                update = true;
            }
        } else {
            int requiredSize[] = this.getRequiredSize();
            if (cachedBitmap != null) {
                int width = cachedBitmap.getWidth();
                int height = cachedBitmap.getHeight();
                if (width == size[0] && height == size[1]) {
                    return false;
                }
                if (width == requiredSize[0] && height == requiredSize[1]) {
                    return false;
                }
            }
            // Example: required 200x100 with a cached 300x150 copy decodes the cache, while
            // required 400x100 is too wide, so the source is loaded again.
            if (loaded && requiredSize[0] <= loadedSize[0] && requiredSize[1] <= loadedSize[1]) {
                // save cache for faster.
                loadedBmp = decodeBitmap(cachePath);
                if (loadedBmp != null) {
                    setBitmap(loadedBmp);
                    update = true;
                } else {
                    return false;
                }
            } else {
                // maxSize is passed only when nothing is in memory; otherwise it stays null.
                int maxSize[] = null;
                if (cachedBitmap == null) {
                    maxSize = size;
                }
                loadedBmp = LoaderThread.loadScaledBitmap(context, entry.getPath(), requiredSize[0], requiredSize[1], maxSize);
                if (loadedBmp != null) {
                    setBitmap(loadedBmp);
                    update = true;
                } else {
                    return false;
                }
            }
        }
        return update;
    }

    /**
     * Takes the maximum of each dimension separately over all requests: sizes 100x300 and 200x50
     * give 200x300. With no requests the result is 0x0.
     */
    public final int[] getRequiredSize() {
        int[] maxSize = new int[2];

        Iterator iter = requests.values().iterator();
        while (iter.hasNext()) {
            DisplayRequest request = (DisplayRequest) iter.next();
            int[] size = request.getSize();
            if (maxSize[0] < size[0]) {
                maxSize[0] = size[0];
            }
            if (maxSize[1] < size[1]) {
                maxSize[1] = size[1];
            }
        }
        return maxSize;
    }

    /**
     * Frees everything only when no request is counted as shown or hidden: it drops the bitmap,
     * deletes the cache file and closes the memory file. The return value tells the caller whether
     * this final release took place.
     */
    public final boolean release() {
        boolean isFinalRelease = false;
        if (counts[ShowState.CUR_SHOW.ordinal()] == 0 && counts[ShowState.CUR_HIDE.ordinal()] == 0) {
            isFinalRelease = true;
        }
        if (isFinalRelease) {
            setBitmap(null);

            if (loaded) {
                if (cachePath != null) {
                    FileUtil.deleteFile(cachePath);
                }
            }

            if (memoryFile != null) {
                memoryFile.close();
                memoryFile = null;
            }
        }

        return isFinalRelease;
    }
}
