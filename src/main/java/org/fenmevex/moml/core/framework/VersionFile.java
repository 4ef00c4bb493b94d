package org.fenmevex.moml.core.framework;

import android.os.Handler;
import android.os.Message;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class VersionFile
{
    private String fileName;
    private VersionList versionList;
    private MOMLContext context;
    private Handler handler;

    public VersionFile(MOMLContext paramMOMLContext, Handler paramHandler, String paramString, VersionList paramVersionList)
    {
        this.context = paramMOMLContext;
        this.handler = paramHandler;
        this.fileName = paramString;
        this.versionList = paramVersionList;
        this.versionList.clear();
    }

    private static String readStream(InputStream paramInputStream)
    {
        int i = 0;
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        byte[] arrayOfByte = new byte[1024];
        try
        {
            while ((i = paramInputStream.read(arrayOfByte)) != -1)
                localByteArrayOutputStream.write(arrayOfByte, 0, i);
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        return new String(localByteArrayOutputStream.toByteArray());
    }

    private static void parseFileEntry(VersionList paramVersionList, NamedNodeMap paramNamedNodeMap)
    {
        String str1 = paramNamedNodeMap.getNamedItem("path").getNodeValue();
        if (str1 == null)
            str1 = "";
        String str2 = paramNamedNodeMap.getNamedItem("version").getNodeValue();
        if (str2 == null)
            str2 = "";
        String str3 = paramNamedNodeMap.getNamedItem("date").getNodeValue();
        if (str3 == null)
            str3 = "";
        String str4;
        if (paramNamedNodeMap.getNamedItem("needs_update") == null)
            str4 = "true";
        else
            str4 = paramNamedNodeMap.getNamedItem("needs_update").getNodeValue();
        String str5 = ((str4 == null) || (str4.equals(""))) ? "true" : str4;
        paramVersionList.add(new VersionEntry(str1, str2, str3, Boolean.parseBoolean(str5)));
    }

    private static boolean parseXml(String paramString, VersionList paramVersionList)
    {
        try
        {
            DocumentBuilder localDocumentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document localObject = localDocumentBuilder.parse(new ByteArrayInputStream(paramString.getBytes("utf-8")));
            parseNode(localObject.getDocumentElement(), paramVersionList);
            return true;
        }
        catch (Exception localException)
        {
            new StringBuilder("DomParserInit() - Exception : ").append(localException);
        }
        return false;
    }

    protected static boolean writeVersionFile2(VersionList paramVersionList, String paramString)
    {
        int i = paramVersionList.size();
        if ((paramVersionList != null) && (paramString != null) && (paramVersionList.size() != 0))
        {
            try
            {
                Document localDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                Element localElement1 = localDocument.createElement("application_info");
                localDocument.appendChild(localElement1);
                if (paramVersionList.getAppVersion() != null)
                    localElement1.setAttribute("version", paramVersionList.getAppVersion());
                if (paramVersionList.getAppDate() != null)
                    localElement1.setAttribute("date", paramVersionList.getAppDate());
                localElement1.setAttribute("needs_update", Boolean.toString(paramVersionList.isAppUpdateNeeded()));
                Element localElement2 = localDocument.createElement("update_list");
                if (paramVersionList.getUpdateListVersion() != null)
                    localElement2.setAttribute("version", paramVersionList.getUpdateListVersion());
                if (paramVersionList.getUpdateListDate() != null)
                    localElement2.setAttribute("date", paramVersionList.getUpdateListDate());
                localElement2.setAttribute("needs_update", Boolean.toString(paramVersionList.isUpdateListUpdateNeeded()));
                localElement1.appendChild(localElement2);
                BufferedWriter localBufferedWriter = new BufferedWriter(new FileWriter(paramString));
                for (int j = 0; j < i; j++)
                {
                    Element localElement3 = localDocument.createElement("file");
                    localElement3.setAttribute("path", paramVersionList.get(j).getPath());
                    localElement3.setAttribute("version", paramVersionList.get(j).getVersion());
                    localElement3.setAttribute("date", paramVersionList.get(j).getDate());
                    localElement3.setAttribute("needs_update", Boolean.toString(paramVersionList.get(j).isUpdateNeeded()));
                    localElement1.appendChild(localElement3);
                }
                Transformer localTransformer = TransformerFactory.newInstance().newTransformer();
                DOMSource localDOMSource = new DOMSource(localDocument);
                StreamResult localStreamResult = new StreamResult(localBufferedWriter);
                try
                {
                    localTransformer.transform(localDOMSource, localStreamResult);
                }
                finally
                {
                    localBufferedWriter.close();
                }
                return true;
            }
            catch (Exception localException)
            {
                new StringBuilder("writeVersionFile() - Exception : ").append(localException);
            }
        }
        return false;
    }

    private static boolean parseNode(Node paramNode, VersionList paramVersionList)
    {
        if (paramNode == null)
            return false;
        NodeList localObject1 = ((Element)paramNode).getElementsByTagName("*");
        for (int i = -1; i < localObject1.getLength(); i++)
        {
            Node localItem = (i < 0) ? paramNode : localObject1.item(i);
            String localObject2 = localItem.getNodeName();
            if (localObject2 != null)
            {
                NamedNodeMap localNamedNodeMap = localItem.getAttributes();
                if (localObject2.equals("file"))
                {
                    parseFileEntry(paramVersionList, localNamedNodeMap);
                }
                else if (localObject2.equals("application_info"))
                {
                    Node localNode = localNamedNodeMap.getNamedItem("version");
                    String str1 = "";
                    if (localNode != null)
                        str1 = localNode.getNodeValue();
                    Node localObject3 = localNamedNodeMap.getNamedItem("date");
                    String str2 = "";
                    if (localObject3 != null)
                        str2 = localObject3.getNodeValue();
                    Node localObject4 = localNamedNodeMap.getNamedItem("needs_update");
                    String str3 = "";
                    if (localObject4 != null)
                        str3 = localObject4.getNodeValue();
                    boolean bool = false;
                    if (str3 != null)
                        bool = str3.equals("true");
                    paramVersionList.setApplicationInfo(str1, str2, bool);
                }
                else if (localObject2.equals("update_list"))
                {
                    Node localNode = localNamedNodeMap.getNamedItem("version");
                    String str1 = "";
                    if (localNode != null)
                        str1 = localNode.getNodeValue();
                    Node localObject3 = localNamedNodeMap.getNamedItem("date");
                    String str2 = "";
                    if (localObject3 != null)
                        str2 = localObject3.getNodeValue();
                    Node localObject4 = localNamedNodeMap.getNamedItem("needs_update");
                    String str3 = "";
                    if (localObject4 != null)
                        str3 = localObject4.getNodeValue();
                    boolean bool = false;
                    if (str3 != null)
                        bool = str3.equals("true");
                    paramVersionList.setUpdateListInfo(str1, str2, bool);
                }
            }
        }
        return true;
    }

    // Sends 21 to the handler when the file was parsed, 20 otherwise
    public final void loadVersionInfo()
    {
        int i = 21;
        InputStream localInputStream = FileUtil2.openFile(this.context.getResFileManager().getResVersionInfo().getVersionDir(), this.fileName);
        if (parseXml(readStream(localInputStream), this.versionList))
        {
            if (this.fileName.equals(this.context.getResFileManager().getResVersionInfo().getMobileVersionFileName()))
                writeVersionFile2(this.versionList, this.context.getResFileManager().getResVersionInfo().getVersionDir() + this.fileName);
        }
        else
        {
            i = 20;
        }
        if (localInputStream != null)
        {
            try
            {
                localInputStream.close();
            }
            catch (Exception localException)
            {
                localException.printStackTrace();
            }
        }
        this.handler.sendMessage(Message.obtain(this.handler, i, this.fileName));
    }
}
