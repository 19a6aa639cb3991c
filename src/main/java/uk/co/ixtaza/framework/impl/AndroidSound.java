/*
 * Plays one sample loaded into a shared SoundPool at equal left and right volume; pause and stop
 * act only on the stream the latest play returned.
 */
package uk.co.ixtaza.framework.impl;

import android.media.SoundPool;

import uk.co.ixtaza.framework.Sound;

public class AndroidSound implements Sound
{
    int soundId;
    /** The stream the last play started; pause and stop act on it. */
    int streamId;
    SoundPool soundPool;
    
    public AndroidSound(SoundPool soundPool, int soundId)
    	{
        this.soundId = soundId;
        this.soundPool = soundPool;
    }

    @Override
    public void play(float volume)
    	{
        // After the two volumes come priority 0, no loop and rate 1; each call overwrites
        // streamId, so pause and stop can no longer reach earlier streams.
        streamId = soundPool.play(soundId, volume, volume, 0, 0, 1);
    }

    @Override
    public void pause()
    	{
        soundPool.pause(streamId);
    }
    
    @Override
    public void stop()
    	{
        soundPool.stop(streamId);
    }

    @Override
    public void reset()
    	{
        stop();
    }

    @Override
    public void dispose()
    	{
        // Unloads only this sample; the pool itself stays in use.
        soundPool.unload(soundId);
    }
}
