/*
 * Supplier that defers a read from the given reader: mode 0 calls v0, and any other mode calls z.
 */
package io.sentry;

public final class IndexedSupplier implements Supplier {
   public final int mode;
   public final Y_2 reader;

   public IndexedSupplier(Y_2 reader, int mode) {
      this.mode = mode;
      this.reader = reader;
   }

   public final Object get() {
      switch(this.mode) {
      case 0:
         return this.reader.v0();
      default:
         return this.reader.z();
      }
   }
}
