/*
 * Holds one message's fields: a presence bitmask (zzp), an int status, a string label, an int
 * level, a stored int tier, a list of longs, and eight nested message fields. Other classes in the
 * package change the private state only through the static access methods, which forward to the
 * private clear, set and merge methods. Each of those updates the field and its bit in zzp
 * together, and the bit is what the has-style getters read. Parsing, builder creation and the
 * parser are reached through defaultInstance, which the static block builds and registers. The
 * zzdc switch answers the base class's requests for field layout, new instances and the shared
 * parser.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Config2 extends zzgxr<Config2, ConfigBuilder> implements zzbbq$zzu {
   /**
    * Built once in the static block, then used as the prototype for every parseFrom, readFrom,
    * newBuilder and parser call and as the reference value in clearLabel.
    */
   private static final Config2 defaultInstance;
   /**
    * Presence bits: 1 status, 2 label, 4 level, 8 tier, 16 detail (zzy), 32 settings (zzA), 64
    * options (zzB), 128 extras (zzC), 256 header (zzD), 512 footer (zzE), 1024 metadata (zzF),
    * 2048 trailer (zzG); the list zzz has no bit.
    */
   private int zzp;
   private String zzv = "";
   /**
    * Kept as a raw int rather than an enum so that values with no zzbbq$zzq constant can still be
    * stored; zzi maps it back, and clearTier restores 1000.
    */
   private int zzx = 1000;
   private zzgyc zzz;
   private zzbbq$zza zzD;
   private zzbbq$zzb zzG;
   private zzbbq$zzm zzA;
   private zzbbq$zzo zzB;
   private int zzu;
   private zzbbq$zzab zzC;
   private int zzw;
   private zzbbq$zzaf zzE;
   private zzbbq$zzar zzy;
   private zzbbq$zzbl zzF;
   /**
    * Created lazily by case 6 of zzdc; volatile so the double-checked locking there never hands
    * out a half-built parser.
    */
   private static volatile zzgzk<Config2> parser;
   public static final int FIELD_9 = 9;
   public static final int FIELD_10 = 10;
   public static final int FIELD_11 = 11;
   public static final int FIELD_12 = 12;
   public static final int FIELD_13 = 13;
   public static final int FIELD_14 = 14;
   public static final int FIELD_15 = 15;
   public static final int FIELD_16 = 16;
   public static final int FIELD_17 = 17;
   public static final int FIELD_18 = 18;
   public static final int FIELD_19 = 19;
   public static final int FIELD_20 = 20;
   public static final int FIELD_21 = 21;

   private Config2() {
      super();
      // The list starts from zzbI(), the same source clearValues uses, so a new instance and a
      // cleared one begin with the same list.
      this.zzz = zzbI();
   }

   private void clearStatus() {
      // -2 is ~1 in two's complement, so only the status bit is dropped: for zzp = 0b1011 this
      // leaves 0b1010 and the other presence flags stay set.
      this.zzp &= -2;
      this.zzu = 0;
   }

   private void clearTier() {
      // -9 is ~8: clears only the tier bit, and zzx goes back to 1000 so zzi returns what a fresh
      // instance would.
      this.zzp &= -9;
      this.zzx = 1000;
   }

   private void clearLabel() {
      this.zzp &= -3;
      // Reset to the default instance's label rather than a literal, so a cleared label always
      // equals the default.
      this.zzv = getDefaultInstance().zzah();
   }

   private void clearValues() {
      // No presence bit is cleared here because the list field has none; any later add goes
      // through ensureValuesIsMutable first.
      this.zzz = zzbI();
   }

   // Replaces the shared list with a mutable copy before it is modified.
   private void ensureValuesIsMutable() {
      zzgyc values = this.zzz;
      if (!values.zzc()) {
         this.zzz = zzgxr.zzbJ(values);
      }
   }

   private void clearHeader() {
      // With the field null, the zze getter falls back to the default header; -257 is ~256, so
      // only the header bit is removed.
      this.zzD = null;
      this.zzp &= -257;
   }

   private void clearTrailer() {
      this.zzG = null;
      this.zzp &= -2049;
   }

   private void clearSettings() {
      this.zzA = null;
      this.zzp &= -33;
   }

   private void clearOptions() {
      this.zzB = null;
      this.zzp &= -65;
   }

   private void clearExtras() {
      this.zzC = null;
      this.zzp &= -129;
   }

   private void clearFooter() {
      this.zzE = null;
      this.zzp &= -513;
   }

   private void clearDetail() {
      this.zzy = null;
      this.zzp &= -17;
   }

   private void clearLevel() {
      this.zzp &= -5;
      this.zzw = 0;
   }

   private void clearMetadata() {
      this.zzF = null;
      this.zzp &= -1025;
   }

   private void setHeader(zzbbq$zza header) {
      // getClass() works as a null check: a null argument throws NullPointerException before
      // either the field or the bit changes.
      header.getClass();
      this.zzD = header;
      this.zzp |= 256;
   }

   private void setTrailer(zzbbq$zzb trailer) {
      trailer.getClass();
      this.zzG = trailer;
      this.zzp |= 2048;
   }

   private void setSettings(zzbbq$zzm settings) {
      settings.getClass();
      this.zzA = settings;
      this.zzp |= 32;
   }

   private void setOptions(zzbbq$zzo options) {
      options.getClass();
      this.zzB = options;
      this.zzp |= 64;
   }

   private void setExtras(zzbbq$zzab extras) {
      extras.getClass();
      this.zzC = extras;
      this.zzp |= 128;
   }

   private void setFooter(zzbbq$zzaf footer) {
      footer.getClass();
      this.zzE = footer;
      this.zzp |= 512;
   }

   private void setDetail(zzbbq$zzar detail) {
      detail.getClass();
      this.zzy = detail;
      this.zzp |= 16;
   }

   private void setLevel(int level) {
      // No null check is needed for a primitive; the level bit is set even when the value is 0, so
      // zzat still reports it as present.
      this.zzp |= 4;
      this.zzw = level;
   }

   private void setMetadata(zzbbq$zzbl metadata) {
      metadata.getClass();
      this.zzF = metadata;
      this.zzp |= 1024;
   }

   private void setLabel(String label) {
      label.getClass();
      this.zzp |= 2;
      this.zzv = label;
   }

   private void setLabelBytes(zzgwj bytes) {
      // Unlike setLabel there is no getClass() guard, so a null argument fails inside the zzx()
      // conversion, before zzp is touched.
      this.zzv = bytes.zzx();
      this.zzp |= 2;
   }

   private void mergeHeader(zzbbq$zza header) {
      header.getClass();
      zzbbq$zza current = this.zzD;
      // When nothing is set yet, or only the shared default is held, the incoming header is stored
      // as it is; only a real existing value is combined.
      if (current != null && current != zzbbq$zza.zzh()) {
         // A builder is seeded from the current header, the incoming one is merged into it with
         // zzbj, and zzbs builds the result that replaces the field.
         zzgxl builder = zzbbq$zza.zzf(current);
         builder.zzbj(header);
         header = (zzbbq$zza)builder.zzbs();
      }

      this.zzD = header;
      this.zzp |= 256;
   }

   private void mergeTrailer(zzbbq$zzb trailer) {
      trailer.getClass();
      zzbbq$zzb current = this.zzG;
      if (current != null && current != zzbbq$zzb.zzh()) {
         zzgxl builder = zzbbq$zzb.zzf(current);
         builder.zzbj(trailer);
         trailer = (zzbbq$zzb)builder.zzbs();
      }

      this.zzG = trailer;
      this.zzp |= 2048;
   }

   private void mergeSettings(zzbbq$zzm settings) {
      settings.getClass();
      zzbbq$zzm current = this.zzA;
      if (current != null && current != zzbbq$zzm.zzg()) {
         zzgxl builder = zzbbq$zzm.zzd(current);
         builder.zzbj(settings);
         settings = (zzbbq$zzm)builder.zzbs();
      }

      this.zzA = settings;
      this.zzp |= 32;
   }

   private void mergeOptions(zzbbq$zzo options) {
      options.getClass();
      zzbbq$zzo current = this.zzB;
      if (current != null && current != zzbbq$zzo.zzd()) {
         zzgxl builder = zzbbq$zzo.zzb(current);
         builder.zzbj(options);
         options = (zzbbq$zzo)builder.zzbs();
      }

      this.zzB = options;
      this.zzp |= 64;
   }

   private void mergeExtras(zzbbq$zzab extras) {
      extras.getClass();
      zzbbq$zzab current = this.zzC;
      if (current != null && current != zzbbq$zzab.zzd()) {
         zzgxl builder = zzbbq$zzab.zzb(current);
         builder.zzbj(extras);
         extras = (zzbbq$zzab)builder.zzbs();
      }

      this.zzC = extras;
      this.zzp |= 128;
   }

   private void mergeFooter(zzbbq$zzaf footer) {
      footer.getClass();
      zzbbq$zzaf current = this.zzE;
      if (current != null && current != zzbbq$zzaf.zzl()) {
         zzgxl builder = zzbbq$zzaf.zzj(current);
         builder.zzbj(footer);
         footer = (zzbbq$zzaf)builder.zzbs();
      }

      this.zzE = footer;
      this.zzp |= 512;
   }

   private void mergeDetail(zzbbq$zzar detail) {
      detail.getClass();
      zzbbq$zzar current = this.zzy;
      if (current != null && current != zzbbq$zzar.zzh()) {
         zzgxl builder = zzbbq$zzar.zzf(current);
         builder.zzbj(detail);
         detail = (zzbbq$zzar)builder.zzbs();
      }

      this.zzy = detail;
      this.zzp |= 16;
   }

   private void mergeMetadata(zzbbq$zzbl metadata) {
      metadata.getClass();
      zzbbq$zzbl current = this.zzF;
      if (current != null && current != zzbbq$zzbl.zzi()) {
         zzgxl builder = zzbbq$zzbl.zzc(current);
         builder.zzbj(metadata);
         metadata = (zzbbq$zzbl)builder.zzbs();
      }

      this.zzF = metadata;
      this.zzp |= 1024;
   }

   static void accessSetStatus(Config2 config, int status) {
      config.zzp |= 1;
      config.zzu = status;
   }

   static void accessSetTier(Config2 config, zzbbq$zzq tier) {
      // Only the numeric form from tier.zza() is kept, matching the raw-int storage that zzi
      // decodes.
      config.zzx = tier.zza();
      config.zzp |= 8;
   }

   static void accessSetLabelBytes(Config2 config, zzgwj bytes) {
      config.setLabelBytes(bytes);
   }

   static void accessAddAllValues(Config2 config, Iterable values) {
      // Every list mutation first calls ensureValuesIsMutable, because the list from zzbI() or
      // from a copied message may be one that cannot be modified in place.
      config.ensureValuesIsMutable();
      // Appends every element of the given iterable to the now-mutable list.
      zzgvs.zzaQ(values, config.zzz);
   }

   static void accessSetValue(Config2 config, int index, long value) {
      config.ensureValuesIsMutable();
      // Replaces the element at index; the list, not this class, decides what happens with an
      // index out of range.
      config.zzz.zzd(index, value);
   }

   static void accessAddValue(Config2 config, long value) {
      config.ensureValuesIsMutable();
      config.zzz.zzg(value);
   }

   static void accessClearHeader(Config2 config) {
      config.clearHeader();
   }

   static void accessClearTrailer(Config2 config) {
      config.clearTrailer();
   }

   static void accessClearSettings(Config2 config) {
      config.clearSettings();
   }

   static void accessClearOptions(Config2 config) {
      config.clearOptions();
   }

   static void accessClearValues(Config2 config) {
      config.clearValues();
   }

   static void accessClearTier(Config2 config) {
      config.clearTier();
   }

   static void accessClearStatus(Config2 config) {
      config.clearStatus();
   }

   static void accessClearExtras(Config2 config) {
      config.clearExtras();
   }

   static void accessClearFooter(Config2 config) {
      config.clearFooter();
   }

   static void accessClearDetail(Config2 config) {
      config.clearDetail();
   }

   static void accessClearLevel(Config2 config) {
      config.clearLevel();
   }

   static void accessClearMetadata(Config2 config) {
      config.clearMetadata();
   }

   static void accessMergeHeader(Config2 config, zzbbq$zza header) {
      config.mergeHeader(header);
   }

   static void accessMergeTrailer(Config2 config, zzbbq$zzb trailer) {
      config.mergeTrailer(trailer);
   }

   static void accessMergeSettings(Config2 config, zzbbq$zzm settings) {
      config.mergeSettings(settings);
   }

   static void accessMergeOptions(Config2 config, zzbbq$zzo options) {
      config.mergeOptions(options);
   }

   static void accessMergeExtras(Config2 config, zzbbq$zzab extras) {
      config.mergeExtras(extras);
   }

   static void accessMergeFooter(Config2 config, zzbbq$zzaf footer) {
      config.mergeFooter(footer);
   }

   static void accessMergeDetail(Config2 config, zzbbq$zzar detail) {
      config.mergeDetail(detail);
   }

   static void accessMergeMetadata(Config2 config, zzbbq$zzbl metadata) {
      config.mergeMetadata(metadata);
   }

   static void accessSetHeader(Config2 config, zzbbq$zza header) {
      config.setHeader(header);
   }

   static void accessSetTrailer(Config2 config, zzbbq$zzb trailer) {
      config.setTrailer(trailer);
   }

   static void accessSetSettings(Config2 config, zzbbq$zzm settings) {
      config.setSettings(settings);
   }

   static void accessSetFooter(Config2 config, zzbbq$zzaf footer) {
      config.setFooter(footer);
   }

   static void accessSetDetail(Config2 config, zzbbq$zzar detail) {
      config.setDetail(detail);
   }

   static void accessSetLevel(Config2 config, int level) {
      config.setLevel(level);
   }

   static void accessSetMetadata(Config2 config, zzbbq$zzbl metadata) {
      config.setMetadata(metadata);
   }

   static void accessSetOptions(Config2 config, zzbbq$zzo options) {
      config.setOptions(options);
   }

   static void accessSetLabel(Config2 config, String label) {
      config.setLabel(label);
   }

   static void accessSetExtras(Config2 config, zzbbq$zzab extras) {
      config.setExtras(extras);
   }

   public static Config2 getDefaultInstance() {
      return defaultInstance;
   }

   public static ConfigBuilder newBuilder() {
      // The builder is made by the default instance, so it starts from default values; the
      // overload below seeds it from the given prototype instead.
      return (ConfigBuilder)defaultInstance.zzaZ();
   }

   public static ConfigBuilder newBuilder(Config2 prototype) {
      return (ConfigBuilder)defaultInstance.zzba(prototype);
   }

   public static Config2 parseFrom(InputStream stream) throws IOException {
      // Each parseFrom overload hands defaultInstance to a different zzgxr static method for its
      // input type; the overloads with zzgxb also pass the registry along.
      return zzgxr.zzbk(defaultInstance, stream);
   }

   public static Config2 parseFrom(InputStream stream, zzgxb registry) throws IOException {
      return zzgxr.zzbl(defaultInstance, stream, registry);
   }

   public static Config2 parseFrom(zzgwj bytes) throws zzgyg {
      return zzgxr.zzbm(defaultInstance, bytes);
   }

   public static Config2 parseFrom(zzgwp input) throws IOException {
      return zzgxr.zzbn(defaultInstance, input);
   }

   public static Config2 readFrom(InputStream stream) throws IOException {
      // readFrom goes through zzbo instead of the zzbk used by parseFrom(InputStream), so the two
      // stream entry points are not interchangeable.
      return zzgxr.zzbo(defaultInstance, stream);
   }

   public static Config2 parseFrom(ByteBuffer buffer) throws zzgyg {
      return zzgxr.zzbp(defaultInstance, buffer);
   }

   public static Config2 parseFrom(byte[] data) throws zzgyg {
      return zzgxr.zzbq(defaultInstance, data);
   }

   public static Config2 parseFrom(zzgwj bytes, zzgxb registry) throws zzgyg {
      return zzgxr.zzbr(defaultInstance, bytes, registry);
   }

   public static Config2 parseFrom(zzgwp input, zzgxb registry) throws IOException {
      return zzgxr.zzbs(defaultInstance, input, registry);
   }

   public static Config2 readFrom(InputStream stream, zzgxb registry) throws IOException {
      return zzgxr.zzbu(defaultInstance, stream, registry);
   }

   public static Config2 parseFrom(ByteBuffer buffer, zzgxb registry) throws zzgyg {
      return zzgxr.zzbv(defaultInstance, buffer, registry);
   }

   public static Config2 parseFrom(byte[] data, zzgxb registry) throws zzgyg {
      return zzgxr.zzbx(defaultInstance, data, registry);
   }

   public static zzgzk<Config2> parser() {
      // Returns the same lazily created parser that case 6 of zzdc builds.
      return defaultInstance.zzbN();
   }

   static Config2 accessDefaultInstance() {
      return defaultInstance;
   }

   static void accessClearLabel(Config2 config) {
      config.clearLabel();
   }

   @Override
   public final int zza() {
      // Counts elements of the long list, which zzd(index) reads one at a time.
      return this.zzz.size();
   }

   @Override
   public final int zzc() {
      return this.zzw;
   }

   @Override
   public final zzbbq$zzab zzac() {
      // Never returns null: an unset field gives the shared default instance, so use zzaq, not a
      // null test, to tell whether extras was set.
      zzbbq$zzab extras = this.zzC;
      if (extras == null) {
         extras = zzbbq$zzab.zzd();
      }

      return extras;
   }

   @Override
   public final zzbbq$zzaf zzad() {
      zzbbq$zzaf footer = this.zzE;
      if (footer == null) {
         footer = zzbbq$zzaf.zzl();
      }

      return footer;
   }

   @Override
   public final zzbbq$zzar zzae() {
      zzbbq$zzar detail = this.zzy;
      if (detail == null) {
         detail = zzbbq$zzar.zzh();
      }

      return detail;
   }

   @Override
   public final zzbbq$zzbl zzaf() {
      zzbbq$zzbl metadata = this.zzF;
      if (metadata == null) {
         metadata = zzbbq$zzbl.zzi();
      }

      return metadata;
   }

   @Override
   public final zzgwj zzag() {
      // Builds a zzgwj from the current label each time it is called.
      return zzgwj.zzw(this.zzv);
   }

   @Override
   public final String zzah() {
      return this.zzv;
   }

   @Override
   public final List<Long> zzai() {
      // Returns the backing list field itself, the same object the access methods change.
      return this.zzz;
   }

   @Override
   public final boolean zzaj() {
      boolean present;
      // Each has-style getter tests one bit of zzp; for zzp = 288 (256 + 32) only zzaj (header)
      // and zzal (settings) return true.
      if ((this.zzp & 256) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   @Override
   public final boolean zzak() {
      boolean present;
      if ((this.zzp & 2048) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   @Override
   public final boolean zzal() {
      boolean present;
      if ((this.zzp & 32) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   @Override
   public final boolean zzam() {
      boolean present;
      if ((this.zzp & 64) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   @Override
   public final boolean zzan() {
      boolean present;
      if ((this.zzp & 2) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   @Override
   public final int zzb() {
      return this.zzu;
   }

   @Override
   public final boolean zzao() {
      boolean present;
      if ((this.zzp & 8) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   @Override
   public final boolean zzap() {
      boolean present;
      if ((this.zzp & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   @Override
   public final boolean zzaq() {
      boolean present;
      if ((this.zzp & 128) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   @Override
   public final boolean zzar() {
      boolean present;
      if ((this.zzp & 512) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   @Override
   public final boolean zzas() {
      boolean present;
      if ((this.zzp & 16) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   @Override
   public final boolean zzat() {
      boolean present;
      if ((this.zzp & 4) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   @Override
   public final boolean zzau() {
      boolean present;
      if ((this.zzp & 1024) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   @Override
   public final zzbbq$zzq zzi() {
      // Stored ints with no matching constant come back as ENUM_UNKNOWN instead of null, so
      // callers always receive a constant.
      zzbbq$zzq tier = zzbbq$zzq.zzb(this.zzx);
      if (tier == null) {
         tier = zzbbq$zzq.ENUM_UNKNOWN;
      }

      return tier;
   }

   @Override
   public final long zzd(int index) {
      return this.zzz.zza(index);
   }

   @Override
   public final zzbbq$zza zze() {
      zzbbq$zza header = this.zzD;
      if (header == null) {
         header = zzbbq$zza.zzh();
      }

      return header;
   }

   @Override
   public final zzbbq$zzb zzf() {
      zzbbq$zzb trailer = this.zzG;
      if (trailer == null) {
         trailer = zzbbq$zzb.zzh();
      }

      return trailer;
   }

   @Override
   public final zzbbq$zzm zzg() {
      zzbbq$zzm settings = this.zzA;
      if (settings == null) {
         settings = zzbbq$zzm.zzg();
      }

      return settings;
   }

   @Override
   public final zzbbq$zzo zzh() {
      zzbbq$zzo options = this.zzB;
      if (options == null) {
         options = zzbbq$zzo.zzd();
      }

      return options;
   }

   // Dispatches the generated-message operations selected by the ordinal.
   @Override
   protected final Object zzdc(zzgxq method, Object arg0, Object arg1) {
      switch(method.ordinal()) {
      case 0:
         // Ordinal 0 answers with the byte 1.
         return (byte)1;
      case 1:
      default:
         // Ordinal 1 and any ordinal not listed end in throw null, which raises
         // NullPointerException.
         throw null;
      case 2:
         // This layout array is passed together with defaultInstance to zzbQ; the sixth slot
         // carries zzq.zze() among 14 empty strings.
         Object[] objects = new Object[]{"", "", "", "", "", zzbbq$zzq.zze(), "", "", "", "", "", "", "", "", ""};
         return zzgxr.zzbQ(defaultInstance, "", objects);
      case 3:
         return new Config2();
      case 4:
         return new ConfigBuilder();
      case 5:
         return defaultInstance;
      case 6:
         zzgzk result;
         // Double-checked locking: the unsynchronized read avoids the lock once the parser exists,
         // and the second read inside the lock keeps two threads from both creating one.
         if ((result = parser) == null) {
            synchronized(Config2.class) {
               result = parser;
               if (result == null) {
                  result = new zzgxm(defaultInstance);
                  parser = result;
               }
            }
         }

         return result;
      }
   }

   static {
      // The default instance must exist before registration, because the parse and builder methods
      // all use it.
      Config2 instance = new Config2();
      defaultInstance = instance;
      zzgxr.zzbZ(Config2.class, instance);
   }
}
