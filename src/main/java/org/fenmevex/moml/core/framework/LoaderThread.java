package org.fenmevex.moml.core.framework;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.MemoryFile;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.fenmevex.moml.framework.pub.core.MOMLContext;

/**
 * A worker of the ImageTaskPool: takes image tasks (network files), decodes them off the UI
 * thread and posts the bitmaps back. Also holds the shared decoding helpers.
 */
public final class LoaderThread extends Thread {

	/** Keep released bitmaps in ashmem memory files instead of cache files. */
	public static boolean useMemoryFile = false;

	private final ImageTaskPool pool;

	public LoaderThread(ImageTaskPool pool) {
		this.pool = pool;
		setDaemon(true);
	}

	@Override
	public void run() {
		while (!isInterrupted()) {
			ImageTaskItem task;
			synchronized (pool) {
				task = pool.take();
				if (task == null) {
					try {
						pool.wait();
					} catch (InterruptedException e) {
						return;
					}
					continue;
				}
			}
			try {
				if (!task.isCancelled()) {
					ImageHolder holder = ImageManager.getInstance().getBitmapHolder(task);
					Bitmap bitmap = loadScaledBitmap(task.getContext(), task.getResPath(), task.getWidth(), task.getHeight(), null);
					if (!task.isCancelled() && bitmap != null) {
						ImageManager.postBitmap(task, holder, bitmap);
					}
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			} finally {
				pool.finish(task);
				task.getContext().getBusyCounter().decrease();
			}
		}
	}

	/**
	 * Decodes the resource at path, scaled down by a power of two while it stays at least
	 * width x height (0 means any). maxSize, when given, receives the decoded size. Null when
	 * the resource cannot be read or decoded.
	 */
	public static Bitmap loadScaledBitmap(MOMLContext context, String path, int width, int height, int[] maxSize) {
		InputStream in = context.getResFileManager().getResource(path);
		if (in == null) return null;
		try {
			MarkSupportStream ms = new MarkSupportStream(in);
			ms.mark(MarkSupportStream.MARK_LIMIT);
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(ms, null, bounds);
			int sample = 1;
			if (width > 0 && height > 0 && bounds.outWidth > 0 && bounds.outHeight > 0) {
				while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
					sample *= 2;
				}
			}
			InputStream second;
			try {
				ms.reset();
				second = ms;
			} catch (IOException e) {
				ms.close();
				second = context.getResFileManager().getResource(path);
				if (second == null) return null;
			}
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inSampleSize = sample;
			Bitmap bmp = BitmapFactory.decodeStream(second, null, opts);
			if (bmp != null && maxSize != null && maxSize.length >= 2) {
				maxSize[0] = bmp.getWidth();
				maxSize[1] = bmp.getHeight();
			}
			second.close();
			return bmp;
		} catch (Exception e) {
			return null;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				// nothing to do
			}
		}
	}

	/**
	 * Stores the bitmap's pixels in a memory file named after path; null when that fails.
	 */
	public static MemoryFile writeMemoryFile(Bitmap bitmap, String path, int width, int height) {
		try {
			int bytes = bitmap.getRowBytes() * bitmap.getHeight();
			ByteBuffer buf = ByteBuffer.allocate(bytes);
			bitmap.copyPixelsToBuffer(buf);
			MemoryFile mf = new MemoryFile(path, bytes);
			mf.writeBytes(buf.array(), 0, 0, bytes);
			return mf;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Reads back an ARGB_8888 bitmap of size[0] x size[1] written by writeMemoryFile; null when
	 * that fails.
	 */
	public static Bitmap readMemoryFile(MemoryFile file, int[] size) {
		try {
			int bytes = size[0] * size[1] * 4;
			byte[] data = new byte[bytes];
			file.readBytes(data, 0, 0, bytes);
			Bitmap bmp = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
			bmp.copyPixelsFromBuffer(ByteBuffer.wrap(data));
			return bmp;
		} catch (Exception e) {
			return null;
		}
	}
}
