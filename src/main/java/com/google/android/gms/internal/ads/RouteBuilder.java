/*
 * Mutable builder for a zzbbq$zzv message, whose instance the base class holds in zza_4. Each
 * mutator calls zzbu() first and then passes that instance to a static method of zzbbq$zzv, such
 * as A, B or C, so all state changes go through the message class. Read methods forward straight
 * to the held instance without calling zzbu().
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

public final class RouteBuilder extends zzgxl<zzbbq$zzv, RouteBuilder> implements zzbbq$zzw {
   RouteBuilder() {
      // The starting message comes from zzbbq$zzv.Z(), which the base class then holds as zza_4.
      super(zzbbq$zzv.Z());
   }

   @Override
   public final int zza(int index) {
      return ((zzbbq$zzv)this.zza_4).zza(index);
   }

   @Override
   public final int zzb() {
      return ((zzbbq$zzv)this.zza_4).zzb();
   }

   @Override
   public final zzbbq$zzq zzc() {
      return ((zzbbq$zzv)this.zza_4).zzc();
   }

   public final RouteBuilder addAllValues(Iterable<? extends Integer> values) {
      // zzbu() is called before every change so that the base class can prepare zza_4 first; each
      // mutator returns this so calls can be chained.
      this.zzbu();
      zzbbq$zzv.A((zzbbq$zzv)this.zza_4, values);
      return this;
   }

   public final RouteBuilder addValue(int value) {
      this.zzbu();
      zzbbq$zzv.B((zzbbq$zzv)this.zza_4, value);
      return this;
   }

   public final RouteBuilder clearValues() {
      this.zzbu();
      zzbbq$zzv.C((zzbbq$zzv)this.zza_4);
      return this;
   }

   public final RouteBuilder clearIndex() {
      this.zzbu();
      zzbbq$zzv.D((zzbbq$zzv)this.zza_4);
      return this;
   }

   public final RouteBuilder clearTarget() {
      this.zzbu();
      zzbbq$zzv.E((zzbbq$zzv)this.zza_4);
      return this;
   }

   public final RouteBuilder clearLabel() {
      this.zzbu();
      zzbbq$zzv.F((zzbbq$zzv)this.zza_4);
      return this;
   }

   public final RouteBuilder mergeTarget(zzbbq$zzap target) {
      this.zzbu();
      zzbbq$zzv.G((zzbbq$zzv)this.zza_4, target);
      return this;
   }

   public final RouteBuilder setLabel(String label) {
      this.zzbu();
      zzbbq$zzv.H((zzbbq$zzv)this.zza_4, label);
      return this;
   }

   public final RouteBuilder setLabelBytes(zzgwj bytes) {
      this.zzbu();
      zzbbq$zzv.I((zzbbq$zzv)this.zza_4, bytes);
      return this;
   }

   public final RouteBuilder setTarget(zzbbq$zzap$zza targetBuilder) {
      this.zzbu();
      // The given builder is turned into a message with zzbn() and stored through the same J
      // method the other setTarget overload uses.
      zzbbq$zzv.J((zzbbq$zzv)this.zza_4, (zzbbq$zzap)targetBuilder.zzbn());
      return this;
   }

   public final RouteBuilder setTarget(zzbbq$zzap target) {
      this.zzbu();
      zzbbq$zzv.J((zzbbq$zzv)this.zza_4, target);
      return this;
   }

   public final RouteBuilder setTier(zzbbq$zzq tier) {
      this.zzbu();
      zzbbq$zzv.K((zzbbq$zzv)this.zza_4, tier);
      return this;
   }

   public final RouteBuilder setValue(int index, int value) {
      this.zzbu();
      zzbbq$zzv.L((zzbbq$zzv)this.zza_4, index, value);
      return this;
   }

   @Override
   public final zzbbq$zzap zzq() {
      return ((zzbbq$zzv)this.zza_4).zzq();
   }

   @Override
   public final zzgwj zzr() {
      return ((zzbbq$zzv)this.zza_4).zzr();
   }

   @Override
   public final String zzs() {
      return ((zzbbq$zzv)this.zza_4).zzs();
   }

   @Override
   public final List<Integer> zzt() {
      // The list is wrapped read-only so callers cannot get round the mutators, which must call
      // zzbu() before any change.
      return Collections.unmodifiableList(((zzbbq$zzv)this.zza_4).zzt());
   }

   @Override
   public final boolean zzu() {
      return ((zzbbq$zzv)this.zza_4).zzu();
   }

   @Override
   public final boolean zzv() {
      return ((zzbbq$zzv)this.zza_4).zzv();
   }

   @Override
   public final boolean zzw() {
      return ((zzbbq$zzv)this.zza_4).zzw();
   }
}
