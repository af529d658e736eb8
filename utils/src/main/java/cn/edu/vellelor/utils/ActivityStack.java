/*
 * Collects activities in one static list so they can all be finished together. addActivity
 * appends, keeping duplicates and ones already finishing, and holds each until finishAll.
 * finishAll finishes every one not yet finishing, then empties the list so later calls start
 * afresh.
 */
package cn.edu.vellelor.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的Activity，需要时一次性全部结束
 */
public class ActivityStack {

    private static List<Activity> activities = new ArrayList<Activity>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
