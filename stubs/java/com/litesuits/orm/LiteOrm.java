// Stand-in for LiteOrm (not served by a registry): stores plain objects in Android's SQLite, one
// table per class and one column per field (lists and nested objects as JSON text), with a field
// named id or _id as the key. Values always go in as bound parameters.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class LiteOrm {

    private final SQLiteOpenHelper helper;
    private final Gson gson = new Gson();
    private final Set<Class<?>> checkedTables = new HashSet<>();

    private LiteOrm(Context context, String dbName) {
        // The schema version is fixed at 1 and onUpgrade does nothing, so an upgrade only gains
        // columns through table(); LiteOrm takes the version from its DataBaseConfig and calls
        // back on upgrade.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are made as each class is first stored or read.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    /** Inserts the object, or replaces the stored one with the same key. */
    public synchronized long save(Object entity) {
        if (entity == null) {
            return -1;
        }
        return insert(table(entity.getClass()), entity);
    }

    public synchronized <T> int save(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = table(collection.iterator().next().getClass());
        db.beginTransaction();
        try {
            for (T entity : collection) {
                insert(db, entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return collection.size();
    }

    public synchronized <T> ArrayList<T> query(Class<T> clazz) {
        return query(new QueryBuilder<>(clazz));
    }

    public synchronized <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Class<T> clazz = builder.getQueryClass();
        SQLiteDatabase db = table(clazz);
        ArrayList<T> list = new ArrayList<>();
        String sql = "SELECT * FROM " + tableName(clazz) + (builder.getWhere() == null ? "" : " WHERE " + builder.getWhere());
        try (Cursor cursor = db.rawQuery(sql, builder.getWhereArgs())) {
            Map<String, Field> fields = fields(clazz);
            while (cursor.moveToNext()) {
                T entity = newInstance(clazz);
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Field field = fields.get(cursor.getColumnName(i));
                    if (field != null && !cursor.isNull(i)) {
                        field.set(entity, read(cursor, i, field));
                    }
                }
                list.add(entity);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /** Deletes the stored row with the object's key, or with all its values when it has no key. */
    public synchronized int delete(Object entity) {
        if (entity == null) {
            return -1;
        }
        SQLiteDatabase db = table(entity.getClass());
        Field key = keyField(entity.getClass());
        ContentValues values = values(entity);
        StringBuilder where = new StringBuilder();
        ArrayList<Object> args = new ArrayList<>();
        for (String column : values.keySet()) {
            if (key != null && !column.equals(key.getName())) {
                continue;
            }
            where.append(where.length() == 0 ? "" : " AND ").append('"').append(column).append("\" IS ?");
            args.add(values.get(column));
        }
        SQLiteStatement statement = db.compileStatement("DELETE FROM " + tableName(entity.getClass()) + " WHERE " + where);
        for (int i = 0; i < args.size(); i++) {
            DatabaseUtils.bindObjectToProgram(statement, i + 1, args.get(i));
        }
        return statement.executeUpdateDelete();
    }

    /** Deletes every stored object of the class. */
    public synchronized <T> int delete(Class<T> clazz) {
        return table(clazz).delete(tableName(clazz), null, null);
    }

    public synchronized <T> int deleteAll(Class<T> clazz) {
        return delete(clazz);
    }

    // ---- mapping ----

    private long insert(SQLiteDatabase db, Object entity) {
        ContentValues values = values(entity);
        Field key = keyField(entity.getClass());
        boolean autoKey = key != null && isInteger(key.getType()) && Long.valueOf(0).equals(values.getAsLong(key.getName()));
        if (autoKey) {
            values.remove(key.getName());
        }
        long rowId = db.insertWithOnConflict(tableName(entity.getClass()), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (autoKey && rowId != -1) {
            try {
                key.set(entity, read(rowId, key.getType()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return rowId;
    }

    private ContentValues values(Object entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(entity.getClass()).values()) {
                Object value = field.get(entity);
                String name = field.getName();
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof String || value instanceof Character) {
                    values.put(name, value.toString());
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(name, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(name, ((Number) value).longValue());
                } else {
                    values.put(name, gson.toJson(value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private Object read(Cursor cursor, int column, Field field) {
        Class<?> type = field.getType();
        if (type == String.class) return cursor.getString(column);
        if (type == char.class || type == Character.class) return cursor.getString(column).charAt(0);
        if (type == boolean.class || type == Boolean.class) return cursor.getLong(column) != 0;
        if (type == float.class || type == Float.class) return cursor.getFloat(column);
        if (type == double.class || type == Double.class) return cursor.getDouble(column);
        if (isInteger(type)) return read(cursor.getLong(column), type);
        return gson.fromJson(cursor.getString(column), field.getGenericType());
    }

    private static Object read(long value, Class<?> type) {
        if (type == int.class || type == Integer.class) return (int) value;
        if (type == short.class || type == Short.class) return (short) value;
        if (type == byte.class || type == Byte.class) return (byte) value;
        return value;
    }

    private static boolean isInteger(Class<?> type) {
        return type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class;
    }

    private static String sqlType(Class<?> type) {
        if (isInteger(type) || type == boolean.class || type == Boolean.class) return "INTEGER";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        return "TEXT";
    }

    private static String tableName(Class<?> clazz) {
        return '"' + clazz.getName().replace('.', '_').replace('$', '_') + '"';
    }

    /** The stored fields by name: not static, not transient, subclass first. */
    private static Map<String, Field> fields(Class<?> clazz) {
        Map<String, Field> fields = new LinkedHashMap<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || fields.containsKey(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                fields.put(field.getName(), field);
            }
        }
        return fields;
    }

    private static Field keyField(Class<?> clazz) {
        Map<String, Field> fields = fields(clazz);
        return fields.containsKey("_id") ? fields.get("_id") : fields.get("id");
    }

    private static <T> T newInstance(Class<T> clazz) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + clazz.getName(), e);
        }
    }

    /** Opens the database with the class's table made, and new fields added as columns. */
    private SQLiteDatabase table(Class<?> clazz) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (checkedTables.add(clazz)) {
            Field key = keyField(clazz);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(clazz)).append(" (");
            Set<String> existing = new HashSet<>();
            for (Field field : fields(clazz).values()) {
                sql.append(existing.isEmpty() ? "" : ", ").append('"').append(field.getName()).append("\" ")
                        .append(sqlType(field.getType())).append(key != null && field.getName().equals(key.getName()) ? " PRIMARY KEY" : "");
                existing.add(field.getName());
            }
            db.execSQL(sql.append(')').toString());
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + tableName(clazz) + ")", null)) {
                while (cursor.moveToNext()) {
                    existing.remove(cursor.getString(cursor.getColumnIndex("name")));
                }
            }
            for (String column : existing) {
                Field field = fields(clazz).get(column);
                db.execSQL("ALTER TABLE " + tableName(clazz) + " ADD COLUMN \"" + column + "\" " + sqlType(field.getType()));
            }
        }
        return db;
    }
}
