/*
 * Saves and loads byte data through the activity's file streams under names built from the
 * caller's name plus a decoded suffix, and wraps a separate path-based byte store for single
 * bytes, text and a flag. Every literal, including suffixes, charset names, the flag path and log
 * messages, is decoded from one shared short table obtained through getEncodedTable. When
 * AppHelpers.trialLocked() is above zero that accessor hands back null instead of the table. Most
 * methods catch their own exceptions and return null or log, but writeFlag and listFiles do not.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.MainActivity;

import app.core.Helpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import app.game.ArrayUtil;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameHelper;

public class FileStore
{
	// encoded string data, decoded by offset, length and key
	private static final short[] encodedTable = {1209, 1195, 1212, 1199, 1258, 1208, 1191, 1209, 1258, 1046, 1034, 1047, 1034,
			1043, 2341, 2350, 2407, 2347, 2344, 2350, 2407, 1397, 1385, 1396, 1385, 1392, 2939, 2938, 2920, 2819, 2838,
			1482, 1483, 1497, 1458, 1447, 3047, 3067, 3040, 3065, 1407, 1392, 1401, 1405, 1390, 1340, 1405, 1392, 1392,
			1617, 1628, 1607, 1557, 1625, 1616, 1627, 1601, 1544, 1557, 3323, 3318, 3309, 3263, 3313, 3326, 3314, 3322,
			3263, 3234, 3263, 1357, 1352, 1289, 1361, 1350, 1352};

	/**
	 * Logs the name, opens the output with mode 0 and writes all of data; if opening or writing
	 * throws, the catch logs the exception and closes the stream only when it was opened.
	 */
	public final static void saveBytes(String name, byte[] data) {
		
		StringBuilder builder = new StringBuilder();
		CallDispatcher.append(builder, GameHelper.decodeText(getEncodedTable(),0,9,1226));
		CallDispatcher.append(builder, name);
		GameHelper.log(IoUtil.buildString(builder));
		FileOutputStream fileos = null;
		try {
			MainActivity activity = CallDispatcher.getActivity();
			StringBuilder fileName = new StringBuilder();
			CallDispatcher.append(fileName, name);
			// readBytes decodes its suffix from a different slice (offset 21 instead of 9), so a
			// saved file reads back only if both slices decode to the same text.
			CallDispatcher.append(fileName, ArrayUtil.decodeString(getEncodedTable(),9,5,1060));
			fileos = LoadDecoder.openOutput(activity, IoUtil.buildString(fileName), 0);
			LoadDecoder.write(fileos, data);					
			ArrayUtil.close(fileos);
		} catch (Exception e) {
			
			StringBuilder message = new StringBuilder();
			CallDispatcher.append(message, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getEncodedTable(),14,7,2375));
			Helpers.append(message, e);
			GameHelper.log(IoUtil.buildString(message));
			if (fileos != null) {
				ArrayUtil.close(fileos);
			}
		}
	
	}
			
			/**
			 * Each decode call in this class takes its table from here, so they all receive null
			 * while the trial check returns a positive value.
			 */
			public static short[] getEncodedTable() {
				return AppHelpers.trialLocked() <= 0 ? encodedTable : null;
			}
			public static void writeByte(String path, int val)
			{
				// The cast keeps only the low 8 bits, so 300 is stored as 44.
				byte[] b = new  byte[]{(byte)val};
				try {
					com.bradetro.dragonball.GameHelper.writeBytes(path,b);
				}
				catch(Exception e)
				{
					//not important
				}
			}
			
			
			 public static void deleteFile(String name)
			 {
			 	try{
			 	// The name is used as a path as given, without the suffix that saveBytes adds.
			 	java.io.File file = new File(name);
			 	IoUtil.delete(file);
			 	}
			 	catch(Exception ex)
			 	{
			 		//not important
			 	}
			 }
		public final static  byte[] readBytes(String path)
		{
				byte[] bytes = null;
				FileInputStream fileis = null;
				try
				{
					
					MainActivity activity = CallDispatcher.getActivity();
					StringBuilder fileName = new StringBuilder();
					CallDispatcher.append(fileName, path);
					CallDispatcher.append(fileName, ArrayUtil.decodeString(getEncodedTable(),21,5,1351));
					fileis = CallDispatcher.openInput(activity, IoUtil.buildString(fileName));
					
					
					ByteArrayOutputStream bais = new ByteArrayOutputStream();
					byte[] buffer = new byte[1024];
					 
					int read = 0;
					// Only the count returned by each read is copied, so a final partial chunk
					// adds no padding bytes.
					while ((read = CallDispatcher.read(fileis, buffer)) != -1) {
					
						GameUtils.write(bais, buffer, 0, read);
					
						  
					}			
					
					bytes =  LoadDecoder.toByteArray(bais);
					
					GameHelper.close(fileis);
					
					
				
				}
				catch(Exception e)
				{
					// Any failure, including a missing file, discards partly read data and yields
					// null.
					bytes = null;
					if (fileis != null) {
						GameHelper.close(fileis);
					}
				}
					return bytes;
			}
			 public static int readFirstByte(String path)
			 {
			 	byte[] bytes = com.bradetro.dragonball.GameHelper.loadBytes(path);
			 	// Bytes are signed, so a stored 200 comes back as -56, while missing data gives
			 	// -1.
			 	return bytes == null ? -1 : bytes[0];
			 	
			 }
			 public static String readText(String path)
			 {
			 
			 	byte[] bytes = com.bradetro.dragonball.GameHelper.loadBytes(path);
			 	String text;
			 	if (bytes == null)
			 	{
			 		text = null;
			 	}
			 	else
			 	{
			 		try {
			 			// The charset name is decoded from the table; if building the string
			 			// throws, the platform default charset is used.
			 			text = new String(bytes, GameHelper.decodeText(getEncodedTable(),26,5,2862));
			 		} catch (Exception e) {
			 			text = new String(bytes);
			 		}
			 	}
			 	return text;
			 	
			 }
			 public static void writeText(String path, String s)
			 {
			 	
					try {
						
						// On any failure the exception is logged and nothing is written.
						byte[] bytesToWrite =   ArrayUtil.getBytesWithFallback(s,
										GameHelper.decodeText(getEncodedTable(),31,5,1439));
							
						com.bradetro.dragonball.GameHelper.writeBytes(path,bytesToWrite);
					} catch (Exception e) {
						GameHelper.logError(e);
					}
				
			 }
			
			 public static void writeFlag(String typeName)
			 {
			 	
			 	// Nothing here catches exceptions, so a write failure reaches the caller.
			 	String path = GameUtils.decode(getEncodedTable(),36,4,2985);
			 	com.bradetro.dragonball.GameHelper.writeBytes(path,com.bradetro.dragonball.GameHelper.toBytes(typeName));
			 }
			 
			 
			 // logs and deletes every file in the storage root
			 public static void listFiles()
			 {
			 
			 	GameHelper.log(GameHelper.decodeText(getEncodedTable(),40,9,1308));
			 	File dir = CallDispatcher.toFile(StorageUtil.rootPath());
			 	File[] fileArray = LoadApp.getFiles(dir);
			 	StringBuilder builder = new StringBuilder();
			 	CallDispatcher.append(builder, ArrayUtil.decodeString(getEncodedTable(),49,10,1589));
			 	// The count is logged once, before any file is deleted.
			 	StorageUtil.append(builder, fileArray.length);
			 	GameHelper.log(IoUtil.buildString(builder));
			 	for(int i=0; i < fileArray.length; i++)
			 	{
			 		StringBuilder line = new StringBuilder();
			 		CallDispatcher.append(line, CallDispatcher.decode(getEncodedTable(),59,11,3231));
			 		CallDispatcher.append(line, GameUtils.fileName(fileArray[i]));
			 		GameHelper.log(IoUtil.buildString(line));
			 		String path = GameUtils.fileName(fileArray[i]);
			 		// Deletion rebuilds the path from the root and the file's name rather than
			 		// reusing the listed File.
			 		IoUtil.delete(GameHelper.file(StorageUtil.rootPath(),path));	
			 		GameHelper.log( CallDispatcher.decode(getEncodedTable(),70,6,1321));
			 	}
			 }
}
