package app.fs

import rb.F_2
import rb.H_2
import rb.n_2
import rb.o
import rb.u_2
import rb.v_2
import rb.z_2
import ua.g_2
import ua.m_2

/** An [o] that forwards all calls to another filesystem.
 *
 *  Before a sink is opened, the missing parent directories of its file are created.
 */
class ForwardingFileSystem(delegate: v_2) : o() {
  @JvmField
  val delegate: o = delegate

  override fun a(file: z_2): F_2 {
    return delegate.a(file)
  }

  override fun b(
    source: z_2,
    target: z_2,
  ) = delegate.b(source, target)

  override fun c(dir: z_2) = delegate.c(dir)

  override fun d(path: z_2) = delegate.d(path)

  /**
   * Copies the delegate's list into a new mutable list, so m_2.F works on this copy and never on
   * the list the delegate returned.
   */
  override fun g(dir: z_2): List<z_2> {
    val result = delegate.g(dir).toMutableList()
    m_2.F(result)
    return result
  }

  override fun i(path: z_2): n_2? {
    val metadata = this.delegate.i(path) ?: return null

    // If path is a symlink, return a copy of metadata that also carries the extra information bundle.
    val symlinkPath = metadata.d ?: return metadata
    // Passes the delegate's fields through in the same order. When d is null, the delegate's
    // object is returned as is.
    return n_2(
      metadata.b,
      metadata.c,
      symlinkPath,
      metadata.e,
      metadata.f,
      metadata.g,
      metadata.h,
      metadata.i,
    )
  }

  override fun j(file: z_2): u_2 = delegate.j(file)

  override fun k(file: z_2): F_2 {
    // Missing parent directories are created, outermost first.
    file.b()?.let { parent ->
      val directoriesToMake = g_2<z_2>()
      // Walks up from the parent and stops at the first directory for which f is true, or past the
      // top, where b() gives null.
      var directory: z_2? = parent
      while (directory != null && !f(directory)) {
        directoriesToMake.c(directory)
        directory = directory.b()
      }
      // Every collected directory goes to delegate.c before delegate.k opens the file.
      for (toMake in directoriesToMake) {
        delegate.c(toMake)
      }
    }

    return delegate.k(file)
  }

  override fun l(file: z_2): H_2 = delegate.l(file)

  /**
   * Prints as "ForwardingFileSystem(<delegate>)".
   */
  override fun toString() = "${ForwardingFileSystem::class.simpleName}($delegate)"
}
