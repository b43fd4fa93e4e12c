/*
 * Shows a splash layout with its own entry animation, then after 2000 ms opens the main screen and
 * finishes itself. onDestroy removes every pending callback, so leaving the splash before the
 * delay also cancels the navigation.
 */
package com.evneria.india.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.evneria.india.R;
import com.evneria.india.navigation.Navigator;

public class SplashActivity extends AppCompatActivity {
    /**
     * Created during construction on the UI thread, so its runnable runs on the main thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        overridePendingTransition(R.anim.splash_scale_in_fade_in, R.anim.splash_stay);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Navigator.navigateToMainScreen(SplashActivity.this, 0);
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
