/* Stand-in for LitePal, which no registry serves: the calls this app makes, over real SQLite with
 * a table for each model class and its public fields as the columns. */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class LitePal {
    private static SQLiteDatabase database;
    private final String[] conditions;

    private LitePal(String[] conditions) {
        this.conditions = conditions;
    }

    /**
     * In this stub, initialize opens a database named litepal.db at once and closes any earlier
     * one. LitePal's own initialize only keeps the context and opens its database later, under the
     * name set in its configuration.
     */
    public static void initialize(Context context) {
        if (database != null) {
            database.close();
        }
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    // The where clause, then the values of its ? marks
    public static LitePal where(String... conditions) {
        return new LitePal(conditions);
    }

    public static int count(Class<?> modelClass) {
        return (int) DatabaseUtils.queryNumEntries(database, table(modelClass));
    }

    public static void saveAll(Collection<?> models) throws IllegalAccessException {
        for (Object model : models) {
            ContentValues values = new ContentValues();
            for (Field field : model.getClass().getFields()) {
                values.put(field.getName(), Objects.toString(field.get(model), null));
            }
            database.insertOrThrow(table(model.getClass()), null, values);
        }
    }

    public <T> List<T> find(Class<T> modelClass) throws ReflectiveOperationException {
        List<T> models = new ArrayList<>();
        try (Cursor cursor = database.query(table(modelClass), null, conditions[0],
                Arrays.copyOfRange(conditions, 1, conditions.length), null, null, null)) {
            while (cursor.moveToNext()) {
                T model = modelClass.newInstance();
                for (Field field : modelClass.getFields()) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    field.set(model, field.getType() == int.class ? cursor.getInt(index) : cursor.getString(index));
                }
                models.add(model);
            }
        }
        return models;
    }

    // Creates the model's table if it is missing and returns its name.
    private static String table(Class<?> modelClass) {
        String sql = "create table if not exists " + modelClass.getSimpleName() + " (id integer primary key";
        for (Field field : modelClass.getFields()) {
            sql += ", " + field.getName() + (field.getType() == int.class ? " integer" : " text");
        }
        database.execSQL(sql + ")");
        return modelClass.getSimpleName();
    }
}
