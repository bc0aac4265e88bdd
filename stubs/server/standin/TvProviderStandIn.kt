// Stands in for the TV launcher's provider (android.media.tv.TvContract, authority
// "android.media.tv"), which Robolectric lacks: channels, preview programs and Watch Next programs
// kept in memory as rows of the values inserted, with their ids; channel logos kept as files.
// Deleting a channel deletes its preview programs, as the system's provider does.
// Not part of the app. Tests register it with Robolectric.setupContentProvider(TvProviderStandIn::class.java, TvContract.AUTHORITY).
package standin

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.tv.TvContract
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

class TvProviderStandIn : ContentProvider() {

    private val tables = HashMap<String, LinkedHashMap<Long, ContentValues>>()
    private var nextId = 1L

    override fun onCreate() = true

    override fun getType(uri: Uri): String? = null

    /** The rows a URI names: a whole table, one row by id, or a channel's preview programs. */
    private fun rows(uri: Uri): List<Pair<Long, ContentValues>> {
        val table = tables.getOrPut(uri.pathSegments[0]) { LinkedHashMap() }
        val id = uri.pathSegments.getOrNull(1)?.toLong()
        val channel = uri.getQueryParameter(TvContract.PARAM_CHANNEL)
        return table.entries.map { it.key to it.value }.filter { (rowId, values) ->
            (id == null || rowId == id) && (channel == null || values.getAsString(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID) == channel)
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = nextId++
        tables.getOrPut(uri.pathSegments[0]) { LinkedHashMap() }[id] = ContentValues(values).apply { put("_id", id) }
        return ContentUris.withAppendedId(uri, id)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
        val rows = rows(uri)
        val columns = projection ?: rows.flatMap { it.second.keySet() }.distinct().toTypedArray()
        return MatrixCursor(columns).apply { rows.forEach { (_, values) -> addRow(columns.map { values.get(it) }) } }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int =
        rows(uri).onEach { (_, row) -> row.putAll(values) }.size

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val rows = rows(uri)
        rows.forEach { (id, _) ->
            tables[uri.pathSegments[0]]!!.remove(id)
            if (uri.pathSegments[0] == "channel") delete(TvContract.buildPreviewProgramsUriForChannel(id), null, null)
        }
        return rows.size
    }

    /** A channel's logo (channel/<id>/logo), kept in a file of the app's cache. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = File(context!!.cacheDir, "tv-logo-" + uri.pathSegments[1])
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }
}
