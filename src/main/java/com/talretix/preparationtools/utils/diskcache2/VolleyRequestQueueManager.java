/*
 * Holds one RequestQueue built in the class's static initializer from MyApplication.getInstance(),
 * so the first access to the class builds and starts the queue.
 */
package com.talretix.preparationtools.utils.diskcache2;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.talretix.preparationtools.application.MyApplication;

/**
 * The application's one Volley request queue, created on first use with the application context
 * (so MyApplication must have been created).
 */
public class VolleyRequestQueueManager {

    public static RequestQueue mRequestQueue = Volley.newRequestQueue(MyApplication.getInstance());
}
