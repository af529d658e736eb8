/*
 * Base class for the app's activities: an AppCompatActivity whose onCreate only hands the saved
 * state up to the superclass.
 */
package com.cyrifen.logodesign.tuyaui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class AppBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle
                                    savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
