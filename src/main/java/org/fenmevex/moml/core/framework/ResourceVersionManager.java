/*
 * Keeps two lists of resource entries, one for files on the device and one read from the server,
 * and keeps the device list and the files under the resource directory in step with the server.
 * parseVersionInfo fills the lists from version files; compareAndSave merges the server list into
 * a fresh device list, flags new or changed paths, deletes files the server no longer lists and
 * writes the result. getResource strips the base URL, finds the entry and downloads it
 * synchronously when flagged or missing. markUpdated and updateAllVersionInfo clear flags and
 * rewrite the device version file.
 */
package org.fenmevex.moml.core.framework;

import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.util.MOMLMisc;

public final class ResourceVersionManager
{
    private VersionFile mobileParser;
    private VersionFile serverParser;
    VersionList serverVersions;
    MOMLContext context;
    private VersionList mobileVersions;

    public ResourceVersionManager(MOMLContext context)
    {
        new ResourceHandler();
        new VersionHandler(this);

        this.context = context;
        this.mobileVersions = new VersionList();
        this.serverVersions = new VersionList();
        this.mobileParser = null;
        this.serverParser = null;
    }

    /**
     * Takes version and date from the first server entry with the same path; with no match the
     * entry is left unchanged.
     */
    private void copyServerInfo(VersionEntry entry)
    {
        for (int i = 0; i < this.serverVersions.size(); i++)
        {
            if (entry.getPath().equals(this.serverVersions.get(i).getPath()))
            {
                entry.setVersion(this.serverVersions.get(i).getVersion());
                entry.setDate(this.serverVersions.get(i).getDate());
                return;
            }
        }
    }

    /**
     * Walks up from the canonical parent of the target and succeeds only if some ancestor is the
     * canonical resource directory. With "/data/res" and "/img/a.png", the ancestor "/data/res"
     * matches; "/../x" resolves to "/data/x" and fails, as does the directory itself or any
     * IOException.
     */
    private boolean isInsideResourceDir(String path)
    {
        String resourceDir = this.context.getResFileManager().getResVersionInfo().getResourceDir();
        if (resourceDir == null)
            resourceDir = "";
        try
        {
            File base = new File(resourceDir).getCanonicalFile();
            File target = new File(resourceDir + path).getCanonicalFile();
            for (File dir = target.getParentFile(); dir != null; dir = dir.getParentFile())
            {
                if (dir.equals(base))
                    return true;
            }
        }
        catch (IOException e)
        {
        }
        return false;
    }

    /**
     * Acts only when the entry at index has exactly this path; then a missing file or a set flag
     * means an update.
     */
    private boolean isUpdateNeeded(String path, int index)
    {
        String entryPath = this.mobileVersions.get(index).getPath();
        if (path.equals(entryPath))
        {
            boolean updateNeeded = this.mobileVersions.get(index).isUpdateNeeded();
            boolean exists = FileUtil.fileExists(this.context.getResFileManager().getResVersionInfo().getResourceDir() + entryPath);
            if ((!exists) || (updateNeeded == true))
                return true;
        }
        return false;
    }

    // Merges the server list into a new mobile list and deletes local files no longer listed
    private boolean compare()
    {
        // Example: server {a:2, b:1} and device {a:1, c:1} give a new list [a(version 1, flagged),
        // b(version 1, flagged)], c deleted from disk, and the application flag set. Matched
        // entries keep their device version and date, so the server version is applied later by
        // updateAllVersionInfo. Always returns true.
        int i = 0;
        int serverSize = this.serverVersions.size();
        int mobileSize = this.mobileVersions.size();
        new StringBuilder("compare() : servierSize : ").append(serverSize).append(", mobileSize : ").append(mobileSize);
        boolean changed = false;
        VersionList oldList = this.mobileVersions;
        VersionList newList = new VersionList();
        // Application and update-list metadata carry over unchanged from the old list.
        newList.setApplicationInfo(oldList.getAppVersion(), oldList.getAppDate(), oldList.isAppUpdateNeeded());
        newList.setUpdateListInfo(oldList.getUpdateListVersion(), oldList.getUpdateListDate(), oldList.isUpdateListUpdateNeeded());
        ArrayList filesToDelete = new ArrayList();
        for (int m = 0; m < serverSize; m++)
        {
            int n = 0;
            int notFound;
            while (true)
            {
                if (n >= mobileSize)
                {
                    notFound = 1;
                    break;
                }
                // Skipping already matched device entries makes a repeated server path pair with a
                // different device entry.
                if (this.mobileVersions.get(n).isMatched() || !this.serverVersions.get(m).getPath().equals(this.mobileVersions.get(n).getPath()))
                {
                    n++;
                    continue;
                }
                if (!this.serverVersions.get(m).getVersion().equals(this.mobileVersions.get(n).getVersion()))
                {
                    this.mobileVersions.get(n).setUpdateNeeded(true);
                    changed = true;
                }
                else
                {
                    this.mobileVersions.get(n).setUpdateNeeded(false);
                }
                this.mobileVersions.get(n).setMatched(true);
                notFound = 0;
                break;
            }
            if (notFound != 0)
            {
                newList.addEntry(this.serverVersions.get(m).getPath(), this.serverVersions.get(m).getVersion(), this.serverVersions.get(m).getDate(), true);
                changed = true;
            }
            else if (this.mobileVersions.get(n).isMatched())
                newList.addEntry(this.mobileVersions.get(n).getPath(), this.mobileVersions.get(n).getVersion(), this.mobileVersions.get(n).getDate(), this.mobileVersions.get(n).isUpdateNeeded());
        }
        // Only unmatched entries that resolve inside the resource directory are deleted, so a path
        // climbing out with ".." is left alone.
        while (i < mobileSize)
        {
            if (!this.mobileVersions.get(i).isMatched() && isInsideResourceDir(this.mobileVersions.get(i).getPath()))
                filesToDelete.add(this.context.getResFileManager().getResVersionInfo().getResourceDir() + this.mobileVersions.get(i).getPath());
            i++;
        }
        FileUtil.deleteFiles(filesToDelete);
        // The application-level flag records whether any server entry was new or had a different
        // version string.
        newList.setAppUpdateNeeded(changed);
        this.mobileVersions = newList;
        return true;
    }

    /**
     * The base URL is embedded in a regular expression, so characters such as '.' in it act as
     * patterns; a null or empty base URL gives false.
     */
    private boolean matchesBaseUrl(String url)
    {
        String baseUrl = this.context.getApplicationInfo().getBaseUrl();
        boolean matches = false;
        if (baseUrl != null)
        {
            matches = false;
            if (baseUrl.length() != 0)
            {
                matches = url.matches(".*" + baseUrl + ".*");
            }
        }
        return matches;
    }

    private String stripBaseUrl(String url)
    {
        String path = url;
        String baseUrl = this.context.getApplicationInfo().getBaseUrl();
        if (url.matches(".*" + baseUrl + ".*"))
        {
            int index = url.indexOf(baseUrl);
            path = url.substring(index + baseUrl.length());
        }
        return path;
    }

    /**
     * Returns 0 when no entry has the path, the same result as a match on the first entry.
     */
    private int indexOfPath(String path)
    {
        int index = 0;
        for (int j = 0; j < this.mobileVersions.size(); j++)
        {
            if (path.equals(this.mobileVersions.get(j).getPath()))
            {
                index = j;
                break;
            }
        }
        return index;
    }

    /**
     * Entry paths are compared with a leading slash added, so "img/a.png" matches the stripped
     * "/img/a.png". The path returned is only given when no download was needed or connectSync
     * reported success; null otherwise or when nothing matches.
     */
    protected final String getResource(Handler handler, String url)
    {
        String path = url;
        if (matchesBaseUrl(path))
            path = stripBaseUrl(path);
        for (int i = 0; i < this.mobileVersions.size(); i++)
        {
            String entryPath = this.mobileVersions.get(i).getPath();
            String slashedPath = entryPath;
            if (!slashedPath.startsWith("/"))
                slashedPath = "/" + slashedPath;
            if (path.equals(slashedPath))
            {
                if (!isInsideResourceDir(path))
                    return null;
                boolean available = true;
                if (isUpdateNeeded(entryPath, i))
                {
                    available = new ResourceConnector(this.context).connectSync(path, handler);
                }
                if (available)
                {
                    return MOMLMisc.concatPath(this.context.getResFileManager().getResVersionInfo().getResourceDir(), path);
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Kind 0 loads the device file name into the device list, 1 and 5 load the server file name
     * into the device or server list, and other kinds do nothing.
     */
    protected final void parseVersionInfo(Handler handler, int kind)
    {
        switch (kind)
        {
        default:
            return;
        case 5:
            this.mobileParser = new VersionFile(this.context, handler, this.context.getResFileManager().getResVersionInfo().getServerVersionFileName(), this.mobileVersions);
            this.mobileParser.loadVersionInfo();
            return;
        case 1:
            this.serverParser = new VersionFile(this.context, handler, this.context.getResFileManager().getResVersionInfo().getServerVersionFileName(), this.serverVersions);
            this.serverParser.loadVersionInfo();
            return;
        case 0:
        }
        new StringBuilder("parseVersionInfo() ::: ").append(this.context.getResFileManager().getResVersionInfo().getMobileVersionFileName());
        this.mobileParser = new VersionFile(this.context, handler, this.context.getResFileManager().getResVersionInfo().getMobileVersionFileName(), this.mobileVersions);
        this.mobileParser.loadVersionInfo();
    }

    /**
     * Appends to the caller's list without clearing it.
     */
    protected final void getAllResourcePaths(ArrayList paths)
    {
        int count = this.mobileVersions.size();
        new StringBuilder("getAllResourcePaths() --- m_mobile.getSize : ").append(this.mobileVersions.size());
        if (count <= 0)
            return;
        for (int j = 0; j < count; j++)
            paths.add(this.mobileVersions.get(j).getPath());
    }

    protected final boolean compareAndSave()
    {
        compare();
        return VersionFile.writeVersionFile(this.mobileVersions, this.context.getResFileManager().getResVersionInfo().getMobileVersionFilePath());
    }

    /**
     * Checks only the first entry with this path; a path not listed gives false.
     */
    protected final boolean needsUpdate(String path)
    {
        boolean result = false;
        int i = 0;
        while (i < this.mobileVersions.size())
        {
            String entryPath = this.mobileVersions.get(i).getPath();
            if (!path.equals(entryPath))
            {
                i++;
                continue;
            }
            boolean updateNeeded = this.mobileVersions.get(i).isUpdateNeeded();
            boolean exists = FileUtil.fileExists(this.context.getResFileManager().getResVersionInfo().getResourceDir() + entryPath);
            if ((!exists) || (updateNeeded))
                result = true;
            break;
        }
        return result;
    }

    protected final boolean saveVersionInfo()
    {
        return VersionFile.writeVersionFile(this.mobileVersions, this.context.getResFileManager().getResVersionInfo().getMobileVersionFilePath());
    }

    /**
     * The returned value is the result of writing the version file.
     */
    protected final boolean markUpdated(String path)
    {
        int index = indexOfPath(path);
        ((VersionEntry)this.mobileVersions.getEntries().get(index)).setUpdateNeeded(false);
        new StringBuilder("updateVersionInfo() : id : ").append(index).append(", update : false");
        return VersionFile.writeVersionFile(this.mobileVersions, this.context.getResFileManager().getResVersionInfo().getMobileVersionFilePath());
    }

    /**
     * Returns null when the path is not listed; an entry whose file is absent throws
     * FileNotFoundException.
     */
    public final FileInputStream openResource(String url)
        throws FileNotFoundException
    {
        String path = resolveResourcePath(url);
        FileInputStream in = null;
        if (path != null)
            in = new ResourceInputStream(path);
        return in;
    }

    /**
     * Files found on disk take the server's version and date and lose their flag; missing ones are
     * flagged. Always returns true whatever the write result.
     */
    public final boolean updateAllVersionInfo()
    {
        new StringBuilder("updateVersionInfoAll() : m_mobile.getSize() : ").append(this.mobileVersions.size());
        boolean allExist = false;
        for (int i = 0; i < this.mobileVersions.size(); i++)
        {
            String resourceDir = this.context.getResFileManager().getResVersionInfo().getResourceDir();
            boolean exists = FileUtil.fileExists(resourceDir + this.mobileVersions.get(i).getPath());
            // Resets at the first entry, then stays true only while every file exists, so an empty
            // list leaves it false and sets the application flag.
            allExist = ((i == 0) || allExist) && exists;
            VersionEntry entry = this.mobileVersions.get(i);
            if (exists)
            {
                copyServerInfo(entry);
                this.mobileVersions.get(i).setVersion(entry.getVersion());
                this.mobileVersions.get(i).setDate(entry.getDate());
                this.mobileVersions.get(i).setUpdateNeeded(false);
            }
            else
            {
                entry.setUpdateNeeded(true);
            }
        }
        if (!allExist)
            this.mobileVersions.setAppUpdateNeeded(true);
        else
            this.mobileVersions.setAppUpdateNeeded(false);
        VersionFile.writeVersionFile(this.mobileVersions, this.context.getResFileManager().getResVersionInfo().getMobileVersionFilePath());
        return true;
    }

    /**
     * Unlike getResource, the stripped path is looked up as it stands, with no leading slash
     * added.
     */
    public final String resolveResourcePath(String url)
    {
        String path = stripBaseUrl(url);
        String result = null;
        if ((path != null) && (path.length() != 0) && this.mobileVersions.contains(path))
        {
            result = this.context.getResFileManager().getResVersionInfo().getResourceDir() + path;
        }
        return result;
    }

    public final boolean isResourceAvailable(String url)
    {
        String path = stripBaseUrl(url);
        if ((path != null) && (path.length() != 0))
            return this.mobileVersions.contains(path);
        return false;
    }
}
