package org.fenmevex.moml.framework.pub.object;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.fenmevex.moml.core.framework.BaseObject;
import org.fenmevex.moml.core.framework.FileSaveSource;
import org.fenmevex.moml.core.framework.FileSizeSource;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;

/**
 * Script object "file": reads resources and copies them into the application's storage. Paths
 * use the resource schemes of ResourceManager ("embed:/", "storage:", http).
 */
public class File extends BaseObject {

	public static ObjectApiInfo objApiInfo;

	public File(MOMLContext context) {
		super(context);
	}

	@Override
	public String getDefaultName() {
		return "file";
	}

	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("file", "1.0.0", "1.0.0", "", File.class.getSuperclass());
			objApiInfo.registerMethod("exists", null, 1, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("size", null, 1, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("read", "readText", 1, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("save", null, 2, "1.0.0", "1.0.0", "");
		}
		return objApiInfo;
	}

	/**
	 * The whole stream as UTF-8 text, lines joined with '\n'; "" when it cannot be read.
	 */
	public static String getStringFromStream(DataInputStream in) {
		if (in == null) return "";
		StringBuilder sb = new StringBuilder();
		try {
			BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			boolean first = true;
			while ((line = r.readLine()) != null) {
				if (!first) sb.append('\n');
				sb.append(line);
				first = false;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
		return sb.toString();
	}

	public boolean exists(String path) {
		InputStream in = getMomlContext().getResFileManager().getResource(path);
		if (in == null) return false;
		try {
			in.close();
		} catch (IOException e) {
			// nothing to do
		}
		return true;
	}

	/**
	 * Bytes available from the resource, or -1.
	 */
	public long size(String path) {
		return ((Long) new FileSizeSource(this, path).get()).longValue();
	}

	public String readText(String path) {
		InputStream in = getMomlContext().getResFileManager().getResource(path);
		if (in == null) return "";
		try {
			return getStringFromStream(new DataInputStream(in));
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				// nothing to do
			}
		}
	}

	/**
	 * Copies resource into the application's storage at savePath ("storage:..."); true on success.
	 */
	public boolean save(String resource, String savePath) {
		String target = getMomlContext().getResFileManager().convertStoragePathToAbolutePath(savePath);
		return ((Boolean) new FileSaveSource(this, resource, target).get()).booleanValue();
	}
}
