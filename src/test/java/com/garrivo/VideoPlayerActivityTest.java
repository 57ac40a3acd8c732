/*
 * Drives VideoPlayerActivity through one playback with Robolectric's shadow VideoView. The test
 * checks the URI of the raw video resource and that playback starts. Once the video finishes, the
 * replay and close controls show. Replay hides them and starts the video again, and close finishes
 * the screen.
 */
package com.garrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.VideoView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Test
    public void playsTheVideoThenOffersReplayAndClose() {
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class).setup().get();
        View controls = activity.findViewById(R.id.relativeReplayClose);
        VideoView video = activity.findViewById(R.id.simpleVideoView);
        ShadowVideoView shadowVideo = shadowOf(video);
        assertEquals(View.GONE, controls.getVisibility());
        // The expected URI joins the package name with the numeric id of the raw resource.
        assertEquals("android.resource://com.garrivo/" + R.raw.video, shadowVideo.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowVideo.getCurrentVideoState());

        // Calling the registered completion listener directly stands in for the video reaching its
        // end.
        shadowVideo.getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, controls.getVisibility());
        // Stopping first moves the shadow out of START, so the check after the replay click shows
        // that replay restarted playback.
        video.stopPlayback();
        activity.findViewById(R.id.btnReplay).performClick();
        assertEquals(View.GONE, controls.getVisibility());
        assertEquals(ShadowVideoView.START, shadowVideo.getCurrentVideoState());

        activity.findViewById(R.id.btnClose).performClick();
        assertTrue(activity.isFinishing());
    }
}
