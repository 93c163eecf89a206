/*
 * Supplies the SQL text and the parameter binding for TemplateDatabase rows on top of
 * EntityWriter: createQuery picks the statement by kind and bind fills its placeholders from a
 * TemplateDatabaseModel, so one instance uses the same kind for both.
 */
package queries;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateDatabaseModel;

import dao.InsertAdapter;
import sqlite.StatementWrapper;

import storage.EntityWriter;
import storage.DaoDatabase;

/**
 * The TemplateDatabase statements keyed by the row id: kind 0 deletes the row, kind 1 updates
 * every column of it.
 */
public final class TemplateStatement extends EntityWriter {

    public final int kind;

    public TemplateStatement(DaoDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 0) {
            return "DELETE FROM `TemplateDatabase` WHERE `id` = ?";
        }
        return "UPDATE OR ABORT `TemplateDatabase` SET `id` = ?,`cat_id` = ?,`title` = ?,`downloadPreview` = ?,`downloadRes` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(StatementWrapper statement, Object entity) {
        TemplateDatabaseModel template = (TemplateDatabaseModel) entity;
        if (kind == 0) {
            // The delete has one placeholder, the row id.
            statement.bindLong(1, template.getId());
            return;
        }
        InsertAdapter.bindTemplate(statement, template);
        // Position 6 is the WHERE id, after the five SET values; with OR ABORT a constraint
        // conflict stops the statement.
        statement.bindLong(6, template.getId());
    }
}
