package org.fenmevex.moml.core.framework;

import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.util.MOMLMisc;

public final class ResourceManager2
{
    private VersionFile mobileParser;
    private VersionFile serverParser;
    VersionList serverVersions;
    MOMLContext context;
    private VersionList mobileVersions;

    public ResourceManager2(MOMLContext paramMOMLContext)
    {
        new ResourceHandler();
        new VersionHandler(this);

        this.context = paramMOMLContext;
        this.mobileVersions = new VersionList();
        this.serverVersions = new VersionList();
        this.mobileParser = null;
        this.serverParser = null;
    }

    private void copyServerInfo(VersionEntry paramVersionEntry)
    {
        for (int i = 0; i < this.serverVersions.size(); i++)
        {
            if (paramVersionEntry.getPath().equals(this.serverVersions.get(i).getPath()))
            {
                paramVersionEntry.setVersion(this.serverVersions.get(i).getVersion());
                paramVersionEntry.setDate(this.serverVersions.get(i).getDate());
                return;
            }
        }
    }

    private boolean isInsideResourceDir(String paramString)
    {
        String str = this.context.getResFileManager().getResVersionInfo().getResourceDir();
        if (str == null)
            str = "";
        try
        {
            File localBase = new File(str).getCanonicalFile();
            File localTarget = new File(str + paramString).getCanonicalFile();
            for (File localFile = localTarget.getParentFile(); localFile != null; localFile = localFile.getParentFile())
            {
                if (localFile.equals(localBase))
                    return true;
            }
        }
        catch (IOException localIOException)
        {
        }
        return false;
    }

    private boolean isUpdateNeeded(String paramString, int paramInt)
    {
        String str = this.mobileVersions.get(paramInt).getPath();
        if (paramString.equals(str))
        {
            boolean bool1 = this.mobileVersions.get(paramInt).isUpdateNeeded();
            boolean bool2 = FileUtil2.fileExists(this.context.getResFileManager().getResVersionInfo().getResourceDir() + str);
            if ((!bool2) || (bool1 == true))
                return true;
        }
        return false;
    }

    // Merges the server list into a new mobile list and deletes local files no longer listed
    private boolean compare2()
    {
        int i = 0;
        int j = this.serverVersions.size();
        int k = this.mobileVersions.size();
        new StringBuilder("compare() : servierSize : ").append(j).append(", mobileSize : ").append(k);
        boolean bool = false;
        VersionList localVersionList1 = this.mobileVersions;
        VersionList localVersionList2 = new VersionList();
        localVersionList2.setApplicationInfo(localVersionList1.getAppVersion(), localVersionList1.getAppDate(), localVersionList1.isAppUpdateNeeded());
        localVersionList2.setUpdateListInfo(localVersionList1.getUpdateListVersion(), localVersionList1.getUpdateListDate(), localVersionList1.isUpdateListUpdateNeeded());
        ArrayList localArrayList = new ArrayList();
        for (int m = 0; m < j; m++)
        {
            int n = 0;
            int i1;
            while (true)
            {
                if (n >= k)
                {
                    i1 = 1;
                    break;
                }
                if (this.mobileVersions.get(n).isMatched() || !this.serverVersions.get(m).getPath().equals(this.mobileVersions.get(n).getPath()))
                {
                    n++;
                    continue;
                }
                if (!this.serverVersions.get(m).getVersion().equals(this.mobileVersions.get(n).getVersion()))
                {
                    this.mobileVersions.get(n).setUpdateNeeded(true);
                    bool = true;
                }
                else
                {
                    this.mobileVersions.get(n).setUpdateNeeded(false);
                }
                this.mobileVersions.get(n).setMatched(true);
                i1 = 0;
                break;
            }
            if (i1 != 0)
            {
                localVersionList2.addEntry(this.serverVersions.get(m).getPath(), this.serverVersions.get(m).getVersion(), this.serverVersions.get(m).getDate(), true);
                bool = true;
            }
            else if (this.mobileVersions.get(n).isMatched())
                localVersionList2.addEntry(this.mobileVersions.get(n).getPath(), this.mobileVersions.get(n).getVersion(), this.mobileVersions.get(n).getDate(), this.mobileVersions.get(n).isUpdateNeeded());
        }
        while (i < k)
        {
            if (!this.mobileVersions.get(i).isMatched() && isInsideResourceDir(this.mobileVersions.get(i).getPath()))
                localArrayList.add(this.context.getResFileManager().getResVersionInfo().getResourceDir() + this.mobileVersions.get(i).getPath());
            i++;
        }
        FileUtil2.deleteFiles(localArrayList);
        localVersionList2.setAppUpdateNeeded(bool);
        this.mobileVersions = localVersionList2;
        return true;
    }

    private boolean matchesBaseUrl(String paramString)
    {
        String str = this.context.getApplicationInfo().getBaseUrl();
        boolean bool = false;
        if (str != null)
        {
            bool = false;
            if (str.length() != 0)
            {
                bool = paramString.matches(".*" + str + ".*");
            }
        }
        return bool;
    }

    private String stripBaseUrl(String paramString)
    {
        String str1 = paramString;
        String str2 = this.context.getApplicationInfo().getBaseUrl();
        if (paramString.matches(".*" + str2 + ".*"))
        {
            int m = paramString.indexOf(str2);
            str1 = paramString.substring(m + str2.length());
        }
        return str1;
    }

    private int indexOfPath(String paramString)
    {
        int i = 0;
        for (int j = 0; j < this.mobileVersions.size(); j++)
        {
            if (paramString.equals(this.mobileVersions.get(j).getPath()))
            {
                i = j;
                break;
            }
        }
        return i;
    }

    protected final String getResource(Handler paramHandler, String paramString)
    {
        String str1 = paramString;
        if (matchesBaseUrl(str1))
            str1 = stripBaseUrl(str1);
        for (int i = 0; i < this.mobileVersions.size(); i++)
        {
            String str2 = this.mobileVersions.get(i).getPath();
            String str3 = str2;
            if (!str3.startsWith("/"))
                str3 = "/" + str3;
            if (str1.equals(str3))
            {
                if (!isInsideResourceDir(str1))
                    return null;
                boolean b = true;
                if (isUpdateNeeded(str2, i))
                {
                    b = new ResourceConnector(this.context).connectSync(str1, paramHandler);
                }
                if (b)
                {
                    return MOMLMisc.concatPath(this.context.getResFileManager().getResVersionInfo().getResourceDir(), str1);
                }
                return null;
            }
        }
        return null;
    }

    protected final void parseVersionInfo2(Handler paramHandler, int paramInt)
    {
        switch (paramInt)
        {
        default:
            return;
        case 5:
            this.mobileParser = new VersionFile(this.context, paramHandler, this.context.getResFileManager().getResVersionInfo().getServerVersionFileName(), this.mobileVersions);
            this.mobileParser.loadVersionInfo();
            return;
        case 1:
            this.serverParser = new VersionFile(this.context, paramHandler, this.context.getResFileManager().getResVersionInfo().getServerVersionFileName(), this.serverVersions);
            this.serverParser.loadVersionInfo();
            return;
        case 0:
        }
        new StringBuilder("parseVersionInfo() ::: ").append(this.context.getResFileManager().getResVersionInfo().getMobileVersionFileName());
        this.mobileParser = new VersionFile(this.context, paramHandler, this.context.getResFileManager().getResVersionInfo().getMobileVersionFileName(), this.mobileVersions);
        this.mobileParser.loadVersionInfo();
    }

    protected final void getAllResourcePaths2(ArrayList paramArrayList)
    {
        int i = this.mobileVersions.size();
        new StringBuilder("getAllResourcePaths() --- m_mobile.getSize : ").append(this.mobileVersions.size());
        if (i <= 0)
            return;
        for (int j = 0; j < i; j++)
            paramArrayList.add(this.mobileVersions.get(j).getPath());
    }

    protected final boolean compareAndSave()
    {
        compare2();
        return VersionFile.writeVersionFile(this.mobileVersions, this.context.getResFileManager().getResVersionInfo().getMobileVersionFilePath());
    }

    protected final boolean needsUpdate(String paramString)
    {
        boolean bool = false;
        int i = 0;
        while (i < this.mobileVersions.size())
        {
            String str = this.mobileVersions.get(i).getPath();
            if (!paramString.equals(str))
            {
                i++;
                continue;
            }
            boolean bool1 = this.mobileVersions.get(i).isUpdateNeeded();
            boolean bool2 = FileUtil2.fileExists(this.context.getResFileManager().getResVersionInfo().getResourceDir() + str);
            if ((!bool2) || (bool1))
                bool = true;
            break;
        }
        return bool;
    }

    protected final boolean saveVersionInfo()
    {
        return VersionFile.writeVersionFile(this.mobileVersions, this.context.getResFileManager().getResVersionInfo().getMobileVersionFilePath());
    }

    protected final boolean markUpdated(String paramString)
    {
        int i = indexOfPath(paramString);
        ((VersionEntry)this.mobileVersions.getEntries().get(i)).setUpdateNeeded(false);
        new StringBuilder("updateVersionInfo() : id : ").append(i).append(", update : false");
        return VersionFile.writeVersionFile(this.mobileVersions, this.context.getResFileManager().getResVersionInfo().getMobileVersionFilePath());
    }

    public final FileInputStream openResource(String paramString)
        throws FileNotFoundException
    {
        Object localObject = resolveResourcePath(paramString);
        FileInputStream localInputStream = null;
        if (localObject != null)
            localInputStream = new ResourceInputStream((String)localObject);
        return localInputStream;
    }

    public final boolean updateAllVersionInfo()
    {
        new StringBuilder("updateVersionInfoAll() : m_mobile.getSize() : ").append(this.mobileVersions.size());
        boolean bool2 = false;
        for (int i = 0; i < this.mobileVersions.size(); i++)
        {
            String str = this.context.getResFileManager().getResVersionInfo().getResourceDir();
            boolean bool3 = FileUtil2.fileExists(str + this.mobileVersions.get(i).getPath());
            bool2 = ((i == 0) || bool2) && bool3;
            VersionEntry localVersionEntry = this.mobileVersions.get(i);
            if (bool3)
            {
                copyServerInfo(localVersionEntry);
                this.mobileVersions.get(i).setVersion(localVersionEntry.getVersion());
                this.mobileVersions.get(i).setDate(localVersionEntry.getDate());
                this.mobileVersions.get(i).setUpdateNeeded(false);
            }
            else
            {
                localVersionEntry.setUpdateNeeded(true);
            }
        }
        if (!bool2)
            this.mobileVersions.setAppUpdateNeeded(true);
        else
            this.mobileVersions.setAppUpdateNeeded(false);
        VersionFile.writeVersionFile(this.mobileVersions, this.context.getResFileManager().getResVersionInfo().getMobileVersionFilePath());
        return true;
    }

    public final String resolveResourcePath(String paramString)
    {
        String str1 = stripBaseUrl(paramString);
        String str2 = null;
        if ((str1 != null) && (str1.length() != 0) && this.mobileVersions.contains(str1))
        {
            str2 = this.context.getResFileManager().getResVersionInfo().getResourceDir() + str1;
        }
        return str2;
    }

    public final boolean isResourceAvailable(String paramString)
    {
        String str = stripBaseUrl(paramString);
        if ((str != null) && (str.length() != 0))
            return this.mobileVersions.contains(str);
        return false;
    }
}
