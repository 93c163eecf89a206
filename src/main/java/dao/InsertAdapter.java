package dao;

import androidx.work.Data;
import androidx.work.impl.model.WorkProgress;

import app.template.TemplateStore;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateDatabaseModel;

import sqlite.StatementWrapper;

import storage.EntityWriter;
import storage.DaoDatabase;

/**
 * The insert adapters of the DAOs held by TemplateStore: kind 7 writes a TemplateDatabase row,
 * kind 4 a WorkProgress row. The DAO is passed in because the generated adapter was its inner
 * class; the adapter needs nothing from it.
 */
public final class InsertAdapter extends EntityWriter {

    public final int kind;

    public InsertAdapter(TemplateStore dao, DaoDatabase database, int kind) {
        // The dao argument is not kept.
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 7) {
            // A template saved again (downloaded again) replaces its row instead of failing on
            // the primary key.
            return "INSERT OR REPLACE INTO `TemplateDatabase` (`id`,`cat_id`,`title`,`downloadPreview`,`downloadRes`) VALUES (?,?,?,?,?)";
        }
        // Any kind other than 7 gets the WorkProgress statement. A second insert with the same key
        // replaces the earlier row.
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
    }

    @Override
    public void bind(StatementWrapper statement, Object entity) {
        // This kind test must match the one in createQuery, or the entity is bound against the
        // other table's statement.
        if (kind == 7) {
            bindTemplate(statement, (TemplateDatabaseModel) entity);
            return;
        }
        WorkProgress progress = (WorkProgress) entity;
        if (progress.mWorkSpecId == null) {
            // A null id is bound as SQL NULL instead of being passed to bindString.
            statement.bindNull(1);
        } else {
            statement.bindString(1, progress.mWorkSpecId);
        }
        // The progress Data is stored as a serialized blob. A null result is stored as NULL.
        byte[] data = Data.toByteArrayInternal(progress.mProgress);
        if (data == null) {
            statement.bindNull(2);
        } else {
            statement.statement.bindBlob(2, data);
        }
    }

    /** Binds a TemplateDatabase row's five columns, in table order, to parameters 1 to 5. */
    public static void bindTemplate(StatementWrapper statement, TemplateDatabaseModel template) {
        // Parameter numbers are 1-based and follow the column list in createQuery: id, cat_id,
        // title, downloadPreview, downloadRes.
        statement.bindLong(1, template.getId());
        statement.bindLong(2, template.getCatId());
        if (template.getTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, template.getTitle());
        }
        // Booleans are stored as 1 or 0, since SQLite has no boolean column type.
        statement.bindLong(4, template.getDownloadPreview() ? 1L : 0L);
        statement.bindLong(5, template.getDownloadResource() ? 1L : 0L);
    }
}
