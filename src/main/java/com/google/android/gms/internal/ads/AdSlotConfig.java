/*
 * Holds one ad slot configuration message whose thirteen fields can only be changed through
 * private setters and clearers, reached from outside the class by the package-level static access*
 * methods. Every scalar, enum and info setter ORs one bit into bitField, and every matching
 * clearer removes it and resets the value to 0, 0L or null, so the has-methods report presence
 * separately from the value. Enum-backed fields and the items list store enum numbers, which
 * readers map back with a fallback constant for numbers the enum does not know. Parsing and
 * builder creation go through zzgxr static helpers seeded with DEFAULT_INSTANCE, and zzdc answers
 * per-ordinal requests for a default, a new instance, a builder or a shared parser.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AdSlotConfig extends zzgxr<AdSlotConfig, AdSlotConfigBuilder> implements zzbbq$zzaf$zzb {

    /**
     * Presence bits follow field-number order but skip ITEMS (5), which is a list and has no bit:
     * startTime 0x1, ratioType 0x2, endTime 0x4, duration 0x8, info 0x10, positionType 0x20,
     * widthType 0x40, heightType 0x80, count 0x100, sizeType 0x200, placement 0x400, timeoutMillis
     * 0x800.
     */
    public static final int START_TIME_FIELD_NUMBER = 1;
    public static final int RATIO_TYPE_FIELD_NUMBER = 2;
    public static final int END_TIME_FIELD_NUMBER = 3;
    public static final int DURATION_FIELD_NUMBER = 4;
    public static final int ITEMS_FIELD_NUMBER = 5;
    public static final int INFO_FIELD_NUMBER = 6;
    public static final int POSITION_TYPE_FIELD_NUMBER = 7;
    public static final int WIDTH_TYPE_FIELD_NUMBER = 8;
    public static final int HEIGHT_TYPE_FIELD_NUMBER = 9;
    public static final int COUNT_FIELD_NUMBER = 10;
    public static final int SIZE_TYPE_FIELD_NUMBER = 11;
    public static final int PLACEMENT_FIELD_NUMBER = 12;
    public static final int TIMEOUT_MILLIS_FIELD_NUMBER = 13;

    private static final AdSlotConfig DEFAULT_INSTANCE;
    private static volatile zzgzk<AdSlotConfig> PARSER;
    private static final zzgya<zzbbq$zzd$zza> ITEM_CONVERTER;

    static {
        // Lets zzS show stored ints as enum values; a number for which zzbbq$zzd$zza.zzb returns
        // null reads as AD_FORMAT_TYPE_UNSPECIFIED, so the converted list never yields null.
        ITEM_CONVERTER = new zzgya<zzbbq$zzd$zza>() {
            @Override
            public zzbbq$zzd$zza zzb(int input) {
                zzbbq$zzd$zza result = zzbbq$zzd$zza.zzb(input);
                return result == null ? zzbbq$zzd$zza.AD_FORMAT_TYPE_UNSPECIFIED : result;
            }
        };
        // Built after ITEM_CONVERTER and registered with zzgxr.zzbZ under AdSlotConfig.class;
        // every parse method and builder factory below starts from this instance.
        DEFAULT_INSTANCE = new AdSlotConfig();
        zzgxr.zzbZ(AdSlotConfig.class, DEFAULT_INSTANCE);
    }

    private AdSlotConfig() {

    }
    /**
     * A set bit means the field was set explicitly, which tells a stored 0 apart from an absent
     * value. Example: after setCount(0) and setStartTime(5), bitField is 0x101, so zzV and zzac
     * return true although count reads 0.
     */
    private int bitField;
    /**
     * Enum-backed fields hold the enum's number from zza(), not the enum object, so each getter
     * must map it back.
     */
    private int positionType;
    private int widthType;
    private int heightType;
    private int count;
    private int sizeType;
    private int ratioType;
    private int placement;
    /**
     * Null until set or after clearInfo; zzm substitutes zzbbq$zzab.zzd() so readers never get
     * null.
     */
    private zzbbq$zzab info;
    private long startTime;
    private long duration;
    private long endTime;
    private long timeoutMillis;
    /**
     * Begins as zzgxr.zzbG(); ensureItemsIsMutable replaces it before the first write when zzc()
     * reports false.
     */
    private zzgxz items = zzgxr.zzbG();

    /**
     * Enum setters store value.zza() and then set the bit; a null value throws
     * NullPointerException at zza() before bitField changes.
     */
    private void setPositionType(zzbbq$zzq value) {
        this.positionType = value.zza();
        this.bitField |= 0x20;
    }

    static AdSlotConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setWidthType(zzbbq$zzq value) {
        this.widthType = value.zza();
        this.bitField |= 0x40;
    }

    private void setHeightType(zzbbq$zzq value) {
        this.heightType = value.zza();
        this.bitField |= 0x80;
    }

    private void setCount(int value) {
        this.bitField |= 0x100;
        this.count = value;
    }

    private void setStartTime(long value) {
        this.bitField |= 1;
        this.startTime = value;
    }

    private void setSizeType(zzbbq$zzq value) {
        this.sizeType = value.zza();
        this.bitField |= 0x200;
    }

    private void setDuration(long value) {
        this.bitField |= 8;
        this.duration = value;
    }

    private void setEndTime(long value) {
        this.bitField |= 4;
        this.endTime = value;
    }

    private void setTimeoutMillis(long value) {
        this.bitField |= 0x800;
        this.timeoutMillis = value;
    }

    private void setRatioType(zzbbq$zzq value) {
        this.ratioType = value.zza();
        this.bitField |= 2;
    }

    private void setPlacement(zzbbq$zzaf$zzd value) {
        this.placement = value.zza();
        this.bitField |= 0x400;
    }

    private void setInfo(zzbbq$zzab value) {
        // getClass() throws NullPointerException for null before info or bitField is touched, so a
        // null argument leaves the message unchanged.
        value.getClass();
        this.info = value;
        this.bitField |= 0x10;
    }

    // Merges into the current info unless it is unset or the default instance.
    private void mergeInfo(zzbbq$zzab value) {
        value.getClass();
        zzbbq$zzab current = this.info;
        // The default check is by identity with zzbbq$zzab.zzd(), so a distinct but equal instance
        // still takes the merge path. On that path a builder seeded from current by zzbbq$zzab.zzb
        // takes value through zzbj, and zzbs yields the merged result; otherwise value replaces
        // info as it is.
        if (current != null && current != zzbbq$zzab.zzd()) {
            zzgxl builder = zzbbq$zzab.zzb(current);
            builder.zzbj(value);
            value = (zzbbq$zzab) builder.zzbs();
        }
        this.info = value;
        // The bit is set on both paths, so after any merge zzX returns true.
        this.bitField |= 0x10;
    }

    /**
     * Each clearer drops its bit and restores the zero value that a freshly constructed message
     * has, so getters read as they would on DEFAULT_INSTANCE.
     */
    private void clearPositionType() {
        this.bitField &= ~0x20;
        this.positionType = 0;
    }

    private void clearWidthType() {
        this.bitField &= ~0x40;
        this.widthType = 0;
    }

    private void clearHeightType() {
        this.bitField &= ~0x80;
        this.heightType = 0;
    }

    private void clearCount() {
        this.bitField &= ~0x100;
        this.count = 0;
    }

    private void clearStartTime() {
        this.bitField &= ~1;
        this.startTime = 0L;
    }

    private void clearSizeType() {
        this.bitField &= ~0x200;
        this.sizeType = 0;
    }

    private void clearDuration() {
        this.bitField &= ~8;
        this.duration = 0L;
    }

    private void clearEndTime() {
        this.bitField &= ~4;
        this.endTime = 0L;
    }

    private void clearTimeoutMillis() {
        this.bitField &= ~0x800;
        this.timeoutMillis = 0L;
    }

    private void clearRatioType() {
        this.bitField &= ~2;
        this.ratioType = 0;
    }

    private void clearPlacement() {
        this.bitField &= ~0x400;
        this.placement = 0;
    }

    private void clearInfo() {
        this.info = null;
        this.bitField &= ~0x10;
    }

    private void clearItems() {
        // Swaps in a fresh zzgxr.zzbG() list instead of emptying the old one in place, so the next
        // write goes through ensureItemsIsMutable again.
        this.items = zzgxr.zzbG();
    }

    @Override
    public zzbbq$zzaf$zzd zzR() {
        // Maps the stored number; any number zzbbq$zzaf$zzd.zzb does not recognise reads as
        // UNSPECIFIED.
        zzbbq$zzaf$zzd result = zzbbq$zzaf$zzd.zzb(this.placement);
        return result == null ? zzbbq$zzaf$zzd.UNSPECIFIED : result;
    }

    private void ensureItemsIsMutable() {
        zzgxz current = this.items;
        // If zzc() is false the current list is replaced by zzgxr.zzbH(current); setItem, addItem
        // and addAllItems all call this before writing.
        if (!current.zzc()) {
            this.items = zzgxr.zzbH(current);
        }
    }

    private void setItem(int index, zzbbq$zzd$zza value) {
        value.getClass();
        ensureItemsIsMutable();
        this.items.zze(index, value.zza());
    }

    private void addItem(zzbbq$zzd$zza value) {
        value.getClass();
        ensureItemsIsMutable();
        this.items.zzi(value.zza());
    }

    /**
     * Elements are appended one at a time, so if value.zza() throws on a null element, the
     * elements before it stay in the list.
     */
    private void addAllItems(Iterable<? extends zzbbq$zzd$zza> values) {
        ensureItemsIsMutable();
        for (zzbbq$zzd$zza value : values) {
            this.items.zzi(value.zza());
        }
    }

    /**
     * Being private, the setters and clearers are reachable from other classes only through these
     * static methods; each one forwards to exactly one of them on the given message.
     */
    static void accessAddAllItems(AdSlotConfig message, Iterable<? extends zzbbq$zzd$zza> values) {
        message.addAllItems(values);
    }

    static void accessAddItem(AdSlotConfig message, zzbbq$zzd$zza value) {
        message.addItem(value);
    }

    static void accessClearWidthType(AdSlotConfig message) {
        message.clearWidthType();
    }

    static void accessClearHeightType(AdSlotConfig message) {
        message.clearHeightType();
    }

    static void accessClearItems(AdSlotConfig message) {
        message.clearItems();
    }

    static void accessClearCount(AdSlotConfig message) {
        message.clearCount();
    }

    static void accessClearPlacement(AdSlotConfig message) {
        message.clearPlacement();
    }

    static void accessClearInfo(AdSlotConfig message) {
        message.clearInfo();
    }

    static void accessClearSizeType(AdSlotConfig message) {
        message.clearSizeType();
    }

    static void accessClearDuration(AdSlotConfig message) {
        message.clearDuration();
    }

    static void accessClearEndTime(AdSlotConfig message) {
        message.clearEndTime();
    }

    static void accessClearRatioType(AdSlotConfig message) {
        message.clearRatioType();
    }

    static void accessClearStartTime(AdSlotConfig message) {
        message.clearStartTime();
    }

    static void accessClearTimeoutMillis(AdSlotConfig message) {
        message.clearTimeoutMillis();
    }

    static void accessClearPositionType(AdSlotConfig message) {
        message.clearPositionType();
    }

    /**
     * Unlike accessSetInfo, which replaces info outright, this combines value with any existing
     * non-default info.
     */
    static void accessMergeInfo(AdSlotConfig message, zzbbq$zzab value) {
        message.mergeInfo(value);
    }

    static void accessSetWidthType(AdSlotConfig message, zzbbq$zzq value) {
        message.setWidthType(value);
    }

    static void accessSetHeightType(AdSlotConfig message, zzbbq$zzq value) {
        message.setHeightType(value);
    }

    static void accessSetItem(AdSlotConfig message, int index, zzbbq$zzd$zza value) {
        message.setItem(index, value);
    }

    static void accessSetCount(AdSlotConfig message, int value) {
        message.setCount(value);
    }

    static void accessSetPlacement(AdSlotConfig message, zzbbq$zzaf$zzd value) {
        message.setPlacement(value);
    }

    static void accessSetInfo(AdSlotConfig message, zzbbq$zzab value) {
        message.setInfo(value);
    }

    static void accessSetSizeType(AdSlotConfig message, zzbbq$zzq value) {
        message.setSizeType(value);
    }

    static void accessSetDuration(AdSlotConfig message, long value) {
        message.setDuration(value);
    }

    static void accessSetEndTime(AdSlotConfig message, long value) {
        message.setEndTime(value);
    }

    static void accessSetRatioType(AdSlotConfig message, zzbbq$zzq value) {
        message.setRatioType(value);
    }

    static void accessSetStartTime(AdSlotConfig message, long value) {
        message.setStartTime(value);
    }

    static void accessSetTimeoutMillis(AdSlotConfig message, long value) {
        message.setTimeoutMillis(value);
    }

    static void accessSetPositionType(AdSlotConfig message, zzbbq$zzq value) {
        message.setPositionType(value);
    }

    /**
     * Every parse method passes DEFAULT_INSTANCE to a zzgxr helper as the prototype of the result,
     * and the WithRegistry forms also pass extensionRegistry; failures surface as the declared
     * IOException or zzgyg.
     */
    public static AdSlotConfig parseFromStreamWithRegistry(InputStream input, zzgxb extensionRegistry) throws IOException {
        return zzgxr.zzbu(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AdSlotConfig parseFromBufferWithRegistry(ByteBuffer data, zzgxb extensionRegistry) throws zzgyg {
        return zzgxr.zzbv(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AdSlotConfig readFromStream(InputStream input)
            throws IOException {
        return zzgxr.zzbk(DEFAULT_INSTANCE, input);
    }

    public static AdSlotConfig readFromStreamWithRegistry(InputStream input, zzgxb extensionRegistry)
            throws IOException {
        return zzgxr.zzbl(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AdSlotConfig parseFromByteString(zzgwj data)
            throws zzgyg {
        return zzgxr.zzbm(DEFAULT_INSTANCE, data);
    }

    public static AdSlotConfig parseFromCodedInput(zzgwp input)
            throws IOException {
        return zzgxr.zzbn(DEFAULT_INSTANCE, input);
    }

    public static AdSlotConfig parseFromStream(InputStream input)
            throws IOException {
        return zzgxr.zzbo(DEFAULT_INSTANCE, input);
    }

    public static AdSlotConfig parseFromBuffer(ByteBuffer data)
            throws zzgyg {
        return zzgxr.zzbp(DEFAULT_INSTANCE, data);
    }

    public static AdSlotConfig parseFromBytes(byte[] data)
            throws zzgyg {
        return zzgxr.zzbq(DEFAULT_INSTANCE, data);
    }

    public static AdSlotConfig parseFromByteStringWithRegistry(zzgwj data, zzgxb extensionRegistry)
            throws zzgyg {
        return zzgxr.zzbr(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AdSlotConfig parseFromCodedInputWithRegistry(zzgwp input, zzgxb extensionRegistry)
            throws IOException {
        return zzgxr.zzbs(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AdSlotConfig parseFromBytesWithRegistry(byte[] input, zzgxb extensionRegistry) throws zzgyg {
        return zzgxr.zzbx(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * zzdc case 6 is where this class creates and caches its zzgxm parser.
     */
    public static zzgzk<AdSlotConfig> parser() {
        return DEFAULT_INSTANCE.zzbN();
    }

    /**
     * newBuilder starts from DEFAULT_INSTANCE through zzaZ, while newBuilderFrom passes prototype
     * to zzba.
     */
    public static AdSlotConfigBuilder newBuilder() {
        return (AdSlotConfigBuilder) DEFAULT_INSTANCE.zzaZ();
    }

    public static AdSlotConfigBuilder newBuilderFrom(AdSlotConfig prototype) {
        return (AdSlotConfigBuilder) DEFAULT_INSTANCE.zzba(prototype);
    }

    public static AdSlotConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each has-method tests one bit from the table at START_TIME_FIELD_NUMBER; for example, zzT
     * checks 0x40, the widthType bit.
     */
    @Override
    public boolean zzT() {
        return (this.bitField & 0x40) != 0;
    }

    @Override
    public boolean zzU() {
        return (this.bitField & 0x80) != 0;
    }

    @Override
    public boolean zzV() {
        return (this.bitField & 0x100) != 0;
    }

    @Override
    public boolean zzW() {
        return (this.bitField & 0x400) != 0;
    }

    @Override
    public boolean zzX() {
        return (this.bitField & 0x10) != 0;
    }

    @Override
    public boolean zzY() {
        return (this.bitField & 0x200) != 0;
    }

    @Override
    public boolean zzZ() {
        return (this.bitField & 8) != 0;
    }

    /**
     * Returns the number of stored items; items has no presence bit, so an empty list is its only
     * unset state.
     */
    @Override
    public int zza() {
        return this.items.size();
    }

    @Override
    public boolean zzaa() {
        return (this.bitField & 4) != 0;
    }

    @Override
    public boolean zzab() {
        return (this.bitField & 2) != 0;
    }

    @Override
    public boolean zzac() {
        return (this.bitField & 1) != 0;
    }

    @Override
    public boolean zzad() {
        return (this.bitField & 0x800) != 0;
    }

    @Override
    public boolean zzae() {
        return (this.bitField & 0x20) != 0;
    }

    /**
     * Value getters return the stored field whether or not its bit is set, so callers that must
     * tell 0 from unset should check the matching has-method.
     */
    @Override
    public int zzb() {
        return this.count;
    }

    @Override
    public long zzc() {
        return this.duration;
    }

    @Override
    public long zzd() {
        return this.endTime;
    }

    @Override
    public long zze() {
        return this.startTime;
    }

    @Override
    protected final Object zzdc(zzgxq method, Object arg0, Object arg1) {
        // Ordinal 0 returns the byte 1, 2 builds layout data with zzbQ, 3 returns a new empty
        // message, 4 a new AdSlotConfigBuilder, 5 DEFAULT_INSTANCE and 6 the shared parser; any
        // other ordinal, including 1, reaches throw null and so throws NullPointerException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                // The array holds seven zze() entries: five from zzbbq$zzq, one from zzbbq$zzd$zza
                // and one from zzbbq$zzaf$zzd, which matches the five zzq-typed fields, the items
                // list and placement.
                Object[] objects = new Object[]{"", "", "", zzbbq$zzq.zze(), "", "", "", zzbbq$zzd$zza.zze(), "", "", zzbbq$zzq.zze(), "", zzbbq$zzq.zze(), "", zzbbq$zzq.zze(), "", "", zzbbq$zzq.zze(), "", zzbbq$zzaf$zzd.zze(), ""};
                return zzgxr.zzbQ(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AdSlotConfig();
            case 4:
                return new AdSlotConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read without a lock, then read
                // again inside synchronized (AdSlotConfig.class), so concurrent first calls create
                // only one zzgxm and every thread sees the one that was published.
                zzgzk<AdSlotConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (AdSlotConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new zzgxm(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
    @Override
    public long zzf() {
        return this.timeoutMillis;
    }

    @Override
    public zzbbq$zzd$zza zzg(int index) {
        // Uses the same fallback as ITEM_CONVERTER: a number unknown to zzbbq$zzd$zza.zzb reads as
        // AD_FORMAT_TYPE_UNSPECIFIED.
        zzbbq$zzd$zza result = zzbbq$zzd$zza.zzb(this.items.zzd(index));
        return result == null ? zzbbq$zzd$zza.AD_FORMAT_TYPE_UNSPECIFIED : result;
    }

    @Override
    public List<zzbbq$zzd$zza> zzS() {
        // Builds a new zzgyb over the current items list on each call, converting each element
        // through ITEM_CONVERTER.
        return new zzgyb(this.items, ITEM_CONVERTER);
    }

    @Override
    public zzbbq$zzq zzh() {
        // The zzbbq$zzq getters map the stored number with zzb and return ENUM_FALSE whenever zzb
        // gives null.
        zzbbq$zzq result = zzbbq$zzq.zzb(this.widthType);
        return result == null? zzbbq$zzq.ENUM_FALSE : result;
    }

    @Override
    public zzbbq$zzq zzi() {
        zzbbq$zzq result = zzbbq$zzq.zzb(this.heightType);
        return result == null ? zzbbq$zzq.ENUM_FALSE : result;
    }

    @Override
    public zzbbq$zzq zzj() {
        zzbbq$zzq result = zzbbq$zzq.zzb(this.sizeType);
        return result == null ? zzbbq$zzq.ENUM_FALSE : result;
    }

    @Override
    public zzbbq$zzq zzk() {
        zzbbq$zzq result = zzbbq$zzq.zzb(this.ratioType);
        return result == null ? zzbbq$zzq.ENUM_FALSE : result;
    }

    @Override
    public zzbbq$zzq zzl() {
        zzbbq$zzq result = zzbbq$zzq.zzb(this.positionType);
        return result == null ? zzbbq$zzq.ENUM_FALSE : result;
    }

    @Override
    public zzbbq$zzab zzm() {
        // Falls back to zzbbq$zzab.zzd() while info is null, the same instance mergeInfo treats as
        // unset.
        zzbbq$zzab result = this.info;
        return result == null ? zzbbq$zzab.zzd() : result;
    }
}
