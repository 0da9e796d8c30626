package me.garsavio.Common.Activities.AskDoctor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.AudioManager;

/**
 * Routes voice playback by the proximity sensor: held to the ear it goes to the earpiece, away
 * from it back to the speaker.
 */
final class ProximityEventListener implements SensorEventListener {
    final MineProblemDetailActivity361 activity;

    ProximityEventListener(final MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onSensorChanged(final SensorEvent event) {
        // values[0] is a distance in cm; many sensors report only 0 or their maximum range, so
        // anything below the maximum counts as near.
        float distance = event.values[0];
        if (distance < this.activity.proximitySensor.getMaximumRange()) {
            // The speakerphone goes off and in-call mode comes on, which sends playback to the
            // earpiece.
            this.activity.audioManager.setSpeakerphoneOn(false);
            this.activity.audioManager.setMode(AudioManager.MODE_IN_CALL);
        } else {
            this.activity.audioManager.setMode(AudioManager.MODE_NORMAL);
            this.activity.audioManager.setSpeakerphoneOn(true);
        }
    }

    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }
}
