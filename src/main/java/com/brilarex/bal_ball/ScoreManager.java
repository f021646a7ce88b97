/*
 * Stores one top score in a local SQLite table through an inner SQLiteOpenHelper. Callers must
 * call open before insert or getTopscore and call close afterwards, as DeadScene does around its
 * single read.
 */
package com.brilarex.bal_ball;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ScoreManager {
	private final String tb_Name = "bal_ball_topscore";
	private final String column1 = "sno";
	private final String column2 = "score";
	/**
	 * Every query reads only the score column.
	 */
	private final String colms[] = { column2 };
	private final String dbName = "gamedb";
	private final int dbVersion = 1;
	private final int TOTAL_ROWS = 1;
	private Context mycontext;
	private Database DB;
	private SQLiteDatabase myDatabase;
	
	public ScoreManager(Context c) {
		mycontext = c;
	}
	
	public ScoreManager open() {
		
			DB = new Database(mycontext);
			myDatabase = DB.getWritableDatabase();
		
		return this;
		
	}
	
	// the table holds a single row (sno = 1) with the stored score
	public void insert(int score){
		// Chooses by row count: with no rows it inserts a row with sno 1, and with exactly one row
		// it overwrites row 1. The stored value is therefore replaced even when the new score is
		// lower. The sort argument has no effect on the count.
		Cursor c= myDatabase.query(tb_Name, colms, null, null, null, null, "score");
		ContentValues cv = new ContentValues();
		cv.put(column2, score);
		if(c!=null && c.getCount()<1){
			cv.put(column1, 1);
			myDatabase.insert(tb_Name, null, cv);
		}
		else if(c!=null && c.getCount()==1){
			c.moveToFirst();
			myDatabase.update(tb_Name, cv, "sno = 1", null);
		}
		c.close();
		}
	
	/**
	 * Returns the score from the first row, or 0 when the table is empty.
	 */
	public int getTopscore() {
		Cursor c = myDatabase.query(tb_Name, colms , null, null, null, null, null);
		int index = c.getColumnIndex(column2);
		int last_score = 0;
		c.moveToFirst();
		if (c!=null && c.getCount()>0) {
		  last_score = c.getInt(index);
		}
		c.close();
		return last_score;
	}

	public void close() {
		DB.close();
	}
	
	public class Database extends SQLiteOpenHelper {
		public Database(Context context) {
			super(context, dbName, null, dbVersion);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// sno is the key that insert and update target, and score may not be null.
			db.execSQL("CREATE TABLE IF NOT EXISTS " + tb_Name
					+ " (" + column1
					+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + column2
					+ " INTEGER NOT NULL);");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// A version change drops the table, so the stored score is lost.
			db.execSQL("DROP TABLE IF EXISTS " + tb_Name);
			onCreate(db);
		}

	}
	
}
