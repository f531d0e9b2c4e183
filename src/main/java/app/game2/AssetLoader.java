package app.game2;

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

}
