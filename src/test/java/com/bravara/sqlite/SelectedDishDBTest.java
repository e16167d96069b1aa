/*
 * Checks the local database of picked dishes under Robolectric. A row written to table
 * selecteddish must read back with its text and integer columns. A database file left at version 1
 * with an older one-column table must come back empty with nine columns once SelectedDishDB opens
 * it.
 */
package com.bravara.sqlite;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectedDishDBTest {

	@Test
	public void pickedDishesGoInAndComeBack() {
		SQLiteDatabase db = new SelectedDishDB(RuntimeEnvironment.getApplication()).getSelectedDishDatabase();
		ContentValues dish = new ContentValues();
		dish.put("UUID", "u1");
		dish.put("DISHNAME", "宫保鸡丁");
		dish.put("DISHCOUNT", "2");
		// DISHSHENGYU goes in as an integer and is read back with getInt.
		dish.put("DISHSHENGYU", 8);
		db.insert("selecteddish", null, dish);
		try (Cursor c = db.rawQuery("select DISHNAME, DISHCOUNT, DISHSHENGYU from selecteddish where UUID = ?",
				new String[] { "u1" })) {
			c.moveToFirst();
			assertEquals("宫保鸡丁", c.getString(0));
			assertEquals("2", c.getString(1));
			assertEquals(8, c.getInt(2));
		}
	}

	@Test
	public void olderVersionTableIsMadeAgain() {
		SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("selecteddish.db", 0, null);
		old.execSQL("create table selecteddish (DISHNAME TEXT)");
		old.execSQL("insert into selecteddish values ('旧菜')");
		// Setting version 1 and closing leaves an older database under the name that
		// SelectedDishDB opens next.
		old.setVersion(1);
		old.close();
		SQLiteDatabase db = new SelectedDishDB(RuntimeEnvironment.getApplication()).getSelectedDishDatabase();
		try (Cursor c = db.query("selecteddish", null, null, null, null, null, null)) {
			// The old row is gone and the table has nine columns, so opening rebuilds the table
			// and drops its data instead of moving it.
			assertEquals(0, c.getCount());
			assertEquals(9, c.getColumnCount());
		}
	}
}
