package org.fenmevex.moml.core.framework;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * Keeps an application's downloaded resources up to date before it starts.
 *
 * With an update url the start goes: read the server list and the local list of resource files
 * (AppStartHandler); without a local list the application is installed from the server list;
 * otherwise the lists are compared and, after the user agrees, changed files are downloaded
 * (getResources, ResultHandler). Then the listener is told and the start goes on. Without an
 * update url nothing of this runs and the start goes on at once.
 */
public class FrameworkCore {

	/**
	 * Told when a download round has finished.
	 */
	public interface CompletionListener {
		void onComplete();
	}

	/**
	 * Where the update lists and downloaded files are kept, under the application's data path.
	 */
	public final class ResVersionInfo {
		public String getVersionDir() {
			return folder("version");
		}

		public String getResourceDir() {
			return folder("res");
		}

		public String getCachePath() {
			return folder("cache");
		}

		public String getTempDir() {
			return folder("temp");
		}

		public String getMobileVersionFileName() {
			return "mobile_version.xml";
		}

		public String getServerVersionFileName() {
			return "server_version.xml";
		}

		public String getMobileVersionFilePath() {
			return getVersionDir() + getMobileVersionFileName();
		}

		public String getServerVersionFilePath() {
			return getVersionDir() + getServerVersionFileName();
		}
	}

	protected final MOMLContext momlContext;
	public ResVersionInfo resVersionInfo = new ResVersionInfo();
	public ResourceVersionManager resourceManager;
	public Handler startAppHandler;
	public CompletionListener completionListener;
	private UpdateCompleteListener updateListener;
	private boolean appInfoReady;
	private boolean updating;

	public FrameworkCore(MOMLContext momlContext) {
		this.momlContext = momlContext;
		this.resourceManager = new ResourceVersionManager(momlContext);
		this.startAppHandler = new AppStartHandler(this);
	}

	/**
	 * The folder name under the application's data path, with a trailing '/'; made if missing.
	 */
	String folder(String name) {
		String base = momlContext.getApplicationInfo() != null ? momlContext.getApplicationInfo().getDataPath() : null;
		if (base == null) base = momlContext.getMomlView().getContext().getFilesDir().getAbsolutePath();
		File dir = new File(base, name);
		if (!dir.exists()) dir.mkdirs();
		return dir.getAbsolutePath() + "/";
	}

	public boolean isAppInfoReady() {
		return appInfoReady;
	}

	public void setIsAppInfoReady(boolean ready) {
		appInfoReady = ready;
	}

	public boolean isUpdating() {
		return updating;
	}

	public void setIsUpdating(boolean updating) {
		this.updating = updating;
	}

	public void setListener(UpdateCompleteListener listener) {
		updateListener = listener;
	}

	/**
	 * Starts the update: the lists are read on the handler.
	 */
	public void startMOMLResFileManager() {
		setIsUpdating(true);
		startAppHandler.sendEmptyMessage(1);
	}

	/**
	 * Removes files left in the temporary download folder.
	 */
	public void deleteTempFolder() {
		File dir = new File(resVersionInfo.getTempDir());
		FileUtil.deleteDirectory(dir.getAbsolutePath());
	}

	/**
	 * No local list yet: every file of the server list is to be fetched.
	 */
	public void installApplication() {
		resourceManager.updateAllVersionInfo();
		continueStartup();
	}

	/**
	 * Asks before downloading changed files; with nothing to fetch the application starts.
	 */
	public void continueStartup() {
		ArrayList paths = new ArrayList();
		resourceManager.getAllResourcePaths(paths);
		ArrayList needed = new ArrayList();
		for (int i = 0; i < paths.size(); i++) {
			String p = (String) paths.get(i);
			if (resourceManager.needsUpdate(p)) needed.add(p);
		}
		if (needed.isEmpty()) {
			startApplication();
			return;
		}
		pendingPaths = needed;
		Context ctx = momlContext.getMomlView().getContext();
		try {
			new AlertDialog.Builder(ctx).setTitle(momlContext.getResourceString("org_fenmevex_moml_framework_update_title", "Update"))
					.setMessage(momlContext.getResourceString("org_fenmevex_moml_framework_update_msg", "New content is available. Download it now?"))
					.setPositiveButton(android.R.string.ok, new UpdateDialogClickListener(this))
					.setNegativeButton(android.R.string.cancel, new UpdateDialogClickListener(this)).show();
		} catch (RuntimeException e) {
			confirmAllUpdateDialog();
		}
	}

	private ArrayList pendingPaths;

	/**
	 * The user agreed: the changed files are downloaded, then the application starts.
	 */
	public void confirmAllUpdateDialog() {
		ArrayList paths = pendingPaths == null ? new ArrayList() : pendingPaths;
		pendingPaths = null;
		if (paths.isEmpty()) {
			startApplication();
			return;
		}
		completionListener = new CompletionListener() {
			@Override
			public void onComplete() {
				startApplication();
			}
		};
		getResources(new ResultHandler(this), paths);
	}

	/**
	 * Downloads paths; the handler hears 34 when all are done.
	 */
	public void getResources(Handler handler, ArrayList paths) {
		ResourceConnector connector = new ResourceConnector(momlContext, 0, paths, handler);
		connector.start();
	}

	/**
	 * Ends the update and lets the start go on.
	 */
	public void startApplication() {
		setIsUpdating(false);
		if (updateListener != null) {
			UpdateCompleteListener l = updateListener;
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					l.onUpdateFinished();
				}
			});
		}
	}

	/**
	 * Saves the local list after a download round.
	 */
	public static void saveVersionInfo(FrameworkCore core) {
		core.resourceManager.saveVersionInfo();
	}

	/**
	 * Opens prefix + name + suffix as a resource; null when it cannot be opened.
	 */
	public InputStream openResourceStream(String prefix, String name, String suffix) {
		String path = (prefix == null ? "" : prefix) + (name == null ? "" : name) + (suffix == null ? "" : suffix);
		if (!MOMLMisc.isNotEmpty(path)) return null;
		try {
			return new ResourceInputStream(path);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * A producer of fresh streams of one resource.
	 */
	public Producer streamProducer(String prefix, String name, String suffix) {
		return new FileStreamProducer(this, prefix, name, suffix);
	}
}
