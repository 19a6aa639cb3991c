/*
 * Plays one music asset through an Android MediaPlayer that the constructor prepares
 * synchronously. The prepared flag, guarded by the object's monitor, records whether the player
 * can start directly. stop and playback completion clear it; play then prepares again and seeks to
 * zero, and onSeekComplete starts playback once the seek finishes. After stop the player must be
 * prepared again before start is allowed. dispose releases the player and nulls it, so it must be
 * the last call made.
 */
package uk.co.ixtaza.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import uk.co.ixtaza.framework.Music;

public class AndroidMusic implements MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener, Music
{
    /**
     * True while start may be called directly; false after stop or completion, which makes the
     * next play re-prepare first.
     */
    boolean prepared = false;
    MediaPlayer player;
    
    public AndroidMusic(AssetFileDescriptor assetDescriptor)
    	{
        player = new MediaPlayer();
        try
        {
            // The descriptor's offset and length pick out just this asset within the underlying
            // file.
            player.setDataSource(assetDescriptor.getFileDescriptor(), 
                    assetDescriptor.getStartOffset(), 
                    assetDescriptor.getLength());
            player.prepare();
            prepared = true;
            player.setOnCompletionListener(this);
            player.setOnSeekCompleteListener(this);
        } 
        catch (Exception e)
        {
            // Releasing frees the native player before any load or prepare failure is turned into
            // an unchecked exception.
            player.release();
            throw new RuntimeException("Couldn't load music");
        }
    }

    @Override
    public void dispose()
    	{
        if (player.isPlaying())
            player.stop();
        player.release();
        // Any later call on this object then throws NullPointerException.
        player = null;
    }

    @Override
    public boolean isPlaying()
    	{
        return player.isPlaying();
    }

    @Override
    public void pause()
    	{
        if (player.isPlaying())
            player.pause();
    }

    @Override
    public void play()
    	{
        boolean prep = false;
        
        if (player.isPlaying())
            return;

        try
        {
            synchronized (this) {
                // On this path playback starts later in onSeekComplete, once the seek to zero has
                // finished, rather than here.
                if (!prepared)
                    {
                    // prepare again after a stop or completion
                    player.prepare();
                    prep = true;
                    prepared = true;
                    }
                if (prep)
                    player.seekTo( 0 );
                else
                    player.start();
                }

        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void setLooping(boolean isLooping)
    	{
        player.setLooping(isLooping);
    }

    @Override
    public void stop()
    	{
        player.stop();
        
        synchronized (this)
        	{
            // Cleared under the lock so the next play sees it and prepares again.
            prepared  = false;
            }
    }

    /** Stops playback; the next play starts from the beginning. */
    @Override
    public void reset()
    	{
        stop();
    }

    @Override
    public void onCompletion(MediaPlayer player)
    	{
    	synchronized (this) {
    	    // After completion the next play also re-prepares and seeks back to the start.
    	    prepared  = false;
            }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp)
    	{
        try {
	        synchronized (this) {
    		    // Starts only if still prepared, so a stop that lands between the seek and its
    		    // completion keeps the player stopped.
    		    if (prepared)
                        mp.start();
                    }
	        } 
	    catch (IllegalStateException e) {
	        e.printStackTrace();
	        }
    }
}
