/*
 * Keeps a process-wide list of UpdateWatchListener objects and broadcasts to them. notifyUpdate
 * calls update and then updateCount(position) on each listener, in registration order. The list is
 * a static, unsynchronized ArrayList, so registering and notifying belong on one thread.
 */
package com.talretix.preparationtools.mvp.presenters;

import java.util.ArrayList;
import java.util.List;

public class WatchListener {
    /**
     * Adding the same listener twice means it is notified twice; removeListener deletes only the
     * first occurrence.
     */
    private static List<UpdateWatchListener> data = new ArrayList<>();
    private static WatchListener instance = null;


    // 将构造方法私有化,并在内部实例化一个唯一实例
    private WatchListener() {
    }

    /**
     * Lazy double-checked creation. The instance holds no state of its own, since the list is
     * static.
     */
    public static WatchListener getInstance() {
        if (instance == null) {
            synchronized (WatchListener.class) {
                if (instance == null) {
                    instance = new WatchListener();
                }
            }
        }
        return instance;

    }

    public void addListener(UpdateWatchListener listener) {
        data.add(listener);
    }

    public void removeListener(UpdateWatchListener listener) {
        data.remove(listener);
    }

    public void notifyUpdate(int position) {
        // The index loop re-reads size on each pass. If a listener removes itself during update,
        // the next listener shifts into its index and is skipped.
        for (int i = 0; i < data.size(); i++) {
            UpdateWatchListener updateWatchListener = data.get(i);
            updateWatchListener.update();
            updateWatchListener.updateCount(position);
        }
    }


    //定义一个监听对象
    public interface UpdateWatchListener {
        void update();
        void updateCount(int position);
    }
}
