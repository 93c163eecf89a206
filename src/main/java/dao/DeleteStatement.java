package dao;

import app.template.TemplateStore;

import storage.DaoDatabase;
import storage.SharedStatement;

/**
 * The delete statements of the WorkProgress DAO: kind 0 deletes one work spec's progress, kind 1
 * deletes all of it. The DAO is passed in because the generated statement was its inner class.
 */
public final class DeleteStatement extends SharedStatement {

    public final int kind;

    public DeleteStatement(TemplateStore dao, DaoDatabase database, int kind) {
        // The dao argument is not kept.
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Any kind other than 0 deletes every row. Kind 0 needs the work spec id bound at
        // parameter 1.
        return kind == 0 ? "DELETE from WorkProgress where work_spec_id=?" : "DELETE FROM WorkProgress";
    }
}
