/*
 * Serializable frame record whose equality and hash depend only on the address. serialize writes
 * an object that always contains the numeric type. It then writes address, package_name,
 * class_name and thread_id only when they are non-null, followed by each additional field.
 */
package io.sentry;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import app.util.checks.BundleBuilder;

public final class NativeFrame implements a0_2 {
   public int type;
   public String address;
   public String packageName;
   public String className;
   public Long threadId;
   public Map additionalFields;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && NativeFrame.class == other.getClass()) {
         // Frames with the same address are equal even when their type, names or thread differ,
         // and hashCode agrees by hashing the address alone.
         return BundleBuilder.equal(this.address, ((NativeFrame)other).address);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.address});
   }

   @Override
   public final void serialize(Z writer, ILogger logger) throws IOException {
      writer.d();
      writer.R("type");
      long typeValue = this.type;
      writer.N();
      writer.a();
      // The type is always written, as decimal text sent straight to the underlying output, unlike
      // the optional string fields.
      writer.B.write(Long.toString(typeValue));
      if (this.address != null) {
         writer.R("address");
         writer.I(this.address);
      }

      if (this.packageName != null) {
         writer.R("package_name");
         writer.I(this.packageName);
      }

      if (this.className != null) {
         writer.R("class_name");
         writer.I(this.className);
      }

      if (this.threadId != null) {
         writer.R("thread_id");
         writer.z(this.threadId);
      }

      Map fields = this.additionalFields;
      if (fields != null) {
         for (String key : (Set<String>) fields.keySet()) {
            // Each extra entry is written under its own key after the known fields, so an extra
            // key that matches a known one is emitted twice.
            androidx.recyclerview.widget.j_2.B(this.additionalFields, key, writer, key, logger);
         }
      }

      writer.i();
   }
}
