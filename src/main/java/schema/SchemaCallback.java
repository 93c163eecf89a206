package schema;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.database.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The schema of AppDatabase for Room's open helper: the one table TemplateDatabase, whose columns
 * are the ones TemplateStore.readTemplate reads, keyed by the template id.
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {

    public final AppDatabase_Impl database;

    /**
     * @param version the schema version (1)
     * @param kind the kind of the merged callback class; the schema callback is its only kind
     */
    public SchemaCallback(AppDatabase_Impl database, int version, int kind) {
        // Room compares this version with the one stored in the database file before it creates,
        // migrates or opens.
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // This must match onValidateSchema column for column: names, types, NOT NULL and the
        // primary key. Otherwise opening the database fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TemplateDatabase` (`id` INTEGER NOT NULL, `cat_id` INTEGER NOT NULL, `title` TEXT, `downloadPreview` INTEGER NOT NULL, `downloadRes` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `TemplateDatabase`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        database.onDatabaseCreated(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onDatabaseOpened(db);
    }

    /** Compares the table found on disk with the expected one, column by column. */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>(5);
        // Primary key position 1 makes id the only key column. Position 0 marks the other columns
        // as not part of the key.
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("cat_id", new TableInfo.Column("cat_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // title is the only nullable column, matching TEXT without NOT NULL in createAllTables.
        columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("downloadPreview", new TableInfo.Column("downloadPreview", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("downloadRes", new TableInfo.Column("downloadRes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected, so an index present on disk makes the
        // tables differ.
        TableInfo expected = new TableInfo("TemplateDatabase", columns, new HashSet<>(0), new HashSet<>(0));
        TableInfo found = TableInfo.read(db, "TemplateDatabase");
        // Any difference, including an extra column, fails the open. The message shows both table
        // descriptions.
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, "TemplateDatabase(com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateDatabaseModel).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
