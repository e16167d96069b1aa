/*
 * Opens the app's local SQLite database, which holds one table of selected dishes whose columns
 * are all TEXT except the INT column DISHSHENGYU. Each call to getSelectedDishDatabase builds a
 * new SQLiteOpenHelper and asks it for a writable database. That helper runs onCreate on first
 * open and onUpgrade when the file holds an older version.
 */
package com.bravara.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SelectedDishDB {

	private static final String DATABASE_NAME = "selecteddish.db";
	private static final String DATABASE_TABLE = "selecteddish";
	/**
	 * Raising this makes onUpgrade drop the table, losing every stored row, and then create it
	 * again.
	 */
	private static final int DATABASE_VERSION = 2;

	private static final String KEY_ID = "KEY_ID";
	private static final String UUID = "UUID";
	private static final String DISHNAME = "DISHNAME";
	private static final String DISHCOUNT = "DISHCOUNT";
	private static final String DISHPRICE = "DISHPRICE";
	private static final String DISHTYPE = "DISHTYPE";
	private static final String DISHTIME = "DISHTIME";
    private static final String DISHCT = "DISHCT";
	private static final String DISHSHENGYU = "DISHSHENGYU";

	/**
	 * No column is a primary key or unique, so duplicate KEY_ID values are accepted.
	 */
	private static final String DATABASE_CREATE =
	        "create table  "
            + DATABASE_TABLE
            + "  ("
			+ KEY_ID
            + " TEXT ,"
            + UUID
            + " TEXT, "
			+ DISHNAME
            + " TEXT, "
			+ DISHCOUNT
            + " TEXT, "
			+ DISHPRICE
            + " TEXT,"
			+ DISHTYPE
            + " TEXT,"
			+ DISHTIME
            + " TEXT,"
 			+ DISHCT
            + " TEXT,"
			+ DISHSHENGYU
            + " INT);";

	private SQLiteOpenHelper mDBHelper;
	private final Context context;

	public SelectedDishDB(Context ctx) {
		this.context = ctx;
	}

	/**
	 * Replaces mDBHelper on every call, so the field always refers to the most recently built
	 * helper.
	 */
	private SQLiteOpenHelper createSelectedDish() {
		mDBHelper = new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
				onCreate(db);
			}
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL(DATABASE_CREATE);
			}
		};
		return mDBHelper;
	}

	public SQLiteDatabase getSelectedDishDatabase() {
		return createSelectedDish().getWritableDatabase();
	}
}
