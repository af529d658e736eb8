/*
 * Stand-in for TakePhoto 4 (com.jph.takephoto, not served): an activity that takes images through
 * its TakePhoto and hears the outcome in takeSuccess, takeFail and takeCancel.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;

import com.jph.takephoto.model.TResult;

public class TakePhotoActivity extends Activity {

    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Nothing is kept across recreation; TakePhoto's activity hands its saved state to
            // TakePhoto.
            takePhoto = new TakePhotoImpl(this);
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    public void takeSuccess(TResult result) {
    }

    public void takeFail(TResult result, String msg) {
    }

    public void takeCancel() {
    }
}
