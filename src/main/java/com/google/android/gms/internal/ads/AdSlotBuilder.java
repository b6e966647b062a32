/*
 * Builds a zzbbq$zzaf message by editing one instance held in the inherited field zza_4, which the
 * constructor seeds with zzbbq$zzaf.t0(). Each setter, adder and clearer calls zzbu() first and
 * then passes zza_4 to one static method of zzbbq$zzaf, returning this so calls can be chained.
 * The zza through zzR readers implement zzbbq$zzag by forwarding to the same instance, so they
 * show every change made so far through this builder.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

public final class AdSlotBuilder extends zzgxl<zzbbq$zzaf, AdSlotBuilder>
        implements zzbbq$zzag {
    AdSlotBuilder() {
        super(zzbbq$zzaf.t0());
    }

    /**
     * Reaches the same zzbbq$zzaf.Y call as setItemValue; the only difference is that the
     * AdSlotConfig is taken from builderForValue.zzbn() at the moment of this call.
     */
    public AdSlotBuilder setItem(int index, AdSlotConfigBuilder builderForValue) {
        zzbu();
        zzbbq$zzaf.Y((zzbbq$zzaf) this.zza_4, index, (AdSlotConfig) builderForValue.zzbn());
        return this;
    }

    public AdSlotBuilder setItemValue(int index, AdSlotConfig value) {
        zzbu();
        zzbbq$zzaf.Y((zzbbq$zzaf) this.zza_4, index, value);
        return this;
    }

    /**
     * Hands viewWidth to zzbbq$zzaf.Z as a raw int; setCount, setDuration and setStartTime below
     * follow the same pattern with W, X and a0.
     */
    public AdSlotBuilder setWidthType(int viewWidth) {
        zzbu();
        zzbbq$zzaf.Z((zzbbq$zzaf) this.zza_4, viewWidth);
        return this;
    }

    public AdSlotBuilder setCount(int count) {
        zzbu();
        zzbbq$zzaf.W((zzbbq$zzaf) this.zza_4, count);
        return this;
    }

    public AdSlotBuilder setDuration(long duration) {
        zzbu();
        zzbbq$zzaf.X((zzbbq$zzaf) this.zza_4, duration);
        return this;
    }

    public AdSlotBuilder setStartTime(long startTime) {
        zzbu();
        zzbbq$zzaf.a0((zzbbq$zzaf) this.zza_4, startTime);
        return this;
    }

    @Override
    public zzgwj zzG() {
        return ((zzbbq$zzaf) this.zza_4).zzG();
    }

    @Override
    public zzgwj zzH() {
        return ((zzbbq$zzaf) this.zza_4).zzH();
    }

    @Override
    public String zzI() {
        return ((zzbbq$zzaf) this.zza_4).zzI();
    }

    @Override
    public String zzJ() {
        return ((zzbbq$zzaf) this.zza_4).zzJ();
    }

    @Override
    public List<AdSlotConfig> zzK() {
        // Wraps the message's list in Collections.unmodifiableList, so callers can read items but
        // any add, set or remove on the returned list throws UnsupportedOperationException;
        // changes must go through the builder's own item methods.
        return Collections.unmodifiableList(((zzbbq$zzaf) this.zza_4).zzK());
    }

    @Override
    public boolean zzL() {
        return ((zzbbq$zzaf) this.zza_4).zzL();
    }

    @Override
    public boolean zzM() {
        return ((zzbbq$zzaf) this.zza_4).zzM();
    }

    @Override
    public boolean zzN() {
        return ((zzbbq$zzaf) this.zza_4).zzN();
    }

    @Override
    public boolean zzO() {
        return ((zzbbq$zzaf) this.zza_4).zzO();
    }

    @Override
    public boolean zzP() {
        return ((zzbbq$zzaf) this.zza_4).zzP();
    }

    @Override
    public boolean zzQ() {
        return ((zzbbq$zzaf) this.zza_4).zzQ();
    }

    @Override
    public boolean zzR() {
        return ((zzbbq$zzaf) this.zza_4).zzR();
    }

    @Override
    public int zza() {
        return ((zzbbq$zzaf) this.zza_4).zza();
    }

    @Override
    public int zzb() {
        return ((zzbbq$zzaf) this.zza_4).zzb();
    }

    @Override
    public int zzc() {
        return ((zzbbq$zzaf) this.zza_4).zzc();
    }

    @Override
    public int zzd() {
        return ((zzbbq$zzaf) this.zza_4).zzd();
    }

    @Override
    public long zze() {
        return ((zzbbq$zzaf) this.zza_4).zze();
    }

    @Override
    public long zzf() {
        return ((zzbbq$zzaf) this.zza_4).zzf();
    }

    @Override
    public AdSlotConfig zzg(int index) {
        return ((zzbbq$zzaf) this.zza_4).zzg(index);
    }

    /**
     * The whole Iterable is passed to zzbbq$zzaf.A; this method does not iterate it itself.
     */
    public AdSlotBuilder addAllItems(Iterable<? extends AdSlotConfig> values) {
        zzbu();
        zzbbq$zzaf.A((zzbbq$zzaf) zza_4, values);
        return this;
    }

    /**
     * Appends the value from value.zzbn(); addItemValue reaches the same zzbbq$zzaf.B call with an
     * already-built AdSlotConfig.
     */
    public AdSlotBuilder addItem(AdSlotConfigBuilder value) {
        zzbu();
        zzbbq$zzaf.B((zzbbq$zzaf) zza_4, (AdSlotConfig) value.zzbn());
        return this;
    }

    public AdSlotBuilder addItemValue(AdSlotConfig value) {
        zzbu();
        zzbbq$zzaf.B((zzbbq$zzaf) zza_4, value);
        return this;
    }

    /**
     * Inserts at index through zzbbq$zzaf.C, whereas setItem and setItemValue go through Y.
     */
    public AdSlotBuilder addItemAt(int index, AdSlotConfigBuilder builderForValue) {
        zzbu();
        zzbbq$zzaf.C((zzbbq$zzaf) zza_4, index, (AdSlotConfig) builderForValue.zzbn());
        return this;
    }

    public AdSlotBuilder addItemValueAt(int index, AdSlotConfig value) {
        zzbu();
        zzbbq$zzaf.C((zzbbq$zzaf) zza_4, index, value);
        return this;
    }

    /**
     * Each clear method below takes no argument and maps to exactly one zzbbq$zzaf call, D through
     * K in declaration order.
     */
    public AdSlotBuilder clearItems() {
        zzbu();
        zzbbq$zzaf.D((zzbbq$zzaf) zza_4);
        return this;
    }

    public AdSlotBuilder clearCount() {
        zzbu();
        zzbbq$zzaf.E((zzbbq$zzaf) zza_4);
        return this;
    }

    public AdSlotBuilder clearPlacement() {
        zzbu();
        zzbbq$zzaf.F((zzbbq$zzaf) zza_4);
        return this;
    }

    public AdSlotBuilder clearInfo() {
        zzbu();
        zzbbq$zzaf.G((zzbbq$zzaf) zza_4);
        return this;
    }

    public AdSlotBuilder clearSizeType() {
        zzbu();
        zzbbq$zzaf.H((zzbbq$zzaf) zza_4);
        return this;
    }

    public AdSlotBuilder clearDuration() {
        zzbu();
        zzbbq$zzaf.I((zzbbq$zzaf) zza_4);
        return this;
    }

    public AdSlotBuilder clearEndTime() {
        zzbu();
        zzbbq$zzaf.J((zzbbq$zzaf) zza_4);
        return this;
    }

    public AdSlotBuilder clearRatioType() {
        zzbu();
        zzbbq$zzaf.K((zzbbq$zzaf) zza_4);
        return this;
    }

    /**
     * Takes the raw int and passes it to zzbbq$zzaf.L.
     */
    public AdSlotBuilder setRatioType(int value) {
        zzbu();
        zzbbq$zzaf.L((zzbbq$zzaf) zza_4, value);
        return this;
    }

    /**
     * The String form goes to zzbbq$zzaf.M and the zzgwj form in setIdBytes to N; setTag and
     * setTagBytes pair U and V the same way.
     */
    public AdSlotBuilder setId(String value) {
        zzbu();
        zzbbq$zzaf.M((zzbbq$zzaf) zza_4, value);
        return this;
    }

    public AdSlotBuilder setIdBytes(zzgwj value) {
        zzbu();
        zzbbq$zzaf.N((zzbbq$zzaf) zza_4, value);
        return this;
    }

    public AdSlotBuilder setSlotType(int value) {
        zzbu();
        zzbbq$zzaf.T((zzbbq$zzaf) zza_4, value);
        return this;
    }

    public AdSlotBuilder setTag(String value) {
        zzbu();
        zzbbq$zzaf.U((zzbbq$zzaf) zza_4, value);
        return this;
    }

    public AdSlotBuilder setTagBytes(zzgwj value) {
        zzbu();
        zzbbq$zzaf.V((zzbbq$zzaf) zza_4, value);
        return this;
    }
}
