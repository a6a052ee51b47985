/*
 * Stand-in for Android's media provider (authority "media"), which Robolectric does not have.
 * It serves the MediaStore collections the app queries (video, images, audio, files, downloads)
 * from the files that really lie on the external storage directory, and turns inserted rows into
 * real files there. Registered by the start and the tests with Robolectric.setupContentProvider;
 * the app's manifest does not declare it.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MediaStoreProvider extends ContentProvider {
    private static final String COLUMNS = "_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, "
            + "_display_name TEXT, title TEXT, mime_type TEXT, _size INTEGER, duration INTEGER, "
            + "date_modified INTEGER, date_added INTEGER, datetaken INTEGER, width INTEGER, height INTEGER, "
            + "orientation INTEGER, relative_path TEXT, bucket_display_name TEXT, bucket_id INTEGER, "
            + "media_type INTEGER, album TEXT, artist TEXT, is_pending INTEGER DEFAULT 0";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The table lives in memory, so rows and their ids last only as long as this provider
        // object, unlike the device's media database, which persists.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (" + COLUMNS + ")");
        return true;
    }

    private static File root() {
        return Environment.getExternalStorageDirectory();
    }

    /** The collection's rows: "video", "images", "audio", "downloads" or everything. */
    private static String collection(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.contains("video")) return "media_type = " + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        if (segments.contains("images")) return "media_type = " + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        if (segments.contains("audio")) return "media_type = " + MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
        if (segments.contains("downloads")) return "relative_path LIKE 'Download/%'";
        return "1";
    }

    private static String where(Uri uri, String selection) {
        String where = collection(uri);
        long id = idOf(uri);
        where += id >= 0 ? " AND _id = " + id : " AND is_pending = 0";
        return selection == null || selection.isEmpty() ? where : where + " AND (" + selection + ")";
    }

    private static long idOf(Uri uri) {
        try {
            return ContentUris.parseId(uri);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String mimeOf(String name) {
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        switch (ext) {
            case "mp4": case "m4v": return "video/mp4";
            case "avi": return "video/x-msvideo";
            case "mkv": return "video/x-matroska";
            case "mov": return "video/quicktime";
            case "flv": return "video/x-flv";
            case "3gp": return "video/3gpp";
            case "wmv": return "video/x-ms-wmv";
            case "webm": return "video/webm";
            case "ts": return "video/mp2t";
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "webp": return "image/webp";
            case "gif": return "image/gif";
            case "bmp": return "image/bmp";
            case "mp3": return "audio/mpeg";
            case "aac": return "audio/aac";
            case "m4a": return "audio/mp4";
            case "wav": return "audio/x-wav";
            case "flac": return "audio/flac";
            case "ogg": return "audio/ogg";
            case "zip": return "application/zip";
            case "7z": return "application/x-7z-compressed";
            case "tar": return "application/x-tar";
            case "apk": return "application/vnd.android.package-archive";
            case "txt": return "text/plain";
            case "pdf": return "application/pdf";
            case "doc": return "application/msword";
            case "docx": return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "xls": return "application/vnd.ms-excel";
            case "xlsx": return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case "ppt": return "application/vnd.ms-powerpoint";
            case "pptx": return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            default: return "application/octet-stream";
        }
    }

    private static int mediaType(String mime) {
        if (mime.startsWith("video/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        if (mime.startsWith("image/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        if (mime.startsWith("audio/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
        return MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
    }

    /** Width, height and duration (ms) of a video or audio file, read by Debian's ffprobe. */
    static long[] probe(File file) {
        long[] result = {0, 0, 0};
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                    "stream=width,height:format=duration", "-of", "default=noprint_wrappers=1", file.getPath())
                    .redirectErrorStream(true).start();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String line; (line = r.readLine()) != null; ) {
                    String[] kv = line.split("=", 2);
                    if (kv.length < 2) continue;
                    try {
                        if (kv[0].equals("width") && result[0] == 0) result[0] = Long.parseLong(kv[1].trim());
                        if (kv[0].equals("height") && result[1] == 0) result[1] = Long.parseLong(kv[1].trim());
                        if (kv[0].equals("duration")) result[2] = (long) (Double.parseDouble(kv[1].trim()) * 1000);
                    } catch (NumberFormatException ignored) {
                        // "N/A" for streams without the value
                    }
                }
            }
            p.waitFor();
        } catch (IOException | InterruptedException e) {
            // no ffprobe: the values stay 0
        }
        return result;
    }

    private ContentValues rowFor(File file) {
        String rootPath = root().getAbsolutePath();
        String name = file.getName();
        String mime = file.isDirectory() ? null : mimeOf(name);
        File parent = file.getParentFile();
        String relative = parent == null ? "" : parent.getAbsolutePath();
        relative = relative.length() > rootPath.length() ? relative.substring(rootPath.length() + 1) + "/" : "";
        ContentValues v = new ContentValues();
        v.put("_data", file.getAbsolutePath());
        v.put("_display_name", name);
        v.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        v.put("mime_type", mime);
        v.put("_size", file.isDirectory() ? 0 : file.length());
        v.put("date_modified", file.lastModified() / 1000);
        // date_added comes from the file's modification time, whereas the media provider records
        // when the row was added.
        v.put("date_added", file.lastModified() / 1000);
        v.put("datetaken", file.lastModified());
        v.put("relative_path", relative);
        v.put("bucket_display_name", parent == null ? "" : parent.getName());
        v.put("bucket_id", parent == null ? 0 : parent.getAbsolutePath().hashCode());
        int type = mime == null ? MediaStore.Files.FileColumns.MEDIA_TYPE_NONE : mediaType(mime);
        v.put("media_type", type);
        // Without ffprobe on the path, width, height and duration stay 0, whereas the device's
        // provider reads them from the media itself.
        long[] info = {0, 0, 0};
        if ((type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO || type == MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO)
                && file.length() > 0) {
            info = probe(file);
        }
        v.put("width", info[0]);
        v.put("height", info[1]);
        v.put("duration", info[2]);
        return v;
    }

    /** Brings the table in line with the files on storage: new files are added, vanished ones dropped, changed ones re-read. */
    private void scan() {
        Set<String> seen = new HashSet<>();
        walk(root(), seen);
        try (Cursor c = db.query("files", new String[]{"_id", "_data", "_size", "date_modified", "is_pending"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                File f = new File(c.getString(1));
                if (!f.exists() && c.getInt(4) == 1) {
                    continue; // inserted, not yet written
                } else if (!f.exists()) {
                    db.delete("files", "_id = ?", new String[]{String.valueOf(c.getLong(0))});
                } else if (c.getInt(4) == 1 || f.isFile() && (f.length() != c.getLong(2) || f.lastModified() / 1000 != c.getLong(3))) {
                    ContentValues v = rowFor(f);
                    v.put("is_pending", 0);
                    db.update("files", v, "_id = ?", new String[]{String.valueOf(c.getLong(0))});
                }
            }
        }
        for (String path : seen) {
            try (Cursor c = db.query("files", new String[]{"_id"}, "_data = ?", new String[]{path}, null, null, null)) {
                if (!c.moveToFirst()) db.insert("files", null, rowFor(new File(path)));
            }
        }
    }

    private static void walk(File dir, Set<String> seen) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            seen.add(f.getAbsolutePath());
            if (f.isDirectory()) walk(f, seen);
        }
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        scan();
        return db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String path = values.getAsString("_data");
        if (path == null) {
            String relative = values.getAsString("relative_path");
            path = new File(new File(root(), relative == null ? "" : relative), values.getAsString("_display_name")).getAbsolutePath();
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        scan();
        // Like the real provider, a name already taken gets " (1)", " (2)", … before its extension.
        String name = file.getName();
        int dot = name.lastIndexOf('.') > 0 ? name.lastIndexOf('.') : name.length();
        for (int n = 1; taken(file); n++) {
            file = new File(file.getParentFile(), name.substring(0, dot) + " (" + n + ")" + name.substring(dot));
        }
        // Like the real provider, the row is pending until its file is written.
        ContentValues row = rowFor(file);
        row.put("is_pending", 1);
        long id = db.insert("files", null, row);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    /** A file there, or a row inserted for it and not yet written. */
    private boolean taken(File file) {
        try (Cursor c = db.query("files", new String[]{"_id"}, "_data = ?", new String[]{file.getAbsolutePath()}, null, null, null)) {
            return file.exists() || c.moveToFirst();
        }
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        scan();
        int count = 0;
        try (Cursor c = db.query("files", new String[]{"_id", "_data"}, where(uri, selection), selectionArgs, null, null, null)) {
            while (c.moveToNext()) {
                File f = new File(c.getString(1));
                if (!f.isDirectory() || f.list() == null || f.list().length == 0) f.delete();
                db.delete("files", "_id = ?", new String[]{String.valueOf(c.getLong(0))});
                count++;
            }
        }
        return count;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        scan();
        // Only the row changes here: a new _display_name or relative_path leaves the file where it
        // is, whereas the media provider on newer Android versions moves the file to match.
        return db.update("files", values, where(uri, selection), selectionArgs);
    }

    /** MediaStore.scanFile (what MediaScannerConnection calls): the file's row is brought in line and its Uri answered. */
    @Override
    public synchronized Bundle call(String method, String arg, Bundle extras) {
        if (!"scan_file".equals(method) || arg == null) return super.call(method, arg, extras);
        scan();
        Bundle out = new Bundle();
        try (Cursor c = db.query("files", new String[]{"_id"}, "_data = ?", new String[]{new File(arg).getAbsolutePath()}, null, null, null)) {
            if (c.moveToFirst()) out.putParcelable(Intent.EXTRA_STREAM, MediaStore.Files.getContentUri("external", c.getLong(0)));
        }
        return out;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path;
        synchronized (this) {
            try (Cursor c = db.query("files", new String[]{"_data"}, "_id = ?", new String[]{String.valueOf(idOf(uri))}, null, null, null)) {
                if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
                path = c.getString(0);
            }
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }
}
