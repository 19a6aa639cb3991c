/*
 * Creates music and sound objects from asset files. Music gets its own file descriptor, while
 * every sound loads into one shared SoundPool that dispose releases.
 */
package uk.co.ixtaza.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import java.io.IOException;

import uk.co.ixtaza.framework.Audio;
import uk.co.ixtaza.framework.Music;
import uk.co.ixtaza.framework.Sound;

public class AndroidAudio implements Audio {
	AssetManager assets;
	SoundPool soundPool;
	
	public AndroidAudio(Activity activity) 
	{
		activity.setVolumeControlStream(android.media.AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		// Up to 20 sounds play at once on the music stream, which the volume keys also control.
		this.soundPool = new SoundPool(20, android.media.AudioManager.STREAM_MUSIC, 0);
	}
	
	@Override
	public Music createMusic(String filename) 
	{
		try {
			AssetFileDescriptor assetDescriptor = assets.openFd(filename);
			return new AndroidMusic(assetDescriptor);
		} catch (IOException e) {
			// A missing or unreadable asset becomes an unchecked RuntimeException that carries
			// only the file name.
			throw new RuntimeException("Couldn't load music '" + filename + "'");
		}
	}

	@Override
	public Sound createSound(String filename) 
	{
		try {
			AssetFileDescriptor assetDescriptor = assets.openFd(filename);
			int soundID = soundPool.load(assetDescriptor, 0);
			return new AndroidSound(soundPool, soundID);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + filename + "'");
		}
	}
	@Override
	public void dispose()
	{
		this.soundPool.release();
		// After dispose the pool is null, so createSound must not be called again.
		soundPool = null;
	}
}
