// Stand-in for LiteOrm's QueryBuilder (not served by a registry): a query over one stored class with
// a where clause whose values stay bound parameters.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QueryBuilder<T> {

    private final Class<T> clazz;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> whereArgs = new ArrayList<>();

    public QueryBuilder(Class<T> clazz) {
        this.clazz = clazz;
    }

    public QueryBuilder<T> where(String where, Object... whereArgs) {
        this.where.setLength(0);
        this.whereArgs.clear();
        this.where.append(where);
        this.whereArgs.addAll(Arrays.asList(whereArgs));
        return this;
    }

    public QueryBuilder<T> whereAnd(String where, Object... whereArgs) {
        if (this.where.length() > 0) {
            this.where.append(" AND ");
        }
        this.where.append(where);
        this.whereArgs.addAll(Arrays.asList(whereArgs));
        return this;
    }

    public Class<T> getQueryClass() {
        return clazz;
    }

    /** The where clause, or null for every row. */
    public String getWhere() {
        return where.length() == 0 ? null : where.toString();
    }

    public String[] getWhereArgs() {
        String[] args = new String[whereArgs.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(whereArgs.get(i));
        }
        return args;
    }
}
