package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * MYDATA.db with the BOOKS, MALAZEM and All_Videos tables. A new file is filled from
 * assets/mydata.tsv, whose lines are a table name and that table's values in column order.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    static final String[][] TABLES = {
            {"BOOKS", "_studyClass", "_subject", "_url", "_url_telegram", "_size", "_fav"},
            {"MALAZEM", "_studyClass", "_subject", "_url", "_url_telegram", "_size", "_teacherName", "_fav"},
            {"All_Videos", "_studyClass", "_title", "_url", "_subject", "_teacherName", "_fav"}};
    final Context context;

    public DatabaseHelper(Context context) {
        super(context, "MYDATA.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String[] table : TABLES) {
            StringBuilder sql = new StringBuilder("CREATE TABLE " + table[0] + " (_id INTEGER PRIMARY KEY");
            for (int i = 1; i < table.length; i++) {
                sql.append(", ").append(table[i]).append(" TEXT");
            }
            db.execSQL(sql.append(')').toString());
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("mydata.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] values = line.split("\t", -1);
                for (String[] table : TABLES) {
                    if (table[0].equals(values[0])) {
                        ContentValues row = new ContentValues();
                        row.put("_id", Integer.parseInt(values[1]));
                        for (int i = 1; i < table.length; i++) {
                            row.put(table[i], values[i + 1]);
                        }
                        db.insert(table[0], null, row);
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("mydata.tsv", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
