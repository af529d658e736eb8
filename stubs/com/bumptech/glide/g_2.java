/*
 * Stand-in for the short names that a minified Glide build gave the app's calls
 * (com.bumptech.glide.g_2): each hands on to the real Glide 4.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

public class g_2 {

    private final Glide glide;

    private g_2(Glide glide) {
        this.glide = glide;
    }

    /** Glide itself. */
    public static g_2 a(Context context) {
        return new g_2(Glide.get(context));
    }

    /** Requests bound to an activity's life. */
    public static Requests a(Activity activity) {
        return new Requests(Glide.with(activity));
    }

    /** Requests bound to the application's life. */
    public static Requests b(Context context) {
        return new Requests(Glide.with(context));
    }

    /** Clears the memory cache. */
    public void i() {
        glide.clearMemory();
    }

    public static class Requests {
        private final RequestManager manager;

        Requests(RequestManager manager) {
            this.manager = manager;
        }

        public Request a(int resourceId) {
            return new Request(manager.load(resourceId));
        }

        public Request a(String pathOrUrl) {
            return new Request(manager.load(pathOrUrl));
        }
    }

    public static class Request {
        private RequestBuilder<?> builder;

        Request(RequestBuilder<?> builder) {
            this.builder = builder;
        }

        /** Skip the memory cache. */
        public Request a(boolean skipMemoryCache) {
            builder = builder.skipMemoryCache(skipMemoryCache);
            return this;
        }

        /** The image shown while loading and when loading fails. */
        public Request a(int placeholder) {
            builder = builder.placeholder(placeholder).error(placeholder);
            return this;
        }

        public Request h() {
            builder = builder.centerCrop();
            return this;
        }

        public void a(ImageView view) {
            builder.into(view);
        }
    }
}
