/*
 * Runs a full-screen screen around a JuicePreview view that is driven by the accelerometer.
 * Listening starts in onResume and is dropped in onPause, onBackPressed, onDestroy and
 * finishedDrinking. Each sensor event passes the first reading to the view's move method. The
 * static context field keeps the live instance, so finishedDrinking can open
 * LanguageSelectionActivity and close this one. The two padding methods swap the container's top
 * margin (40 at start, then 0 or 80).
 */
package com.garrivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class MainActivity extends AppCompatActivity implements SensorEventListener {

    private float azimuth;
    private float pitch;

    public static int TIMESTAMP = 50;
    private float roll;

    private long time = 0;
    private float temp = 0.0f;

    /*          SENSOR STUFF     */
    private float[] mGravity;
    private float[] mGeomagnetic;
    private static final float ALPHA = 0.8f;
    /*          SENSOR STUFF     */

    private LinearLayout.LayoutParams layoutParams;


    /**
     * Holds the most recently created instance and is read by finishedDrinking; onDestroy clears
     * it only while it still points at this instance, so a newer instance's reference is kept.
     */
    static Context context;

    int speed = 1;

    JuicePreview beer;
    SharedPreferences prefs;

    private LinearLayout beerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        context = this;
        // The preferences file is named after the package and is private to the app.
        prefs = getSharedPreferences(getPackageName(),MODE_PRIVATE);
        if(getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        // Sets "beer" to true on every creation; commit writes it synchronously before the views
        // are looked up.
        prefs.edit().putBoolean("beer",true).commit();
        beer = findViewById(R.id.beer);
        beerView = findViewById(R.id.beerView);

        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Margins are in pixels, so the container starts 40 px below the top until setPadding or
        // setInitialPadding replaces the params.
        layoutParams.setMargins(0, 40, 0, 0);
        beerView.setLayoutParams(layoutParams);
        beer.setSpeed(speed);
        // The manager is only fetched here; registration waits for onResume, and the other
        // callbacks rely on this having run.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }


    private SensorManager sensorManager;

    @Override
    public void onSensorChanged(SensorEvent event) {
        // With the accelerometer, values[0] is the acceleration along the device's x axis, gravity
        // included, so it is near 0 when the device lies flat and grows as it tilts sideways.
        beer.move(event.values[0]);
        azimuth = event.values[0];
        pitch = event.values[1];
        roll = event.values[2];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    /**
     * Unregisters first so no event reaches move after the switch, then starts the next screen and
     * finishes through the static reference.
     */
    public void finishedDrinking(){
        if(sensorManager!=null){
            sensorManager.unregisterListener(this);
        }
        context.startActivity(new Intent(context, LanguageSelectionActivity.class));
        ((Activity) context).finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Listening stops here too, so no event arrives while the screen closes.
        sensorManager.unregisterListener(this);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits updates to the time the screen is
        // in the foreground; SENSOR_DELAY_GAME gives a fast event rate.
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * Builds fresh params with no margins, so the container fills its parent from the very top.
     */
    public void setPadding(){
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, 0);
        beerView.setLayoutParams(layoutParams);
    }
    /**
     * Same as setPadding but with an 80 px top margin, twice the 40 px set in onCreate.
     */
    public void setInitialPadding(){
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 80, 0, 0);
        beerView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sensorManager.unregisterListener(this);
        if (context == this) {
            context = null;
        }
    }
}
