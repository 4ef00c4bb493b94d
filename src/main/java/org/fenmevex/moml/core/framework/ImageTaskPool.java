/*
 * Singleton work queue shared by a fixed set of LoaderThreads. submit queues a task and wakes
 * waiting threads. take hands out the first pending task whose file path is not already running
 * and moves it to the running list, and finish removes it and wakes waiters again. Pending tasks
 * can be dropped by owner, or by owner and resource path, while running ones are only flagged with
 * cancel. Every list access synchronizes on the pool.
 */
package org.fenmevex.moml.core.framework;

import java.util.ArrayList;
import java.util.Iterator;

public final class ImageTaskPool {
    private static ImageTaskPool instance = null;

    /**
     * Number of loader threads getInstance starts.
     */
    private static int threadCount = 10;
    private ArrayList threads = new ArrayList();
    private ArrayList pendingTasks = new ArrayList();
    private ArrayList runningTasks = new ArrayList();

    private ImageTaskPool() {
    }

    public static ImageTaskPool getInstance() {
        synchronized (ImageTaskPool.class) {
            if (instance == null) {
                instance = new ImageTaskPool();
            }
        }
        synchronized (instance) {
            // Starts threadCount new threads whenever the list is not at full count, for example
            // after stopThreads has emptied it.
            if (instance != null && instance.threads.size() != threadCount) {
                for (int i = 0; i < threadCount; i++) {
                    LoaderThread thread = new LoaderThread(instance);
                    thread.setName("imgCache" + Integer.toString(i));
                    thread.setPriority(Thread.MIN_PRIORITY);
                    thread.start();
                    instance.threads.add(thread);
                }
            }
        }
        return instance;
    }

    private synchronized boolean isLoading(String filePath) {
        boolean isLoading = false;
        Iterator iterator = runningTasks.iterator();
        while (iterator.hasNext()) {
            ImageTaskItem runningTask = (ImageTaskItem) iterator.next();
            if (runningTask.getFilePath().equals(filePath)) {
                isLoading = true;
                break;
            }
        }
        return isLoading;
    }

    private synchronized void cancelByOwner(ImageLoadCallback owner) {
        Iterator iterator = runningTasks.iterator();
        while (iterator.hasNext()) {
            ImageTaskItem runningTask = (ImageTaskItem) iterator.next();
            // Owners of running tasks are compared by identity here, while pending ones are
            // compared with equals.
            if (runningTask.getCache().getCallback() == owner) {
                runningTask.cancel();
            }
        }
    }

    private synchronized void cancelByOwnerAndPath(ImageLoadCallback owner, String filePath) {
        Iterator iterator = runningTasks.iterator();
        while (iterator.hasNext()) {
            ImageTaskItem runningTask = (ImageTaskItem) iterator.next();
            if (runningTask.getCache().getCallback() == owner
                && runningTask.getResPath().equals(filePath)) {
                runningTask.cancel();
            }
        }
    }

    private synchronized void removePendingByOwner(ImageLoadCallback owner) {
        ImageTaskItem task;
        Iterator iterator = pendingTasks.iterator();
        while (iterator.hasNext()) {
            task = (ImageTaskItem) iterator.next();
            if (task.getCache().getCallback().equals(owner)) {
                iterator.remove();
                // Each removed task lowers the busy counter that ImageManager raised before
                // submitting it.
                task.getContext().getBusyCounter().decrease();
            }
        }
    }

    private synchronized void removePendingByOwnerAndPath(ImageLoadCallback owner, String filePath) {
        ImageTaskItem task;
        Iterator iterator = pendingTasks.iterator();
        while (iterator.hasNext()) {
            task = (ImageTaskItem) iterator.next();
            if (task.getCache().getCallback().equals(owner)
                && task.getResPath().equals(filePath)) {
                iterator.remove();
                task.getContext().getBusyCounter().decrease();
            }
        }
    }

    /**
     * Finds the first pending task whose file path no running task shares, or returns -1. Two
     * threads never load the same file at once, yet later tasks for other files can still start.
     */
    private synchronized int findRunnableIndex() {
        int runnableIndex = -1;
        if (pendingTasks.size() <= 0) {
            return runnableIndex;
        }

        int index = 0;
        Iterator iterator = pendingTasks.iterator();
        while (iterator.hasNext()) {
            ImageTaskItem task = (ImageTaskItem) iterator.next();
            if (isLoading(task.getFilePath()) == false) {
                runnableIndex = index;
                break;
            }
            index++;
        }
        return runnableIndex;
    }

    public final synchronized void cancelOwner(ImageLoadCallback owner) {
        removePendingByOwner(owner);
        cancelByOwner(owner);
    }

    public final synchronized void cancelOwnerPath(ImageLoadCallback owner, String filePath) {
        removePendingByOwnerAndPath(owner, filePath);
        cancelByOwnerAndPath(owner, filePath);
    }

    public final synchronized void submit(ImageTaskItem task) {
        pendingTasks.add(task);

        StringBuilder s = new StringBuilder();
        s.append("thread name : ").append(Thread.currentThread().getName());

        notifyAll();
    }

    /**
     * Returns null when nothing is pending or every pending task's file is already running.
     */
    public final synchronized ImageTaskItem take() {
        ImageTaskItem runnableTask = null;
        int runnableIndex = findRunnableIndex();
        if (runnableIndex != -1) {
            runnableTask = (ImageTaskItem) pendingTasks.get(runnableIndex);
            runningTasks.add(runnableTask);
            pendingTasks.remove(runnableIndex);
        } 
        return runnableTask;
    }

    public final synchronized void finish(ImageTaskItem task) {
        runningTasks.remove(task);
        // Wakes threads waiting on the pool, since a pending task for the same file may now be
        // runnable.
        notifyAll();
    }

    /**
     * Interrupts every loader and empties the list, so the next getInstance call starts a new set.
     */
    public final synchronized void stopThreads() {
        Iterator iterator = threads.iterator();
        while (iterator.hasNext()) {
            LoaderThread loader = (LoaderThread) iterator.next();
            loader.interrupt();
            iterator.remove();
        }
    }
}
