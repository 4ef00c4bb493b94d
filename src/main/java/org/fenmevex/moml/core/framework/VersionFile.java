/*
 * Reads and writes XML version lists. loadVersionInfo reads a named file from the version
 * directory and parses it with DOM into the given VersionList. It rewrites the file when it is the
 * mobile version file, then reports the outcome to the handler. Parsing appends entries in
 * document order into a list that the constructor emptied. The static writeVersionFile, also
 * called by VersionHandler, produces the layout the parser reads: an application_info root holding
 * one update_list element and one file element per entry.
 */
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
    /**
     * Name of the file inside the version directory, which is also sent back as the message obj.
     */
    private String fileName;
    private VersionList versionList;
    private MOMLContext context;
    private Handler handler;

    public VersionFile(MOMLContext context, Handler handler, String fileName, VersionList versionList)
    {
        this.context = context;
        this.handler = handler;
        this.fileName = fileName;
        this.versionList = versionList;
        // The list passed in is emptied at once, so anything the caller had stored in it is gone
        // before loading.
        this.versionList.clear();
    }

    /**
     * Copies the whole stream into memory in 1024-byte chunks and decodes it with the platform
     * default charset. A read error is printed, and the bytes read so far are still returned. A
     * null stream throws inside the try and is caught like a read error, giving an empty string
     * that then fails to parse.
     */
    private static String readStream(InputStream in)
    {
        int bytesRead = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        try
        {
            while ((bytesRead = in.read(buffer)) != -1)
                out.write(buffer, 0, bytesRead);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return new String(out.toByteArray());
    }

    /**
     * Builds one VersionEntry from a file element, and a null attribute value becomes an empty
     * string. needs_update defaults to true when absent or empty. Any other value goes through
     * Boolean.parseBoolean, so "TRUE" gives true but "yes" gives false.
     */
    private static void parseFileEntry(VersionList versionList, NamedNodeMap attributes)
    {
        String path = attributes.getNamedItem("path").getNodeValue();
        if (path == null)
            path = "";
        String version = attributes.getNamedItem("version").getNodeValue();
        if (version == null)
            version = "";
        String date = attributes.getNamedItem("date").getNodeValue();
        if (date == null)
            date = "";
        String needsUpdateAttr;
        if (attributes.getNamedItem("needs_update") == null)
            needsUpdateAttr = "true";
        else
            needsUpdateAttr = attributes.getNamedItem("needs_update").getNodeValue();
        String needsUpdate = ((needsUpdateAttr == null) || (needsUpdateAttr.equals(""))) ? "true" : needsUpdateAttr;
        versionList.add(new VersionEntry(path, version, date, Boolean.parseBoolean(needsUpdate)));
    }

    /**
     * Encodes the text as UTF-8 and parses it with a default DocumentBuilder. Any exception, such
     * as a malformed document, returns false. Success returns true even when no known element was
     * found.
     */
    private static boolean parseXml(String xml, VersionList versionList)
    {
        try
        {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = builder.parse(new ByteArrayInputStream(xml.getBytes("utf-8")));
            parseNode(document.getDocumentElement(), versionList);
            return true;
        }
        catch (Exception e)
        {
            new StringBuilder("DomParserInit() - Exception : ").append(e);
        }
        return false;
    }

    /**
     * Returns false without writing when the path is null or the list is empty, and also on any
     * exception. With two entries, the output is an application_info root with an update_list
     * child followed by two file children.
     */
    protected static boolean writeVersionFile(VersionList versionList, String path)
    {
        int count = versionList.size();
        if ((versionList != null) && (path != null) && (versionList.size() != 0))
        {
            try
            {
                Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                Element appInfo = document.createElement("application_info");
                document.appendChild(appInfo);
                // Header version and date are written only when non-null, but needs_update is
                // always written for both headers.
                if (versionList.getAppVersion() != null)
                    appInfo.setAttribute("version", versionList.getAppVersion());
                if (versionList.getAppDate() != null)
                    appInfo.setAttribute("date", versionList.getAppDate());
                appInfo.setAttribute("needs_update", Boolean.toString(versionList.isAppUpdateNeeded()));
                Element updateList = document.createElement("update_list");
                if (versionList.getUpdateListVersion() != null)
                    updateList.setAttribute("version", versionList.getUpdateListVersion());
                if (versionList.getUpdateListDate() != null)
                    updateList.setAttribute("date", versionList.getUpdateListDate());
                updateList.setAttribute("needs_update", Boolean.toString(versionList.isUpdateListUpdateNeeded()));
                appInfo.appendChild(updateList);
                // Opening the FileWriter truncates any file at path before the document is
                // complete. close runs in the finally even when transform throws.
                BufferedWriter writer = new BufferedWriter(new FileWriter(path));
                for (int j = 0; j < count; j++)
                {
                    Element fileElement = document.createElement("file");
                    fileElement.setAttribute("path", versionList.get(j).getPath());
                    fileElement.setAttribute("version", versionList.get(j).getVersion());
                    fileElement.setAttribute("date", versionList.get(j).getDate());
                    fileElement.setAttribute("needs_update", Boolean.toString(versionList.get(j).isUpdateNeeded()));
                    appInfo.appendChild(fileElement);
                }
                Transformer transformer = TransformerFactory.newInstance().newTransformer();
                DOMSource source = new DOMSource(document);
                StreamResult result = new StreamResult(writer);
                try
                {
                    transformer.transform(source, result);
                }
                finally
                {
                    writer.close();
                }
                return true;
            }
            catch (Exception e)
            {
                new StringBuilder("writeVersionFile() - Exception : ").append(e);
            }
        }
        return false;
    }

    /**
     * Walks the root and then every descendant element in document order. Index -1 stands for the
     * root itself, because getElementsByTagName("*") lists only descendants. Elements with other
     * names are skipped. A repeated header element overwrites the earlier header values.
     */
    private static boolean parseNode(Node root, VersionList versionList)
    {
        if (root == null)
            return false;
        NodeList elements = ((Element)root).getElementsByTagName("*");
        for (int i = -1; i < elements.getLength(); i++)
        {
            Node node = (i < 0) ? root : elements.item(i);
            String nodeName = node.getNodeName();
            if (nodeName != null)
            {
                NamedNodeMap attributes = node.getAttributes();
                if (nodeName.equals("file"))
                {
                    parseFileEntry(versionList, attributes);
                }
                else if (nodeName.equals("application_info"))
                {
                    Node versionNode = attributes.getNamedItem("version");
                    String version = "";
                    if (versionNode != null)
                        version = versionNode.getNodeValue();
                    Node dateNode = attributes.getNamedItem("date");
                    String date = "";
                    if (dateNode != null)
                        date = dateNode.getNodeValue();
                    Node needsUpdateNode = attributes.getNamedItem("needs_update");
                    String needsUpdateValue = "";
                    if (needsUpdateNode != null)
                        needsUpdateValue = needsUpdateNode.getNodeValue();
                    // Unlike file entries, a missing or empty needs_update here means false, and
                    // only the exact text "true" gives true.
                    boolean needsUpdate = false;
                    if (needsUpdateValue != null)
                        needsUpdate = needsUpdateValue.equals("true");
                    versionList.setApplicationInfo(version, date, needsUpdate);
                }
                else if (nodeName.equals("update_list"))
                {
                    // Same rules as application_info, but stored as the update list header.
                    Node versionNode = attributes.getNamedItem("version");
                    String version = "";
                    if (versionNode != null)
                        version = versionNode.getNodeValue();
                    Node dateNode = attributes.getNamedItem("date");
                    String date = "";
                    if (dateNode != null)
                        date = dateNode.getNodeValue();
                    Node needsUpdateNode = attributes.getNamedItem("needs_update");
                    String needsUpdateValue = "";
                    if (needsUpdateNode != null)
                        needsUpdateValue = needsUpdateNode.getNodeValue();
                    boolean needsUpdate = false;
                    if (needsUpdateValue != null)
                        needsUpdate = needsUpdateValue.equals("true");
                    versionList.setUpdateListInfo(version, date, needsUpdate);
                }
            }
        }
        return true;
    }

    // Sends 21 to the handler when the file was parsed, 20 otherwise
    public final void loadVersionInfo()
    {
        // Starts at 21 and drops to 20 only when parsing fails. A failed write-back does not
        // change the result.
        int what = 21;
        InputStream in = FileUtil.openFile(this.context.getResFileManager().getResVersionInfo().getVersionDir(), this.fileName);
        if (parseXml(readStream(in), this.versionList))
        {
            // After a successful parse, only the mobile version file is rewritten, into the layout
            // writeVersionFile produces. Other files are left as read.
            if (this.fileName.equals(this.context.getResFileManager().getResVersionInfo().getMobileVersionFileName()))
                writeVersionFile(this.versionList, this.context.getResFileManager().getResVersionInfo().getVersionDir() + this.fileName);
        }
        else
        {
            what = 20;
        }
        if (in != null)
        {
            try
            {
                in.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // Sent after the stream is closed. The file name goes as obj so a receiver such as
        // AppStartHandler can match it against the mobile version file name.
        this.handler.sendMessage(Message.obtain(this.handler, what, this.fileName));
    }
}
