/*
 * Plays a video bundled as a raw resource in a full-screen screen that has standard media
 * controls. Playback starts as soon as the screen is created. When the video ends, an overlay with
 * replay and close buttons appears. Replay hides the overlay, reloads the same resource and plays
 * it from the start. Close ends the activity.
 */
package com.garrivo;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

public class VideoPlayerActivity extends AppCompatActivity {

    private VideoView simpleVideoView;
    private MediaController mediaController;
    private ImageView btnReplay, btnClose;
    private RelativeLayout relativeReplayClose;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.video_view);
        if(getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        simpleVideoView = findViewById(R.id.simpleVideoView);
        btnReplay = findViewById(R.id.btnReplay);
        btnClose = findViewById(R.id.btnClose);
        relativeReplayClose = findViewById(R.id.relativeReplayClose);
        // The replay/close overlay stays hidden until the completion listener shows it.
        relativeReplayClose.setVisibility(View.GONE);
        simpleVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video));
        mediaController = new MediaController(this);

        simpleVideoView.setMediaController(mediaController);
        simpleVideoView.start();
        // Runs each time playback reaches the end, including after a replay, so the overlay comes
        // back every time.
        simpleVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                relativeReplayClose.setVisibility(View.VISIBLE);
            }
        });
        btnReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (simpleVideoView != null) {
                    relativeReplayClose.setVisibility(View.GONE);
                    // Setting the URI again reloads the video, so start plays it from the
                    // beginning rather than resuming at the end.
                    simpleVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video));
                    simpleVideoView.start();
                }
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling already closes the activity; finish is called as well.
        super.onBackPressed();
        finish();
    }
}
