/*
 * Caches PrintJob entries in EntryMap instances under keyPrefix plus a caller key, and stores
 * entries as records whose first byte is a type and whose remaining bytes are the payload.
 * loadEntry finds or creates an entry, stamps its access time in seconds and runs a countdown for
 * entries without data. purgeExpired removes entries by that timestamp. saveBytes and
 * readStoredEntry write and read records at the same path under the root directory, and saveNamed
 * and readInt keep numbers as text in those records.
 */
package app.game2;

import app.core.Helpers;

import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.GameHelper;
import app.game.GameUtils;
import app.game.PlatformHelpers;

import com.bradetro.dragonball.StorageHelper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;

public class CacheStore {
   private static final short[] encoded = {2545, 2489, 2512, 2548, 2558, 2523, 2528, 2519, 2552, 2548, 2556, 2578, 2614,
         2620, 2585, 2594, 2581, 2618, 2614, 2622, 2564, 828, 823, 826, 828, 820, 795, 826, 819, 791, 830, 812, 823,
         2110, 2074, 2064, 2101, 2062, 2105, 2070, 2074, 2066, 2088, 2098, 2053, 2053, 2066, 2066};
   /**
    * Built once when the class loads and shared by every caller; saveValue writes into it.
    */
   public static EntryMap defaultMap = new EntryMap(ParcelHelpers.decodeChars(shortsIfReady(), 0, 11, 2457));

   /**
    * On a miss, the new entry copies data and type from ProxyHelper.findEntry when one exists and
    * is put into the map, so a second call with the same key returns the same object.
    */
   public static PrintJob loadEntry(String key, EntryMap map) {
      StringBuilder builder = new StringBuilder();
      CallDispatcher.appendPart(builder, GameHelper.keyPrefix());
      CallDispatcher.appendPart(builder, key);
      PrintJob entry = (PrintJob)Helpers.lookup(map, Bridge.buildString(builder));
      if (entry == null) {
         entry = new PrintJob();
         PrintJob stored = ProxyHelper.findEntry(key);
         if (stored != null) {
            entry.data = PlatformHelpers.getData(stored);
            entry.state = (byte)ParcelHelpers.getType(stored);
         }

         StringBuilder entryKey = new StringBuilder();
         CallDispatcher.appendPart(entryKey, GameHelper.keyPrefix());
         CallDispatcher.appendPart(entryKey, key);
         AppHelpers.putEntry(map, Bridge.buildString(entryKey), entry);
      }

      // Whole seconds, the unit purgeExpired compares against.
      entry.timestamp = GameHelper.nowMillis() / 1000L;
      // an entry without data counts down; once it runs out the cached file is dropped and the count restarts
      if (PlatformHelpers.getData(entry) == null
            && (entry.ttl = CallDispatcher.countTtl(entry) - 1) <= 0) {
         GameHelper.deleteEntry(Helpers.cacheDir(), key);
         entry.ttl = 200;
      }

      return entry;
   }

   /**
    * Record layout: byte 0 is the type, then each payload byte, so type 0 with 3 bytes yields a
    * 4-byte record; a null data array throws inside the try and is only logged.
    */
   public static void saveBytes(String key, byte type, byte[] data) {
      StringBuilder builder = new StringBuilder();
      AccessHelpers.appendPath(builder, GameUtils.rootDir());
      CallDispatcher.appendPart(builder, StorageHelper.decodeString(shortsIfReady(), 11, 10, 2651));
      CallDispatcher.appendPart(builder, key);
      String path = Bridge.buildString(builder);
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);

      try {
         Helpers.writeByte(out, type);

         for(int index = 0; index < data.length; ++index) {
            Helpers.writeByte(out, data[index]);
         }

         StorageHelper.storeBytes(path, ParcelHelpers.toBytes(bytes));
         CallDispatcher.closeStream(out);
      } catch (Exception e) {
         GameHelper.logError(e);
      }

   }

   /**
    * Replaces any entry already stored under the same prefixed key.
    */
   public static void saveValue(String key, BitmapWrapper value, byte type) {
      // The entry goes into the shared defaultMap, where later lookups can find it.
      EntryMap map = defaultMap;
      StringBuilder builder = new StringBuilder();
      CallDispatcher.appendPart(builder, GameHelper.keyPrefix());
      CallDispatcher.appendPart(builder, key);
      AppHelpers.putEntry(map, Bridge.buildString(builder), new PrintJob(value, type));
   }

   /**
    * Keys are gathered first and removed afterwards, so the map is not changed while it is being
    * enumerated.
    */
   public static void purgeExpired(EntryMap map, int minutes, boolean flag) {
      ItemList expired = new ItemList(Helpers.decodeText(shortsIfReady(), 21, 12, 863));
      Enumeration keys = GameHelper.keysOf(map);

      while(ProxyHelper.hasMore(keys)) {
         String key = (String)Helpers.nextElement(keys);
         PrintJob entry = (PrintJob)Helpers.lookup(map, key);
         // Strictly greater than: with minutes 5 the limit is 300 seconds, so an entry stamped 301
         // seconds ago is removed and one stamped 300 seconds ago stays.
         if (GameHelper.nowMillis() / 1000L - GameUtils.timestampOf(entry) > minutes * 60) {
            StorageHelper.addKey(expired, key);
         }
      }

      for(int index = 0; index < AppHelpers.sizeOf(expired); ++index) {
         CallDispatcher.removeEntry(map, (String)AccessHelpers.getKeyAt(expired, index));
      }

   }

   /**
    * Reads the path saveBytes writes; returns null when nothing is stored.
    */
   public static PrintJob readStoredEntry(String key) {
      PrintJob result = null;
      StringBuilder builder = new StringBuilder();
      AccessHelpers.appendPath(builder, GameUtils.rootDir());
      CallDispatcher.appendPart(builder, StorageHelper.decodeString(shortsIfReady(), 11, 10, 2651));
      CallDispatcher.appendPart(builder, key);
      byte[] stored = StorageHelper.loadBytes(Bridge.buildString(builder));
      if (stored != null) {
         try {
            PrintJob entry = new PrintJob();
            // An empty record throws here; the catch leaves result null.
            entry.state = stored[0];
            entry.data = AppHelpers.copyRange(stored, 1, stored.length - 1);
            result = entry;
         } catch (Exception e) {
            // malformed data is treated as missing
         }
      }

      return result;
   }

   /** Stores value as text under key, in the record layout readStoredEntry reads back. */
   public static void saveNamed(String key, String value) {
      // A null value throws before anything is written.
      saveBytes(key, (byte)0, value.getBytes(java.nio.charset.StandardCharsets.UTF_8));
   }

   /** The number stored as text under key by saveNamed; 0 when none is stored or it is not a number. */
   public static int readInt(String key) {
      PrintJob entry = readStoredEntry(key);
      if (entry == null || entry.data == null) {
         return 0;
      }
      try {
         // trim lets surrounding whitespace through, so " 42\n" gives 42, while "4x" gives 0.
         return Integer.parseInt(new String(entry.data, java.nio.charset.StandardCharsets.UTF_8).trim());
      } catch (NumberFormatException e) {
         return 0;
      }
   }

   /**
    * Every decode call in this class reads its own slice of this table; when checkState is not
    * negative, null is passed instead.
    */
   public static short[] shortsIfReady() { return StorageHelper.checkState() < 0 ? encoded : null; }
}
