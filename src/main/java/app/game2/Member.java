/*
 * Member holds one roster entry's identity, position, kind, rarity, mode and state, plus a
 * particle list and a ten-step frame pattern used when drawing. configure fills the identity
 * fields, and the setters record mode and state; these and setLabel call SceneUtils.notifyChanged
 * afterwards. buildLabel builds a label from encoded text fragments and from slot names grouped by
 * bucket level, then passes it to Bridge.setLabel with the member's name. On each draw pass, draw
 * advances, draws or retires particles. fire steps through the pattern and draws either the
 * creature's font or the unit.
 */
package app.game2;

import app.core.Helpers;
import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.PlatformHelpers;
import app.game.SceneUtils;
import app.game.SystemHelper;
import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

public class Member {
    /** State that the accessor hubs read; set by the code that owns it. */
    public int count;
    public byte priority;
    public boolean active;
    public int hp;
    public int maxHp;
    public boolean ready;
    public String name;
    public String description;
    public Unit2 unit;
    public Creature creature;
    public SlotRenderer[] slots;
    public DialogView dialog;
    public int id;
    public int x;
    public int y;
    public byte kind;
    public byte rarity;
    public byte mode;
    public byte state;
    public byte offsetX;
    public byte offsetY;
    /**
     * Five 0s followed by five 1s, so fire shows frame 0 for five calls and then frame 1 for five
     * calls.
     */
    int[] pattern;
    /**
     * Current position in pattern; fire moves it forward one step per call and wraps it to 0 after
     * index 9.
     */
    int patternIndex;
    public ItemList stream;
    /**
     * Absolute time from SystemHelper.currentTime before which fire will not retry a font load; 0
     * means no wait is pending.
     */
    long cooldownUntil;
    /**
     * Returns the field only while GameUtils.status() is non-negative, otherwise null; fire reads
     * the length and entries of whatever this returns.
     */
    public static int[] getPattern(Object object) {
        return GameUtils.status() >= 0 ? ((Member)object).pattern : null;
    }

    /**
     * Yields ENCODED_DATA only while ParcelHelpers.checkFlag() is not positive, otherwise null;
     * every fragment lookup in buildLabel takes its array from here.
     */
    public static short[] encodedData() {
        return ParcelHelpers.checkFlag() <= 0 ? ENCODED_DATA : null;
    }

    /**
     * A positive checkCooldown gives 0L, which fire treats the same as a wait that has already
     * expired.
     */
    public static long getCooldown(Object object) {
        return CallDispatcher.checkCooldown() <= 0 ? ((Member)object).cooldownUntil : 0L;
    }

    public static int getPatternIndex(Object object) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((Member)object).patternIndex : 0;
    }

    public Member() {
        this.pattern = new int[]{
            0, 0, 0, 0, 0,
            1, 1, 1, 1, 1
        };
        this.patternIndex = 0;
        // The particle list starts empty and is seeded with SystemHelper.defaultText();
        // spawnMembers fills it only while it stays empty.
        this.stream = new ItemList(SystemHelper.defaultText());
    }

    /**
     * A creatureId of -1 means no creature, and any creature set earlier is then kept; any other
     * value replaces it with a new Creature carrying that id.
     */
    public void configure(int id, int x, int y, byte kind, byte rarity, short creatureId, String name, String description, Unit2 unit, SlotRenderer[] slots) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.kind = kind;
        this.rarity = rarity;
        if (creatureId != -1) {
            this.creature = new Creature();
            this.creature.id = creatureId;
        }
        this.name = name;
        this.description = description;
        this.unit = unit;
        this.slots = slots;
        SceneUtils.notifyChanged(this);
    }

    public void setupText(DialogView dialog, String text) {
        dialog.id = GameHelper.nextId();
        dialog.timestamp = SystemHelper.timestamp();
        int lineCount = 8;
        // The dialog takes the width of the roster's dialog area (GameHelper.nextId); its text
        // wraps 8 narrower.
        dialog.lines = Helpers.wrapText(Helpers.defaultFont(), text, dialog.id - lineCount);
        dialog.maxWait = 10000000;
        dialog.overlay = null;
        // Each wrapped line counts as 12 units of height even though lineHeight is set to 10; for
        // example, 5 lines give a totalHeight of 60.
        dialog.totalHeight = dialog.lines.length * 12;
        dialog.startTime = SceneUtils.nowTicks();
        dialog.lineHeight = 10;
        // Scroll starts at the part of the text that extends past ProxyHelper.getOffset(); with a
        // height of 60 and an offset of 80 the result is -20, which is clamped to 0 below.
        dialog.scroll = dialog.totalHeight - ProxyHelper.getOffset();
        if (dialog.scroll < 0) {
            dialog.scroll = 0;
        }
    }

    public void setMode(byte mode) {
        this.mode = mode;
        SceneUtils.notifyChanged(this);
    }

    public void setState(byte value) {
        this.state = value;
        SceneUtils.notifyChanged(this);
    }

    /**
     * Linear scan that returns the first non-null member whose id matches; a null list or no match
     * returns null.
     */
    public static Member findById(ItemList list, int id) {
        if (list != null) {
            for (int index = 0; index < AppHelpers.size(list); index++) {
                Member member = (Member)GameUtils.getItem(list, index);
                if (member != null && AppHelpers.getId(member) == id) {
                    return member;
                }
            }
        }
        return null;
    }

    public static Unit2 createUnit(int x, int y, int width, int height) {
        Unit2 unit = new Unit2();
        unit.x = x;
        unit.y = y;
        unit.width = width;
        unit.height = height;
        return unit;
    }

    public void spawnMembers() {
        // Spawns only when isActive equals isReady and the particle list is empty, so a new batch
        // appears only after draw has retired every earlier particle.
        if (Helpers.isActive(this) == Helpers.isReady(this) && AppHelpers.size(ParcelHelpers.getMembers(this)) == 0) {
            int spawnMax = 5;
            int spawnMin = 1;
            // Batch size is drawn between 1 and 5, and positions between 5 and 25 on each axis.
            int spawnCount = PlatformHelpers.randomBetween(spawnMin, spawnMax);
            for (int index = 0; index < spawnCount; index++) {
                Particle particle = new Particle();
                int minPosition = 5;
                int maxPosition = 25;
                particle.x = PlatformHelpers.randomBetween(minPosition, maxPosition);
                particle.y = PlatformHelpers.randomBetween(minPosition, maxPosition);
                int maxDelay = 8;
                // The delay scales with the particle's index, so later particles tend to start
                // later; for example, index 3 with a roll of 4 gets a delay of 12, while index 0
                // always gets 0.
                particle.delay = PlatformHelpers.randomBetween(spawnMin - spawnMin, maxDelay) * index;
                particle.frame = spawnMin - spawnMin;
                // A new particle starts at frame 0 with target -1, so draw has not yet picked a
                // frame for it.
                particle.target = -spawnMin;
                GameHelper.addItem(ParcelHelpers.getMembers(this), particle);
            }
        }
    }

    public void buildLabel() {
        this.dialog = new DialogView();
        StringBuilder textBuffer = new StringBuilder();
        int prefixStart = 0;
        // The label opens with default text, a decoded prefix and GameHelper.describe(this),
        // followed by one more fragment.
        CallDispatcher.append(textBuffer, SystemHelper.defaultText());
        int prefixLength = 4;
        int prefixOffset = 966;
        CallDispatcher.append(textBuffer, AppHelpers.readChars(encodedData(), prefixStart, prefixLength, prefixOffset));
        CallDispatcher.append(textBuffer, GameHelper.describe(this));
        String nameLabel = Bridge.toText(textBuffer);
        StringBuilder nameBuffer = new StringBuilder();
        CallDispatcher.append(nameBuffer, nameLabel);
        int entityStart = 4;
        int entityLength = 3;
        int entityOffset = 2869;
        CallDispatcher.append(nameBuffer, AppHelpers.readChars(encodedData(), entityStart, entityLength, entityOffset));
        nameLabel = Bridge.toText(nameBuffer);
        StringBuilder headerBuffer;
        // Slot sections are added only when slots exist; otherwise the label stays as the header
        // built so far.
        if (ProxyHelper.getSlots(this) != null) {
            // One section per bucket level, until a level has no named slot
            for (int level = prefixStart; ; level++) {
                // prefixStart is 0, so hasKey starts false and a level counts only if some slot
                // has a non-empty name in exactly that bucket.
                boolean hasKey = prefixStart != 0;
                for (int keyIndex = prefixStart; keyIndex < ProxyHelper.getSlots(this).length; keyIndex++) {
                    String itemName = GameUtils.getName(ProxyHelper.getSlots(this)[keyIndex]);
                    if (!PlatformHelpers.sameText(itemName, SystemHelper.defaultText()) && level == PlatformHelpers.getBucket(ProxyHelper.getSlots(this)[keyIndex])) {
                        hasKey = true;
                        break;
                    }
                }
                if (!hasKey) {
                    break;
                }
                // Level 0 gets a fixed heading, while higher levels get a heading with a separator
                // and the level number appended by appendInt.
                if (level == prefixStart) {
                    headerBuffer = new StringBuilder();
                    CallDispatcher.append(headerBuffer, nameLabel);
                    int headerStart = 7;
                    int headerLength = 8;
                    int headerOffset = 2268;
                    CallDispatcher.append(headerBuffer, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(encodedData(), headerStart, headerLength, headerOffset));
                    CallDispatcher.append(headerBuffer, AppHelpers.lineBreak());
                } else {
                    headerBuffer = new StringBuilder();
                    CallDispatcher.append(headerBuffer, nameLabel);
                    int nameStart = 23;
                    int nameLength = 8;
                    int nameOffset = 1957;
                    CallDispatcher.append(headerBuffer, SystemHelper.readChars(encodedData(), nameStart, nameLength, nameOffset));
                    CallDispatcher.append(headerBuffer, GameHelper.separator());
                    int levelStart = 31;
                    int levelLength = 4;
                    int levelOffset = 1878;
                    CallDispatcher.append(headerBuffer, ParcelHelpers.readChars(encodedData(), levelStart, levelLength, levelOffset));
                    GameUtils.appendInt(headerBuffer, level);
                }
                CallDispatcher.append(headerBuffer, CallDispatcher.readChars(encodedData(), 15, 2, 2616));
                nameLabel = Bridge.toText(headerBuffer);
                // Each slot with a non-empty name in the current bucket adds one entry: a
                // fragment, the chosen prefix, another fragment and the slot name.
                for (int slotIndex = prefixStart; slotIndex < ProxyHelper.getSlots(this).length; slotIndex++) {
                    String slotName = GameUtils.getName(ProxyHelper.getSlots(this)[slotIndex]);
                    if (!PlatformHelpers.sameText(slotName, SystemHelper.defaultText())) {
                        byte bucket = PlatformHelpers.getBucket(ProxyHelper.getSlots(this)[slotIndex]);
                        if (level == bucket) {
                            byte priority = ParcelHelpers.getPriority(this);
                            String prefix = ProxyHelper.getString(encodedData(), 17, 1, 2759);
                            // The alternate prefix applies when priority is non-zero and either
                            // the slot is in bucket 0 or count is non-zero and priority is at
                            // least the bucket. For example, with priority 2 and count 1, buckets
                            // 0 to 2 get the alternate and bucket 3 keeps the default; with count
                            // 0, only bucket 0 does.
                            if (priority != 0 &&
                                 (bucket == prefixStart || (AppHelpers.countOf(this) != 0 && priority >= bucket))) {
                                prefix = GameUtils.slice(encodedData(), 35, 1, 756);
                            }
                            StringBuilder slotBuffer = new StringBuilder();
                            CallDispatcher.append(slotBuffer, nameLabel);
                            CallDispatcher.append(slotBuffer, GameUtils.slice(encodedData(), 18, 2, 2957));
                            CallDispatcher.append(slotBuffer, prefix);
                            CallDispatcher.append(slotBuffer, Helpers.readChars(encodedData(), 20, 3, 2650));
                            CallDispatcher.append(slotBuffer, slotName);
                            nameLabel = Bridge.toText(slotBuffer);
                        }
                    }
                }
            }
        }
        Bridge.setLabel(this, CallDispatcher.nameOf(this), nameLabel);
    }

    /** Names the member and lays the label text out in its dialog. */
    public void setLabel(String name, String label) {
        this.name = name;
        setupText(this.dialog, label);
        SceneUtils.notifyChanged(this);
    }

    /**
     * Unlike the other setters, this does not call notifyChanged.
     */
    public void setOffset(byte x, byte y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    /** Clears the font-load retry wait once it has run out, so the next failed load waits again. */
    public void resetTimers() {
        // Expiry is tested by subtraction, so once currentTime passes cooldownUntil the wait is
        // cleared to 0.
        if (cooldownUntil != 0L && cooldownUntil - SystemHelper.currentTime() < 0L) {
            cooldownUntil = 0L;
        }
    }

    public void draw(DrawCanvas canvas, int x, int y) {
        int step = 1;
        GameHelper.resetTimers(this);
        int memberIndex = 0;
        while (true) {
            // The size is read again on every pass because removeAt below shrinks the list during
            // the loop.
            int count = AppHelpers.size(ParcelHelpers.getMembers(this));
            if (memberIndex >= count) {
                break;
            }
            Particle particle = (Particle)GameUtils.getItem(ParcelHelpers.getMembers(this), memberIndex);
            if (particle != null) {
                int occupied = GameHelper.getCount(particle);
                int total = PlatformHelpers.maxOf(particle);
                // A particle's frame moves forward by one per draw call until it reaches maxOf.
                if (occupied < total) {
                    occupied++;
                    particle.frame = occupied;
                }
                if (GameHelper.getCount(particle) >= total) {
                    int roll = Helpers.randomSeed() / 3;
                    Sprite4 sprite4 = GameHelper.pickFrame();
                    int opaque = 3;
                    int anchor = 0;
                    int frameCount = ProxyHelper.count(sprite4);
                    // The result ranges from 0 to frameCount, one more than the last frame index;
                    // for example, with 4 frames a roll of 14 gives 4 and the particle is retired,
                    // while a roll of 7 gives 2 and frame 2 is drawn.
                    particle.target = roll % (frameCount + step);
                    // A roll past the last frame retires the particle
                    if (particle.target >= frameCount) {
                        ProxyHelper.removeAt(ParcelHelpers.getMembers(this), memberIndex);
                        // This steps back so the element that shifts into this index after removal
                        // is not skipped by the increment below.
                        memberIndex--;
                    } else {
                        SceneUtils.spawnFrame(sprite4, particle.target, CallDispatcher.getX(particle) + x, Bridge.getY(particle) + y, anchor, opaque, canvas);
                    }
                }
            }
            memberIndex++;
        }
    }

    public void fire(DrawCanvas canvas, int x, int y) {
        int i = 0;
        // Moving from index 9 to 10 exceeds length minus 1, so patternIndex goes back to 0 and the
        // frame drawn is pattern[0].
        int index = getPatternIndex(this) + 1;
        patternIndex = index;
        int[] frames = getPattern(this);
        if (index > frames.length - 1) {
            patternIndex = i;
        }
        // State 0 draws through the creature's sprite font; any other state draws the unit
        // instead.
        if (CallDispatcher.stateOf(this) == i) {
            Sprite[] creatures = GameUtils.getSprites();
            Creature creature = GameHelper.getCreature(this);
            // The creature's index selects its sprite from the shared sprite array.
            int spriteIndex = AppHelpers.indexOf(creature);
            Sprite sprite = creatures[spriteIndex];
            if (sprite != null) {
                FontData font = Bridge.fontOf(sprite);
                if (font != null) {
                    CallDispatcher.drawFont(font, canvas, frames[getPatternIndex(this)], x, y, i, i);
                } else {
                    long cooldown = getCooldown(this);
                    long now = SystemHelper.currentTime();
                    // Retries start at most once per 1500 time units; with cooldownUntil at 0 the
                    // difference is negative, so the first miss schedules a retry right away.
                    if (cooldown - now < 0L) {
                        cooldownUntil = (long)1500L + now;
                        Bridge.scheduleRetry(creature);
                    }
                }
            }
        } else {
            Unit2 unit = GameUtils.getUnit(this);
            if (unit != null) {
                // The unit is drawn only when present, using the same pattern frame as the font
                // path.
                SystemHelper.drawUnit(unit, canvas, x, y, 1, frames[getPatternIndex(this)], true);
            }
        }
    }

    // Encoded text fragments, decoded by the readChars helpers
    private static final short[] ENCODED_DATA = {972, 954, 1008, 954, 2879, 2840, 2840, 2262, 2208, 2282, 2208, 2286, 2208, 2289, 2289, 2581, 2581, 2805, 2951, 3057, 2598, 2667, 2598, 1967, 2009, 1939, 2009, 1943, 2009, 1928, 1928, 1910, 1818, 1824, 1912, 709};
}
