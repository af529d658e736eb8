/*
 * Bare service: onCreate does nothing and onBind returns null, so clients cannot bind to it.
 */
package cn.edu.vellelor.utils.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BaseService extends Service {

    @Override
    public void onCreate() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
