package org.fenmevex.moml.framework.pub.core;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.fenmevex.moml.core.framework.FontSourceType;
import org.fenmevex.moml.core.framework.FrameworkCore;
import org.fenmevex.moml.core.framework.ResourceFile;
import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * Opens the resources a MOML page names, by the path's scheme:
 *
 * <pre>
 * embed:/dir/file     the app asset dir/file
 * storage:dir/file    dir/file under the application's data path
 * file:///x or /x     a local file
 * http://, https://   the network; a file of the application's update list is read from its
 *                     downloaded copy
 * </pre>
 */
public class ResourceManager extends FrameworkCore {

	/** Milliseconds a network resource may take to connect and to answer. */
	public static final int NETWORK_TIMEOUT_MS = 15000;

	public ResourceManager(MOMLContext momlContext) {
		super(momlContext);
	}

	public FrameworkCore.ResVersionInfo getResVersionInfo() {
		return resVersionInfo;
	}

	/**
	 * The path a resource is read from: an update-list file's downloaded copy when there is one,
	 * else path unchanged.
	 */
	public String calculateResPath(String path) {
		if (path == null) return null;
		if (isHttp(path)) {
			String local = resourceManager.resolveResourcePath(path);
			if (MOMLMisc.isNotEmpty(local) && new File(local).exists()) return local;
		}
		return path;
	}

	private static boolean isHttp(String path) {
		return FontSourceType.HTTP.matches(path) || FontSourceType.HTTPS.matches(path);
	}

	/**
	 * "storage:a/b" becomes the absolute file path under the data path.
	 */
	public String convertStoragePathToAbolutePath(String path) {
		if (path == null) return null;
		if (!FontSourceType.STORAGE.matches(path)) return path;
		String rest = FontSourceType.STORAGE.strip(path);
		while (rest.startsWith("/")) rest = rest.substring(1);
		String base = momlContext.getApplicationInfo().getDataPath();
		return rest.length() == 0 ? base : MOMLMisc.concatPath(base, rest);
	}

	/**
	 * An absolute path under the data path becomes "storage:..."; other paths are returned as
	 * they are.
	 */
	public String convertAbsolutePathToStoragePath(String path) {
		if (path == null) return null;
		String base = momlContext.getApplicationInfo().getDataPath();
		if (path.startsWith(base)) {
			String rest = path.substring(base.length());
			while (rest.startsWith("/")) rest = rest.substring(1);
			return FontSourceType.STORAGE.getScheme() + rest;
		}
		return path;
	}

	/**
	 * True for a network resource that is not kept up to date by the update list, so it is read
	 * fresh every time.
	 */
	public boolean isRealTimeResouce(String path) {
		return isHttp(path) && !resourceManager.isResourceAvailable(path);
	}

	/**
	 * True for a network resource that has no local copy yet.
	 */
	public boolean isNetworkDownloadNeeded(String path) {
		if (!isHttp(path)) return false;
		String local = resourceManager.resolveResourcePath(path);
		return !(MOMLMisc.isNotEmpty(local) && new File(local).exists());
	}

	/**
	 * A stream of the resource, or null when it cannot be opened. Local files come back as a
	 * ResourceFile.
	 */
	public InputStream getResource(String path) {
		if (!MOMLMisc.isNotEmpty(path)) return null;
		try {
			String p = calculateResPath(path);
			if (FontSourceType.EMBED.matches(p)) {
				String asset = FontSourceType.EMBED.strip(p);
				while (asset.startsWith("/")) asset = asset.substring(1);
				return momlContext.getMomlView().getContext().getAssets().open(asset);
			}
			if (FontSourceType.STORAGE.matches(p)) {
				return new ResourceFile(convertStoragePathToAbolutePath(p));
			}
			if (FontSourceType.FILE.matches(p)) {
				return new ResourceFile(FontSourceType.FILE.strip(p));
			}
			if (isHttp(p)) {
				HttpURLConnection c = (HttpURLConnection) new URL(p).openConnection();
				c.setConnectTimeout(NETWORK_TIMEOUT_MS);
				c.setReadTimeout(NETWORK_TIMEOUT_MS);
				if (c.getResponseCode() / 100 != 2) {
					c.disconnect();
					return null;
				}
				return c.getInputStream();
			}
			if (p.startsWith("/")) {
				return new ResourceFile(p);
			}
			// a bare relative path is an asset path
			return momlContext.getMomlView().getContext().getAssets().open(p);
		} catch (Exception e) {
			return null;
		}
	}
}
