package app.game2;

import android.content.res.AssetManager;

import com.bradetro.dragonball.MainActivity;

import java.io.IOException;
import java.io.InputStream;

import app.game.AppHelpers;
import app.game.GameHelper;
import app.game.PlatformHelpers;

public class AssetLoader {

	public static InputStream openStream(String address)
	{
		// Returns null when the asset cannot be opened; the error is logged, not thrown.
		InputStream stream = null;
		
		try
		{
			stream = Bridge.openAsset(PlatformHelpers.getAssetManager(), AppHelpers.getAssetPath(address));
		}
		catch (IOException ex) { GameHelper.logError(ex); }
		
		return stream;
	}

	/** Hands the loader the application's asset manager, which openStream reads from. */
	public static void init(AssetManager manager)
	{
		MainActivity.assets = manager;
	}

	/** The entry for path from entries, opened and recorded there on first use; null when the asset cannot be opened. */
	public static AssetEntry load(String path, EntryMap entries)
	{
		AssetEntry entry = (AssetEntry) entries.get(path);
		if (entry == null)
		{
			InputStream stream = openStream(path);
			if (stream == null) return null;
			try { stream.close(); } catch (IOException ex) { GameHelper.logError(ex); }
			entry = new AssetEntry();
			entries.put(path, entry);
		}
		return entry;
	}

	public static int loadSound(int index, String filename) { return SoundManager2.load(index, filename); }

}
