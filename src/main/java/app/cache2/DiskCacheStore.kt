/*
 * Adapts a DiskLruCache to the CacheStore interface, looking entries up by a hash of the caller's
 * key. Each entry is exposed as two paths, metadata and body. Snapshots read a committed entry and
 * editors write one. A snapshot can also open an editor on its own entry.
 */
package app.cache2

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class DiskCacheStore(val maxSize: Long, val directory : Path,
                        override val fileSystem: FileSystem, cleanupDispatcher: CoroutineDispatcher) :
    CacheStore {
  private val cache = DiskLruCache(fileSystem, directory, cleanupDispatcher, maxSize, 1, 2)

  /** Cache keys are stored as the hex SHA-256 of the UTF-8 key. */
  private fun hashKey(key: String): String = key.encodeUtf8().sha256().hex()

  override fun getSnapshot(key: String): CacheStore.CacheSnapshot? {
    // Equal keys always hash to the same name, so a read and an edit of one key reach the same
    // entry; a null from the cache is passed through unchanged.
    return cache[hashKey(key)]?.let(::CacheSnapshotImpl)
  }

  override fun edit(key: String): CacheStore.CacheEditor? {
    return cache.edit(hashKey(key))?.let(::CacheEditorImpl)
  }

  private class CacheSnapshotImpl(private val snapshot: DiskLruCache.DiskSnapshot) :
    CacheStore.CacheSnapshot {

    override fun getData(): Path = snapshot.path(ENTRY_BODY)
    override fun getMetadata(): Path = snapshot.path(ENTRY_METADATA)

    override fun edit(): CacheEditorImpl? {
      return snapshot.edit()?.let(::CacheEditorImpl)
    }

    override fun close() {
      snapshot.close()
    }
  }

  private class CacheEditorImpl(private val editor: DiskLruCache.DiskEditor) :
    CacheStore.CacheEditor {
    override fun getData(): Path = editor.path(ENTRY_BODY)
    override fun getMetadata(): Path = editor.path(ENTRY_METADATA)

    override fun commit() {
      // Commit only needs the write to land and returns nothing, so the snapshot that committing
      // opens is closed at once.
      editor.commitAndOpenSnapshot()?.close()
    }

    override fun snapshot(): CacheSnapshotImpl? =
        editor.snapshot()?.let(::CacheSnapshotImpl)
  }

  companion object {
    /**
     * Index of each file within an entry; snapshots and editors both read their paths through
     * these, so the two must stay in step.
     */
    private const val ENTRY_METADATA = 0
    private const val ENTRY_BODY = 1
  }
}
