/*
 * Builds animated game objects whose frame codes come from font data shared by every actor with
 * the same id, and also holds fighting, position and layer state for an actor that stands for a
 * unit. The resource-taking constructors load and register that font data the first time
 * AppHelpers.findFont finds none for the id, and add cache and name entries to lists kept by
 * helper classes. update then moves the frame forward according to the mode and repeat settings,
 * and draw or drawAt render it through the registered font. Static methods manage the shared font
 * list and read instance fields through gated accessors, which update uses for the sequence and
 * lock.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import java.io.InputStream;
import java.io.PrintStream;

import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.PlatformHelpers;

public class Actor {
    /** State that the accessor hubs read; set by the code that owns it. */
    public int alpha;
    public int frameCount;
    /** Mode 0 actors cycle their frame from minFrame up to maxFrame - 1. */
    public int minFrame;
    public int maxFrame;
    /** Items the actor holds, with the count of each. */
    public final java.util.Hashtable<game.Item, Integer> items = new java.util.Hashtable<>();

    /** Adds count of the item to what the actor holds. */
    public void addItem(game.Item item, int count) {
        // A new item is stored with count and an existing one gets count added to its total;
        // Hashtable throws NullPointerException for a null item or count.
        items.merge(item, count, Integer::sum);
    }
   public int tag;
   public int layer;
   public int repeat;
   public int width;
   public int height;
   /**
    * Constructors start this and oldCode at -1, setAnimation copies frame and code into them, and
    * clear sets them to 0.
    */
   public int oldFrame;
   public int oldCode;
   public int frame;
   public int step;
   public int id;
   public int code;
   public boolean moving;
   public byte direction;
   public int mode;
   public int phase;
   public Unit2 sprite;
   public long timestamp;
   /**
    * Frame codes for the current run, refilled by update on each call; the code at the frame index
    * is copied into code.
    */
   short[] sequence;
   boolean active;
   /**
    * Code tables for type ids 42 to 46 used by advanceFrame, one table per id. Each holds ten
    * entries in two runs of five; frames0 gives code 0 at indexes 0 to 4 and code 1 at indexes 5
    * to 9.
    */
   int[] frames0;
   int[] frames1;
   int[] frames2;
   int[] frames3;
   int[] frames4;
   public boolean locked;
   public static ItemList labelA;
   public static ItemList labelB;
   public static ItemList labelC;
   // Fighting state of an actor that stands for a unit: what the accessor hubs read and set.
   public static TextMetrics font;
   public static int[][][] frames;
   public static boolean paused;
   public static BitmapWrapper sharedImage;
   public int actorId;
   public int actorType;
   public int type;
   public byte kind;
   public byte side;
   public byte team;
   public boolean alive = true;
   public boolean visible = true;
   public boolean attacking;
   public boolean blocked;
   public boolean blocking;
   public boolean flipped;
   public boolean grounded;
   public boolean jumping;
   public boolean selected;
   public int facing;
   public int x;
   public int y;
   public int posX;
   public int posY;
   public int depth;
   public int hp;
   public int maxHp;
   public int health;
   public int energy;
   public int attack;
   public int defense;
   public int power;
   public int speed;
   public int range;
   public int level;
   public int exp;
   public int score;
   public int state;
   public int timer;
   public int[] stats;
   public long lastTime;
   public Attribute attribute;
   public Equipment equipment;
   public Position position;
   public Motion motion;
   public ObjectList children;
   public Hitbox[] hitboxes;
   private Motion[] motions;
   private Mission mission;
   private String title;
   /**
    * Read only through encodedData(); each decode call takes a start offset, a length and a key
    * number, and the slices used do not overlap.
    */
   private static final short[] encodedData = new short[]{(short)3294, (short)3309, (short)3278, (short)3278, (short)3308, (short)3273, (short)3292, (short)3273, (short)2687, (short)2629, (short)2664, (short)2682, (short)2685, (short)2636, (short)2671, (short)2671, (short)2472, (short)2448, (short)2491, (short)2473, (short)2459, (short)2488, (short)2488, (short)1636, (short)1587, (short)2634, (short)2560, (short)2563, (short)2563, (short)2560, (short)2566, (short)2577, (short)2561, (short)2564, (short)2577, (short)2564, (short)2634, (short)1646, (short)1573, (short)1568, (short)1589, (short)1568, (short)3003, (short)3057, (short)3058, (short)3058, (short)3057, (short)3063, (short)3040, (short)3056, (short)3061, (short)3040, (short)3061, (short)3003, (short)2019, (short)1957, (short)1953, (short)1963, (short)2018, (short)1980, (short)1954, (short)1963, (short)2665, (short)2622, (short)2995, (short)3065, (short)3066, (short)3066, (short)3065, (short)3071, (short)3048, (short)3064, (short)3069, (short)3048, (short)3069, (short)2995, (short)1797, (short)1870, (short)1867, (short)1886, (short)1867, (short)2700, (short)2747, (short)2735, (short)2731, (short)2747, (short)2733, (short)2730, (short)2814, (short)1293, (short)1293, (short)1394, (short)1394, (short)1394, (short)1293, (short)1138, (short)1138, (short)1138, (short)1037, (short)1037, (short)1037, (short)1037, (short)1138, (short)1262, (short)1188, (short)1191, (short)1191, (short)1188, (short)1186, (short)1205, (short)1189, (short)1184, (short)1205, (short)1184, (short)1262, (short)1510, (short)1440, (short)1444, (short)1454, (short)1511, (short)1465, (short)1447, (short)1454, (short)2318, (short)2329, (short)2329, (short)2379, (short)2379, (short)2350, (short)2317, (short)2317, (short)2318, (short)2312, (short)2335, (short)2373, (short)2334, (short)2331, (short)2319, (short)2314, (short)2335, (short)2318, (short)2385, (short)2379, (short)2017, (short)2017};

   public Actor() {
      this.active = true;
      this.mode = 0;
      this.phase = 0;
      this.timestamp = 0L;
      this.frames0 = new int[]{0, 0, 0, 0, 0, 1, 1, 1, 1, 1};
      this.frames1 = new int[]{2, 2, 2, 2, 2, 3, 3, 3, 3, 3};
      this.frames2 = new int[]{4, 4, 4, 4, 4, 5, 5, 5, 5, 5};
      this.frames3 = new int[]{6, 6, 6, 6, 6, 7, 7, 7, 7, 7};
      this.frames4 = new int[]{8, 8, 8, 8, 8, 9, 9, 9, 9, 9};
      this.locked = false;
   }

   /**
    * The id decides which font data is loaded and registered; width, height, tag, repeat and layer
    * are stored as given.
    */
   public Actor(int id, int width, int height, int tag, int repeat, int layer) {
      this.active = true;
      this.mode = 0;
      this.phase = 0;
      this.timestamp = 0L;
      this.frames0 = new int[]{0, 0, 0, 0, 0, 1, 1, 1, 1, 1};
      this.frames1 = new int[]{2, 2, 2, 2, 2, 3, 3, 3, 3, 3};
      this.frames2 = new int[]{4, 4, 4, 4, 4, 5, 5, 5, 5, 5};
      this.frames3 = new int[]{6, 6, 6, 6, 6, 7, 7, 7, 7, 7};
      this.frames4 = new int[]{8, 8, 8, 8, 8, 9, 9, 9, 9, 9};
      this.locked = false;
      this.width = width;
      this.height = height;
      this.id = id;
      this.tag = tag;
      this.repeat = repeat;
      this.layer = layer;
      if(AppHelpers.findFont(id) == null) {
         FontData fontData = new FontData();
         fontData.typeId = id;
         // fontData.typeId has already kept the original id, so ids 42 to 46 register under their
         // own id but load from resource 106. Because 106 falls in 101 to 199, they take the
         // loadEffectData path: id 44 registers as 44 and reads 106 as effect data.
         if(id >= 42 && id <= 46) {
            id = 106;
         }


         // The path is a decoded prefix, the session id, a decoded middle part, the possibly
         // remapped id and a decoded suffix.
         final StringBuilder res = new StringBuilder();

         CallDispatcher.appendText(res, GameHelper.decode(encodedData(), 23, 2, 1611));

         app.game2.GameUtils.appendInt(res, GameUtils.sessionId());
         CallDispatcher.appendText(res, app.game2.GameUtils.decode(encodedData(), 25, 12, 2661));
         app.game2.GameUtils.appendInt(res, id);
         CallDispatcher.appendText(res, PlatformHelpers.decode(encodedData(), 37, 5, 1601));

         String label = Bridge.build(res);
         InputStream stream = null;

         try {
            // A failure to open is logged and leaves stream null, which sends control to
            // requestResource instead of loading.
            stream = ParcelHelpers.openStream(label);
         } catch (Exception e) {
            app.game.GameHelper.logError(e);
         }

         // Ids 101 to 199 are read as effect data and every other id as font data; both readers
         // take the path, not the open stream.
         if(stream != null) {
            if(id > 100 && id < 200) {
               GameHelper.loadEffectData(fontData, label);
            } else {
               GameUtils.loadFontData(fontData, label);
            }

            StringBuilder valueKey = new StringBuilder();
            CallDispatcher.appendText(valueKey, GameUtils.decode(encodedData(), 42, 12, 2964));
            app.game2.GameUtils.appendInt(valueKey, id);
            CallDispatcher.appendText(valueKey, app.game.GameHelper.decode(encodedData(), 54, 8, 1996));
            // The resources value is looked up with a second key, built from decoded text around
            // the same id as the path.
            fontData.resources = PlatformHelpers.lookupValue(Bridge.build(valueKey));
            try {
               stream.close();
            } catch (Exception e) {
               app.game.GameHelper.logError(e);
            }
         } else {
            ParcelHelpers.requestResource(Helpers.getLoader(), (short)id);
         }

         // The font data is registered even when the stream could not be opened, so findFont
         // succeeds for this id from now on and later actors of the id skip the loading block.
         Bridge.registerFont(fontData);
         // Evict the oldest cached entry once the cache grows past 20.
         if(AppHelpers.size(ProxyHelper.cacheList()) > 20) {
            app.game.GameHelper.dispose(GameHelper.lookup((String)app.game2.GameUtils.getItem(ProxyHelper.cacheList(), 0)));
            ProxyHelper.removeAt(ProxyHelper.cacheList(), 0);
         }


         // The cache key is the actor's type id followed by keySuffix; it is added after any
         // eviction, so the new entry is never the one removed.
         StringBuilder cacheKey = new StringBuilder();
         app.game2.GameUtils.appendInt(cacheKey, app.game.GameHelper.getTypeId(this));
         CallDispatcher.appendText(cacheKey, app.game.GameHelper.keySuffix());
         GameHelper.add(ProxyHelper.cacheList(), Bridge.build(cacheKey));
      }

      this.oldFrame = -1;
      this.oldCode = -1;
      this.direction = 1;

      // Runs for every construction, not only the first per id; the name list gets the key only
      // when ProxyHelper.hasName reports it absent.
      StringBuilder nameKey = new StringBuilder();
      app.game2.GameUtils.appendInt(nameKey, app.game.GameHelper.getTypeId(this));
      CallDispatcher.appendText(nameKey, app.game.GameHelper.keySuffix());
      if(!ProxyHelper.hasName(Bridge.build(nameKey))) {
         StringBuilder nameEntry = new StringBuilder();
         app.game2.GameUtils.appendInt(nameEntry, app.game.GameHelper.getTypeId(this));
         CallDispatcher.appendText(nameEntry, app.game.GameHelper.keySuffix());
         GameHelper.add(GameHelper.nameList(), Bridge.build(nameEntry));
      }

   }

   /**
    * Unlike the other constructor, this one stores the sprite and takes mode from the byte
    * argument, and it writes no cache or name entries.
    */
   public Actor(int id, Unit2 sprite, int tag, int repeat, int layer, byte mode) {
      this.active = true;
      this.phase = 0;
      this.timestamp = 0L;
      this.frames0 = new int[]{0, 0, 0, 0, 0, 1, 1, 1, 1, 1};
      this.frames1 = new int[]{2, 2, 2, 2, 2, 3, 3, 3, 3, 3};
      this.frames2 = new int[]{4, 4, 4, 4, 4, 5, 5, 5, 5, 5};
      this.frames3 = new int[]{6, 6, 6, 6, 6, 7, 7, 7, 7, 7};
      this.frames4 = new int[]{8, 8, 8, 8, 8, 9, 9, 9, 9, 9};
      this.locked = false;
      this.sprite = sprite;
      this.id = id;
      this.tag = tag;
      this.repeat = repeat;
      this.layer = layer;
      this.mode = mode;
      if(AppHelpers.findFont(id) == null) {
         FontData fontData = new FontData();
         fontData.typeId = id;
         if(id >= 42 && id <= 46) {
            id = 106;
         }

         StringBuilder pathBuilder = new StringBuilder();
         CallDispatcher.appendText(pathBuilder, GameHelper.decode(encodedData(), 62, 2, 2630));
         app.game2.GameUtils.appendInt(pathBuilder, GameUtils.sessionId());
         CallDispatcher.appendText(pathBuilder, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(encodedData(), 64, 12, 2972));
         app.game2.GameUtils.appendInt(pathBuilder, id);
         CallDispatcher.appendText(pathBuilder, AppHelpers.decode(encodedData(), 76, 5, 1834));
         String path = Bridge.build(pathBuilder);
         InputStream stream = null;

         try {
            stream = ParcelHelpers.openStream(path);
         } catch (Exception e) {
         }

         // The log line records the path, whether the stream failed to open and the id, so missing
         // resources can be traced by id.
         StringBuilder message = new StringBuilder();
         CallDispatcher.appendText(message, ProxyHelper.decode(encodedData(), 81, 8, 2782));
         CallDispatcher.appendText(message, path);
         CallDispatcher.appendText(message, ParcelHelpers.decode(encodedData(), 89, 6, 1325));
         ParcelHelpers.appendFlag(message, stream == null);
         CallDispatcher.appendText(message, ParcelHelpers.decode(encodedData(), 95, 8, 1106));
         app.game2.GameUtils.appendInt(message, id);
         app.game.GameHelper.log(Bridge.build(message));
         if(stream != null) {
            if(id > 100 && id < 200) {
               GameHelper.loadEffectData(fontData, path);
            } else {
               GameUtils.loadFontData(fontData, path);
            }

            StringBuilder valueKey = new StringBuilder();
            CallDispatcher.appendText(valueKey, ParcelHelpers.decode(encodedData(), 103, 12, 1217));
            app.game2.GameUtils.appendInt(valueKey, id);
            CallDispatcher.appendText(valueKey, app.game2.GameUtils.decode(encodedData(), 115, 8, 1481));
            fontData.resources = PlatformHelpers.lookupValue(Bridge.build(valueKey));
            try {
               stream.close();
            } catch (Exception e) {
            }
         } else {
            ParcelHelpers.requestResource(Helpers.getLoader(), (short)id);
         }

         Bridge.registerFont(fontData);
      }

      this.oldFrame = -1;
      this.oldCode = -1;
      // Ends with phase -1 and direction 4, where the width-and-height constructor leaves phase 0
      // and sets direction 1.
      this.phase = -1;
      this.direction = 4;
   }

   /**
    * Returns frames3 when _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() is non-negative and null otherwise; the
    * cast makes a non-Actor argument throw ClassCastException, as in the other static accessors.
    */
   public static int[] getFrames3(Object actor) {
      return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0?((Actor)actor).frames3:null;
   }

   /**
    * Returns the shared table only while AppHelpers.check() is negative and null otherwise; every
    * decode call in the class reads its text through this method.
    */
   public static short[] encodedData() {
      return AppHelpers.check() < 0?encodedData:null;
   }

   public static int[] getFrames1(Object actor) {
      return Bridge.check() < 0?((Actor)actor).frames1:null;
   }

   /**
    * Gives update its sequence only while ParcelHelpers.check() is negative; otherwise callers see
    * null.
    */
   public static short[] getSequence(Object actor) {
      return ParcelHelpers.check() < 0?((Actor)actor).sequence:null;
   }

   /**
    * Reports false whenever GameUtils.check() is not positive, whatever the locked field holds.
    */
   public static boolean isLocked(Object actor) {
      return GameUtils.check() > 0?((Actor)actor).locked:false;
   }

   public static int[] getFrames2(Object actor) {
      return CallDispatcher.check() < 0?((Actor)actor).frames2:null;
   }

   public static int[] getFrames4(Object actor) {
      return ProxyHelper.check() >= 0?((Actor)actor).frames4:null;
   }

   public static boolean isActive(Object actor) {
      return Helpers.check() < 0?((Actor)actor).active:false;
   }

   /**
    * The font list is trimmed by five from its front once it holds more than ten entries, unless
    * AppHelpers.getCap() equals 130. An eleventh entry drops the list to six, removing the oldest
    * first.
    */
   public static void register(FontData fontData) {
      GameHelper.add(ProxyHelper.fontList(), fontData);
      if(AppHelpers.getCap() != 130 && AppHelpers.size(ProxyHelper.fontList()) > 10) {
         for(int i = 0; i < 5; ++i) {
            ProxyHelper.removeAt(ProxyHelper.fontList(), 0);
         }
      }

   }

   /**
    * Linear scan of the name list that stops at the first string equal to name; an empty list
    * gives false.
    */
   public static boolean containsName(String name) {
      boolean found = false;

      for(int i = 0; i < AppHelpers.size(GameHelper.nameList()); ++i) {
         if(PlatformHelpers.stringEquals((String)app.game2.GameUtils.getItem(GameHelper.nameList(), i), name)) {
            found = true;
            break;
         }
      }

      return found;
   }

   /**
    * Removes only the first entry whose id matches; any later duplicates stay in the list.
    */
   public static void removeById(int typeId) {
      for(int i = 0; i < AppHelpers.size(ProxyHelper.fontList()); ++i) {
         FontData fontData = (FontData)app.game2.GameUtils.getItem(ProxyHelper.fontList(), i);
         if(AppHelpers.idOf(fontData) == typeId) {
            CallDispatcher.removeItem(ProxyHelper.fontList(), fontData);
            break;
         }
      }

   }

   public static FontData findById(int typeId) {
      FontData fontData = null;

      // fontData is reset to null after each mismatch, so an empty list or no match returns null
      // and a match returns the first entry with that id.
      for(int i = 0; i < AppHelpers.size(ProxyHelper.fontList()); ++i) {
         fontData = (FontData)app.game2.GameUtils.getItem(ProxyHelper.fontList(), i);
         if(AppHelpers.idOf(fontData) == typeId) {
            break;
         }

         fontData = null;
      }

      return fontData;
   }

   public static int[] getFrames0(Object actor) {
      return CallDispatcher.check() <= 0?((Actor)actor).frames0:null;
   }

   public boolean isActive() {
      return isActive(this);
   }

   public void draw(DrawCanvas canvas) {
      // Draws only when the actor is ready and its font data and glyphs exist; a failure while
      // drawing is logged and the frame is skipped.
      if(GameUtils.isReady(this) && AppHelpers.findFont(app.game.GameHelper.getTypeId(this)) != null && AppHelpers.getGlyphs(AppHelpers.findFont(app.game.GameHelper.getTypeId(this))) != null) {
         try {
            CallDispatcher.drawFont(AppHelpers.findFont(app.game.GameHelper.getTypeId(this)), canvas, AppHelpers.getFlags(this), ParcelHelpers.getX(this), PlatformHelpers.getY(this), app.game2.GameUtils.getScale(this), ParcelHelpers.getAlpha(this));
            return;
         } catch (Exception e) {
            app.game.GameHelper.logError(e);
         }
      }

   }

   /**
    * Called once per tick: it reloads the sequence, moves the frame for the current mode, sets
    * code from the sequence and handles the end of a run.
    */
   public void update() {
      int facingPhase = 0;

      try {
         int typeId = app.game.GameHelper.getTypeId(this);
         // Ids 42 to 46 bypass the sequence logic and are advanced by GameHelper.advanceSpecial.
         if(typeId >= 42 && typeId <= 46) {
            GameHelper.advanceSpecial(this);
         } else if(AppHelpers.findFont(typeId) != null && AppHelpers.getGlyphs(AppHelpers.findFont(app.game.GameHelper.getTypeId(this))) != null) {
            // Mode 5 takes a sequence chosen by the unit type of the actor's unit; other modes use
            // the codes of the font data.
            if(PlatformHelpers.getMode(this) == 5) {
               this.sequence = PlatformHelpers.loadSequence(AppHelpers.findFont(app.game.GameHelper.getTypeId(this)), GameUtils.unitType(GameHelper.getUnit(this)));
            } else {
               this.sequence = GameUtils.getCodes(AppHelpers.findFont(app.game.GameHelper.getTypeId(this)));
            }

            if(getSequence(this) != null) {
               // The first update after loading sets locked and picks a random start frame, unless
               // mode is 1 or the sequence has one entry. Mode 0 then replaces it with a random
               // frame between the actor's min and max.
               if(!isLocked(this)) {
                  this.locked = true;
                  int lastIndex = getSequence(this).length - 1;
                  if(lastIndex > 0 && PlatformHelpers.getMode(this) != 1) {
                     this.frame = PlatformHelpers.randomBetween(0, lastIndex);
                  }

                  if(PlatformHelpers.getMode(this) == 0) {
                     this.frame = PlatformHelpers.randomBetween(GameHelper.getMin(this), GameHelper.getMax(this));
                  }
               }

               switch(PlatformHelpers.getMode(this)) {
               case 0:
                  // The main unit counts as close when its offset lies in the 100 by 100 square
                  // centred on the actor, from x - 50 to x + 50 and y - 50 to y + 50.
                  if(app.game2.GameUtils.inRect(ParcelHelpers.getX(this) - 50, PlatformHelpers.getY(this) - 50, 100, 100, app.game2.GameUtils.getOffsetX(GameHelper.mainUnit()), app.game.GameHelper.getOffsetY(GameHelper.mainUnit()))) {
                     int index = GameUtils.getFrameIndex(this);
                     // A close unit makes an actor with its frame index strictly between min and
                     // max jump to max and become moving.
                     if(index > GameHelper.getMin(this) && index < GameHelper.getMax(this)) {
                        if(index < GameHelper.getMax(this)) {
                           this.frame = GameHelper.getMax(this);
                        }

                        this.moving = true;
                     }
                  }

                  // A non-looping mode 0 actor wraps back to min on reaching max: with min 2 and
                  // max 5, the index steps 3, 4, then 5 becomes 2.
                  if(AppHelpers.isLooping(this)) {
                     if(GameUtils.getFrameIndex(this) < getSequence(this).length) {
                        this.frame = GameUtils.getFrameIndex(this) + 1;
                     }
                  } else {
                     this.frame = GameUtils.getFrameIndex(this) + 1;
                     if(this.frame == GameHelper.getMax(this)) {
                        this.frame = GameHelper.getMin(this);
                     }
                  }
                  break;
               case 1:
                  if(GameUtils.getFrameIndex(this) < getSequence(this).length) {
                     this.frame = GameUtils.getFrameIndex(this) + 1;
                  }
                  break;
               case 2:
                  if(GameUtils.getFrameIndex(this) < getSequence(this).length) {
                     this.frame = GameUtils.getFrameIndex(this) + 1;
                  }

                  // Mode 2 counts steps as its frames advance; when step reaches the frame count
                  // it goes back to 0 and phase gets a random value between 0 and 2.
                  this.step = Bridge.getStep(this) + 1;
                  if(this.step == Helpers.getFrameCount(this)) {
                     this.step = 0;
                     this.phase = PlatformHelpers.randomBetween(0, 2);
                  }
                  break;
               case 3:
                  if(GameUtils.getFrameIndex(this) < getSequence(this).length) {
                     this.frame = GameUtils.getFrameIndex(this) + 1;
                  }
                  break;
               // Mode 4 follows its unit by copying the unit's offsets into width and height.
               case 4:
                  Unit2 target = GameHelper.getUnit(this);
                  this.width = app.game2.GameUtils.getOffsetX(target);
                  this.height = app.game.GameHelper.getOffsetY(target);
                  if(GameUtils.getFrameIndex(this) < getSequence(this).length) {
                     this.frame = GameUtils.getFrameIndex(this) + 1;
                  }
                  break;
               case 5:
                  Unit2 unit = GameHelper.getUnit(this);
                  // Phase is 0 when the unit faces 1 and 1 otherwise. Width sits 15 on the facing
                  // side of the unit's x offset, and height is 25 above its y offset in state 0
                  // and 35 above in any other state.
                  int facing = PlatformHelpers.getFacing(unit);
                  if(facing != 1) {
                     facingPhase = 1;
                  }

                  this.phase = facingPhase;
                  if(facing == 1) {
                     this.width = app.game2.GameUtils.getOffsetX(unit) - 15;
                  } else {
                     this.width = app.game2.GameUtils.getOffsetX(unit) + 15;
                  }

                  if(GameHelper.getState(unit) == 0) {
                     this.height = app.game.GameHelper.getOffsetY(unit) - 25;
                  } else {
                     this.height = app.game.GameHelper.getOffsetY(unit) - 35;
                  }

                  if(GameUtils.getFrameIndex(this) < getSequence(this).length) {
                     this.frame = GameUtils.getFrameIndex(this) + 1;
                  }
               }

               // At the middle frame, types 62 to 65 emit a sound at the actor's position; with
               // ten codes that is index 5.
               if(GameUtils.getFrameIndex(this) == getSequence(this).length / 2) {
                  int type = app.game.GameHelper.getTypeId(this);
                  if(type == 62 || type == 63 || type == 64 || type == 65) {
                     PlatformHelpers.emit(ParcelHelpers.getX(this), PlatformHelpers.getY(this), Bridge.soundBank(), GameUtils.volume());
                  }
               }

               if(GameUtils.getFrameIndex(this) <= getSequence(this).length - 1) {
                  this.code = getSequence(this)[GameUtils.getFrameIndex(this)];
               }
            }

            // Any frame index before the last keeps the actor active; reaching the last index
            // starts the end-of-run handling below.
            if(GameUtils.getFrameIndex(this) < getSequence(this).length - 1) {
               this.active = true;
            } else {
               if(PlatformHelpers.getMode(this) == 0 || PlatformHelpers.getMode(this) == 3) {
                  this.active = false;
               }

               // A frame count of -1 takes the actor off the pending list as soon as a run ends.
               if(Helpers.getFrameCount(this) == -1) {
                  CallDispatcher.removeItem(Bridge.pendingList(), this);
               }

               // Mode 2 simply restarts at frame 0 and never reaches the repeat logic.
               if(PlatformHelpers.getMode(this) == 2) {
                  this.frame = 0;
               } else {
                  if(PlatformHelpers.getMode(this) == 1 && GameUtils.getRepeat(this) == 1) {
                     this.active = false;
                  }

                  int repeatCount;
                  if(PlatformHelpers.getMode(this) != 4 && PlatformHelpers.getMode(this) != 5) {
                     this.moving = false;
                     repeatCount = GameUtils.getRepeat(this);
                     // Repeat -1 loops without end, and phase is randomised only when the frame
                     // count is above 1.
                     if(repeatCount == -1) {
                        this.step = Bridge.getStep(this) + 1;
                        this.frame = 0;
                        if(this.step == Helpers.getFrameCount(this)) {
                           this.step = 0;
                           if(Helpers.getFrameCount(this) > 1) {
                              this.phase = PlatformHelpers.randomBetween(0, 2);
                           }
                        }
                     } else {
                        // Finite repeats fall by one each time step reaches the frame count. With
                        // repeat 2 and frame count 3, repeat drops to 1 after three runs and to 0
                        // after six, which removes the actor from the pending list.
                        this.step = Bridge.getStep(this) + 1;
                        this.frame = 0;
                        if(this.step == Helpers.getFrameCount(this)) {
                           this.step = 0;
                           repeatCount = repeatCount - 1;
                           this.repeat = repeatCount;
                           if(repeatCount == 0) {
                              CallDispatcher.removeItem(Bridge.pendingList(), this);
                           }
                        }
                     }
                  } else {
                     // Modes 4 and 5 leave moving alone. With finite repeats, the final countdown
                     // calls ProxyHelper.setFrame on the unit with frame 0 and the type id instead
                     // of removing the actor.
                     repeatCount = GameUtils.getRepeat(this);
                     if(repeatCount == -1) {
                        this.frame = 0;
                     } else {
                        this.step = Bridge.getStep(this) + 1;
                        if(this.step == Helpers.getFrameCount(this)) {
                           this.step = 0;
                           repeatCount = repeatCount - 1;
                           this.repeat = repeatCount;
                           this.frame = 0;
                           if(repeatCount == 0) {
                              ProxyHelper.setFrame(GameHelper.getUnit(this), 0, app.game.GameHelper.getTypeId(this));
                           }
                        }
                     }
                  }
               }
            }
         }
      } catch (Exception e) {
         // Any exception prints the type id and mode, logs the error and removes the actor from
         // the pending list, so a failing actor stops updating.
         PrintStream out = Helpers.out();
         StringBuilder message = new StringBuilder();
         CallDispatcher.appendText(message, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(encodedData(), 123, 20, 2411));
         app.game2.GameUtils.appendInt(message, app.game.GameHelper.getTypeId(this));
         CallDispatcher.appendText(message, CallDispatcher.decode(encodedData(), 143, 2, 1985));
         app.game2.GameUtils.appendInt(message, PlatformHelpers.getMode(this));
         CallDispatcher.println(out, Bridge.build(message));
         app.game.GameHelper.logError(e);
         CallDispatcher.removeItem(Bridge.pendingList(), this);
      }

   }

   /**
    * Used for ids 42 to 46, which update hands to advanceSpecial. The code is read from the id's
    * table at the current index before the frame moves forward.
    */
   public void advanceFrame() {
      int typeId = app.game.GameHelper.getTypeId(this);
      if(typeId == 42) {
         this.code = getFrames0(this)[GameUtils.getFrameIndex(this)];
      }

      if(typeId == 43) {
         this.code = getFrames1(this)[GameUtils.getFrameIndex(this)];
      }

      if(typeId == 44) {
         this.code = getFrames2(this)[GameUtils.getFrameIndex(this)];
      }

      if(typeId == 45) {
         this.code = getFrames3(this)[GameUtils.getFrameIndex(this)];
      }

      if(typeId == 46) {
         this.code = getFrames4(this)[GameUtils.getFrameIndex(this)];
      }

      this.frame = GameUtils.getFrameIndex(this) + 1;
      // All five tables have ten entries, so the frame wraps from 9 to 0, using frames0's length
      // for every id.
      if(this.frame > getFrames0(this).length - 1) {
         this.frame = 0;
      }

   }

   /**
    * Draws like draw but shifted by dx and dy, with no exception handling around the draw call.
    */
   public void drawAt(DrawCanvas canvas, int dx, int dy) {
      if(GameUtils.isReady(this) && AppHelpers.getGlyphs(AppHelpers.findFont(app.game.GameHelper.getTypeId(this))) != null) {
         CallDispatcher.drawFont(AppHelpers.findFont(app.game.GameHelper.getTypeId(this)), canvas, AppHelpers.getFlags(this), ParcelHelpers.getX(this) + dx, PlatformHelpers.getY(this) + dy, app.game2.GameUtils.getScale(this), ParcelHelpers.getAlpha(this));
      }

   }

   public static Actor newInstance() {
      return new Actor();
   }

   /** The shared tile of the given tile type. */
   public static Tile tileFor(byte type) {
      // type indexes the shared tile array directly, so a negative or too-large value throws
      // ArrayIndexOutOfBoundsException.
      return GameState.getTiles()[type];
   }

   public void init() {
      // Refills hp to maxHp and restarts the animation at frame 0, step 0.
      this.hp = this.maxHp;
      this.alive = true;
      this.visible = true;
      this.frame = 0;
      this.step = 0;
   }

   /**
    * Also clears state, phase, mode, timer and the action flags, but leaves active unchanged;
    * respawn is the call that sets it.
    */
   public void reset() {
      init();
      this.state = 0;
      this.phase = 0;
      this.mode = 0;
      this.timer = 0;
      this.attacking = false;
      this.jumping = false;
      this.blocking = false;
   }

   public void clear() {
      this.frame = 0;
      this.step = 0;
      // Unlike the constructors, which use -1, this sets the saved frame and code to 0, so a later
      // restore goes to frame 0, code 0.
      this.oldFrame = 0;
      this.oldCode = 0;
   }

   public void respawn() {
      reset();
      this.active = true;
   }

   /** Goes back to the frame and code saved before the last change. */
   public void restore() {
      this.frame = this.oldFrame;
      this.code = this.oldCode;
   }

   /**
    * Clears alive, visible and active together, so isAlive and isFinished both change at once.
    */
   public void remove() {
      this.alive = false;
      this.visible = false;
      this.active = false;
   }

   public void hide() {
      this.visible = false;
   }

   public void stop() {
      this.moving = false;
      this.attacking = false;
      this.jumping = false;
   }

   public boolean isAlive() {
      // Needs both the alive flag and positive hp; an actor at hp 0 is not alive even if alive is
      // still true.
      return this.alive && this.hp > 0;
   }

   public boolean isFinished() {
      return !this.active;
   }

   public boolean hasState(int state) {
      return this.state == state;
   }

   public int experience() {
      return this.exp;
   }

   public int power() {
      return this.power;
   }

   public Mission mission() {
      return this.mission;
   }

   public Motion motionAt(int index) {
      // Falls back to the single motion when motions is null or the index is out of range.
      return this.motions != null && index >= 0 && index < this.motions.length ? this.motions[index] : this.motion;
   }

   /**
    * Sets the position fields and marks the actor moving; stop clears moving again.
    */
   public void moveTo(int x, int y) {
      this.posX = x;
      this.posY = y;
      this.moving = true;
   }

   /** Keeps the current frame and code so that restore can go back to them. */
   public void setAnimation(int animation, int frame, int speed) {
      this.oldFrame = this.frame;
      this.oldCode = this.code;
      this.code = animation;
      this.frame = frame;
      // speed is replaced and is not saved, so restore brings back the frame and code but not the
      // previous speed.
      this.speed = speed;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public boolean collidesWith(Actor other) {
      // Axis-aligned box test on posX, posY, width and height with strict comparisons, so boxes
      // that only touch do not collide. An actor at x 0 with width 10 and one at x 10 do not
      // collide, while one at x 9 does if the y ranges also overlap.
      return other != null && this.posX < other.posX + other.width && other.posX < this.posX + this.width
            && this.posY < other.posY + other.height && other.posY < this.posY + this.height;
   }

   // The four paint passes draw the actor in the pass of its layer, back (0) to top (3).
   public void paintBack(DrawCanvas canvas) {
      // Each pass matches one layer value, and paintTop takes every layer from 3 upward; a
      // negative layer is drawn by none of the passes.
      if (this.layer == 0 && this.visible) draw(canvas);
   }

   public void paintMiddle(DrawCanvas canvas) {
      if (this.layer == 1 && this.visible) draw(canvas);
   }

   public void paintFront(DrawCanvas canvas) {
      if (this.layer == 2 && this.visible) draw(canvas);
   }

   public void paintTop(DrawCanvas canvas) {
      if (this.layer >= 3 && this.visible) draw(canvas);
   }

   static {
      // The three label lists take consecutive slices of the encoded table: eight, eight and seven
      // entries from the start. The table is declared above this block, so the array is already
      // set when these decode calls run.
      labelA = new ItemList(_u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(encodedData(), 0, 8, 3240));
      labelB = new ItemList(GameHelper.decode(encodedData(), 8, 8, 2569));
      labelC = new ItemList(AppHelpers.decode(encodedData(), 16, 7, 2526));
   }
}
