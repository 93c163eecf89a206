// Stand-in for the system's MediaStore provider (authority "media", part of the host, not of the
// app): a small in-memory table per collection (images, video, audio) whose rows point at real
// files. insert() places a new item's file where MediaStore would (the public folder its
// relative_path names, then _display_name) unless _data is given; query() answers the columns
// asked for, one "<column> LIKE ?" or "<column> = ?" selection and one "<column> ASC|DESC"
// order; openFile() opens the row's file.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MediaStoreProvider extends ContentProvider {
    private static final Pattern SELECTION = Pattern.compile("\\s*(\\w+)\\s+(LIKE|=)\\s+\\?\\s*", Pattern.CASE_INSENSITIVE);
    private static final Pattern ORDER = Pattern.compile("\\s*(\\w+)(?:\\s+(ASC|DESC))?\\s*", Pattern.CASE_INSENSITIVE);

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The collection of a MediaStore Uri: content://media/<volume>/<images|video|audio>/media[/id]. */
    private static String collection(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.size() > 1 ? segments.get(1) : "";
    }

    private static long id(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.size() > 3 ? Long.parseLong(segments.get(3)) : -1;
    }

    private synchronized List<Map<String, Object>> table(Uri uri) {
        return tables.computeIfAbsent(collection(uri), name -> new ArrayList<>());
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        Map<String, Object> row = new HashMap<>();
        for (String key : values.keySet()) {
            row.put(key, values.get(key));
        }
        long id = nextId++;
        row.put("_id", id);
        String name = values.getAsString("_display_name");
        if (row.get("_data") == null) {
            // relative_path starts with a standard folder: Pictures/<album>, Movies/<app>, ...
            String[] relative = (values.containsKey("relative_path") ? values.getAsString("relative_path") : "Download").split("/", 2);
            File folder = Environment.getExternalStoragePublicDirectory(relative[0]);
            row.put("_data", new File(relative.length > 1 ? new File(folder, relative[1]) : folder, name).getAbsolutePath());
        }
        File file = new File((String) row.get("_data"));
        file.getParentFile().mkdirs();
        row.putIfAbsent("_display_name", file.getName());
        row.putIfAbsent("title", file.getName().replaceFirst("\\.[^.]*$", ""));
        row.putIfAbsent("bucket_display_name", file.getParentFile().getName());
        row.putIfAbsent("date_added", System.currentTimeMillis() / 1000);
        row.putIfAbsent("datetaken", file.lastModified());
        table(uri).add(row);
        Uri item = ContentUris.withAppendedId(uri, id);
        getContext().getContentResolver().notifyChange(uri, null);
        return item;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Map<String, Object>> rows = new ArrayList<>();
        long id = id(uri);
        for (Map<String, Object> row : table(uri)) {
            if ((id < 0 || Long.valueOf(id).equals(row.get("_id"))) && matches(row, selection, selectionArgs)) {
                rows.add(row);
            }
        }
        if (sortOrder != null) {
            Matcher order = ORDER.matcher(sortOrder);
            if (order.matches()) {
                Comparator<Map<String, Object>> comparator = Comparator.comparing(row -> String.valueOf(value(row, order.group(1))),
                        (a, b) -> compare(a, b));
                rows.sort("DESC".equalsIgnoreCase(order.group(2)) ? comparator.reversed() : comparator);
            }
        }
        String[] columns = projection != null ? projection : new String[] {"_id", "_data", "_display_name"};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = value(row, columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    private static Object value(Map<String, Object> row, String column) {
        if ("_size".equals(column)) {
            return new File((String) row.get("_data")).length();
        }
        return row.get(column);
    }

    private static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private static boolean matches(Map<String, Object> row, String selection, String[] args) {
        if (selection == null || selection.isEmpty()) {
            return true;
        }
        Matcher clause = SELECTION.matcher(selection);
        if (!clause.matches() || args == null || args.length != 1) {
            throw new IllegalArgumentException("Unsupported selection: " + selection);
        }
        String value = String.valueOf(value(row, clause.group(1)));
        if ("=".equals(clause.group(2))) {
            return value.equals(args[0]);
        }
        String regex = Pattern.quote(args[0]).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q");
        return value.matches(regex);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = 0;
        long id = id(uri);
        for (Map<String, Object> row : table(uri)) {
            if ((id < 0 || Long.valueOf(id).equals(row.get("_id"))) && matches(row, selection, selectionArgs)) {
                for (String key : values.keySet()) {
                    row.put(key, values.get(key));
                }
                count++;
            }
        }
        return count;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        long id = id(uri);
        List<Map<String, Object>> rows = table(uri);
        int before = rows.size();
        rows.removeIf(row -> (id < 0 || Long.valueOf(id).equals(row.get("_id"))) && matches(row, selection, selectionArgs));
        return before - rows.size();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Object path = null;
        synchronized (this) {
            for (Map<String, Object> row : table(uri)) {
                if (Long.valueOf(id(uri)).equals(row.get("_id"))) {
                    path = row.get("_data");
                }
            }
        }
        if (path == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File((String) path), ParcelFileDescriptor.parseMode(mode));
    }
}
