/*
 * Holds two untyped slots, primary and secondary, and serves many unrelated interfaces. Each
 * method casts the slots to the types it needs, so an instance works only for the methods that
 * match how its constructor filled it. The constructors set the roles: a key source with a crypto
 * config for key and IV checks, event times with cues for subtitles, two thread suppliers for
 * codec adapters, concurrent sets for integrations and packages, or an envelope header with its
 * items. A method called on an instance built for another role fails with ClassCastException.
 */
package io.sentry;

import android.content.Context;
import android.media.MediaCodec;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.util.SparseIntArray;

import com.facebook.crypto.CryptoConfig;
import com.google.common.collect.ImmutableList;

import app.util.checks.BundleBuilder;
import backend.BackendConfig;
import backend.BackendContext;
import codec.AdapterFactory;
import codec.CodecAdapter;
import codec.CodecConfiguration;
import codec.HandlerThreadSupplier;
import common.Guard;
import crypto.KeySource;
import inject.Factory;
import listener.ListenerHolder;
import listener.ListenerKey;
import media.Logger;
import media.Util;
import provider.Provider;
import registry.Registry;
import scheduling.Scheduler;
import services.ServiceAvailability;
import store.ValueStore;
import supply.ValueSupplier;
import support.SupportHelper;
import support.SupportUtils;
import tasks.CancelListener;
import text.Cue;
import text.Subtitle;
import updates.Updater;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiHolder implements KeySource, Factory, Subtitle, Updater, com.google.android.gms.internal.measurement.C_2, CancelListener, AdapterFactory {
   /**
    * volatile lets the double-checked locking in getInstance publish a fully built object to
    * threads that read it without the lock.
    */
   public static volatile MultiHolder instance;
   public Object primary;
   public Object secondary;

   public MultiHolder(com.android.billingclient.api.d_2 billingData, ArrayList list) {
      this.primary = list;
      this.secondary = billingData;
   }

   /**
    * Throws IllegalStateException when the length differs: a 16-byte IV checked against 12 gives
    * "IV should be 12 bytes long but is 16".
    */
   public static void requireLength(byte[] bytes, int expected, String label) {
      if (bytes.length != expected) {
         StringBuilder message = new StringBuilder(label);
         message.append(" should be ");
         message.append(expected);
         message.append(" bytes long but is ");
         message.append(bytes.length);
         throw new IllegalStateException(message.toString());
      }
   }

   public static MultiHolder getInstance() {
      if (MultiHolder.instance == null) {
         synchronized (MultiHolder.class) {
            if (MultiHolder.instance == null) {
               // The (0, byte) constructor takes its default branch, so the shared instance holds
               // two empty CopyOnWriteArraySets.
               MultiHolder.instance = new MultiHolder(0, (byte) 0);
            }
         }
      }
      return MultiHolder.instance;
   }

   public final byte[] getIv() {
      byte[] iv = ((KeySource)this.primary).getIv();
      // The IV must be exactly 12 bytes; any other length throws before the bytes are returned.
      requireLength(iv, 12, "IV");
      return iv;
   }

   public final int getNextEventIndex(long timeUs) {
      long[] times = (long[])this.secondary;
      int index = Util.binarySearchCeil(times, timeUs, false);
      int result = index;
      // An index at or past the end of the array means there is no next event, so the method
      // returns -1.
      if (index >= times.length) {
         result = -1;
      }
      return result;
   }

   public final byte[] getKey() {
      byte[] key = ((KeySource)this.primary).getKey();
      // The required length comes from the crypto config in secondary, so different configs accept
      // different key sizes.
      int keyLength = ((CryptoConfig)this.secondary).keyLength;
      requireLength(key, keyLength, "Key");
      return key;
   }

   public final void addIntegration(String name) {
      // Null names are rejected. The set ignores a name that is already present.
      BundleBuilder.requireNonNull(name, "integration is required.");
      ((CopyOnWriteArraySet)this.primary).add(name);
   }

   public final void addPackage(String name) {
      // Pairs the name with a fixed version string and adds the pair to the set in secondary.
      io.sentry.protocol.r_2 sentryPackage = new io.sentry.protocol.r_2(name, "6.22.0");
      ((CopyOnWriteArraySet)this.secondary).add(sentryPackage);
   }

   public final ValueStore apply(final com.google.android.gms.internal.measurement.o value) {
      String key = (String)this.secondary;
      ValueStore store = (ValueStore)this.primary;
      // The key comes from secondary and the store from primary; the same store is returned after
      // the write.
      store.put(key, value);
      return store;
   }

   public final long getEventTime(int index) {
      boolean valid;
      if (index >= 0) {
         valid = true;
      } else {
         valid = false;
      }
      // Both bounds are checked before indexing, so checkArgument rejects a negative or too-large
      // index before the array is read.
      Logger.checkArgument(valid);
      long[] times = (long[])this.secondary;
      if (index < times.length) {
         valid = true;
      } else {
         valid = false;
      }
      Logger.checkArgument(valid);
      return times[index];
   }

   public final Object get() {
      // Builds a new context on each call from the providers' current values.
      return new BackendContext((Context)((Provider)this.primary).get(), (BackendConfig)((Provider)this.secondary).get());
   }

   public final synchronized void flush() {
      // Schedules an immediate run only when the pending set is non-empty. Synchronization on this
      // instance keeps the check and the schedule together.
      if (!((LinkedHashSet)this.primary).isEmpty()) {
         ((Scheduler)this.secondary).schedule(0L);
      }
   }

   public final CodecAdapter createAdapter(final CodecConfiguration configuration) throws IOException {
      String codecName = configuration.codecInfo.name;
      CodecAdapter adapter = null;
      MediaCodec codec = null;

      try {
         StringBuilder label = new StringBuilder();
         label.append("createCodec:");
         label.append(codecName);
         Logger.beginSection(label.toString());
         codec = MediaCodec.createByCodecName(codecName);
         // Both handler threads come from the suppliers in the slots, which the (id, 13)
         // constructor fills with HandlerThreadSuppliers 0 and 1.
         adapter = new CodecAdapter(codec, (HandlerThread)((ValueSupplier)this.primary).get(), (HandlerThread)((ValueSupplier)this.secondary).get(), false);
         Logger.endSection();
         CodecAdapter.configure(adapter, configuration.format, configuration.surface, configuration.crypto);
         return adapter;
      } catch (Exception error) {
         // Release whatever was created before the failure.
         if (adapter == null) {
            // The raw codec is released directly only when no adapter exists yet; once the adapter
            // exists, its own release is used.
            if (codec != null) {
               codec.release();
            }
         } else {
            adapter.release();
         }

         // Cleanup does not swallow the failure; the original exception still reaches the caller.
         throw error;
      }
   }

   public final List getCues(long timeUs) {
      int index = Util.binarySearchFloor((long[])this.secondary, timeUs, false);
      // The found index selects the paired cue. Both -1 and an EMPTY cue give an empty list.
      if (index != -1) {
         Cue cue = ((Cue[])this.primary)[index];
         if (cue != Cue.EMPTY) {
            return Collections.singletonList(cue);
         }
      }
      return Collections.emptyList();
   }

   public final void cancelBlockingCycle(final Exception error, final boolean provisioning) {
      this.secondary = null;
      HashSet pending = (HashSet)this.primary;
      // Iterates over a copy and clears the set first, so callbacks that change the set cannot
      // break the loop. k receives 1 when provisioning and 3 otherwise.
      ImmutableList sessions = ImmutableList.copyOf(pending);
      pending.clear();
      for (Object session : sessions) {
         ((com.google.android.exoplayer2.drm.a_2)session).k(provisioning ? 1 : 3, error);
      }
   }

   public final void onCanceled() {
      com.google.android.gms.internal.location.a_2 client = (com.google.android.gms.internal.location.a_2)this.primary;
      ListenerHolder holder = (ListenerHolder)((AtomicReference)this.secondary).get();
      // The holder must be present. A null key means there is no listener to remove.
      Guard.notNull(holder);
      ListenerKey key = holder.key;
      if (key != null) {
         try {
            client.D(key);
         } catch (RemoteException ignored) {
            // Removal failures are ignored on cancel.
         }
      }
   }

   public final int getEventCount() {
      return ((long[])this.secondary).length;
   }

   public final boolean zza(String value) {
      SupportHelper helper = SupportUtils.HELPER;
      SupportUtils utils = Registry.INSTANCE.supportUtils;
      // Passes the context, the stored string and the value to handle, and reports true whatever
      // the outcome.
      SupportUtils.handle((Context)this.primary, (String)this.secondary, value);
      return true;
   }

   /**
    * Generic constructor that stores both slots exactly as given.
    */
   public MultiHolder(Object primary, Object secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }

   public MultiHolder(C0_2 header, ArrayList items) {
      // The header is required; the items list is kept as given, with no copy.
      BundleBuilder.requireNonNull(header, "SentryEnvelopeHeader is required.");
      this.primary = header;
      this.secondary = items;
   }

   public MultiHolder(int id, int variant) {
      // Only variant 13 fills the slots, with thread suppliers 0 and 1 for id. Any other variant
      // leaves both slots null.
      switch (variant) {
         case 13: {
            HandlerThreadSupplier first = new HandlerThreadSupplier(id, 0);
            HandlerThreadSupplier second = new HandlerThreadSupplier(id, 1);
            this.primary = first;
            this.secondary = second;
            return;
         }
         default:
            this.primary = null;
            this.secondary = null;
            return;
      }
   }

   // The byte parameter only distinguishes this overload from (int, int).
   public MultiHolder(int variant, byte marker) {
      // Variant 3 pairs a SparseIntArray with the availability singleton. Variant 7 sets only
      // primary, leaving secondary null. Any other variant creates two concurrent sets.
      switch (variant) {
         case 3: {
            ServiceAvailability availability = ServiceAvailability.INSTANCE;
            this.primary = new SparseIntArray();
            this.secondary = availability;
            return;
         }
         case 7:
            this.primary = new HashSet<>();
            return;
         default:
            this.primary = new CopyOnWriteArraySet<>();
            this.secondary = new CopyOnWriteArraySet<>();
            return;
      }
   }

   public MultiHolder(io.sentry.protocol.q_2 id, io.sentry.protocol.o sdk, F0 item) {
      // Builds a header whose third argument is null, and a one-element item list.
      this.primary = new C0_2(id, sdk, null);
      ArrayList items = new ArrayList<>(1);
      items.add(item);
      this.secondary = items;
   }

   /**
    * Leaves both slots null until they are assigned.
    */
   public MultiHolder() {
   }
}
