/*
 * Runs a prepared Room query against the DAO's database and maps each row of the cursor to a
 * SectionInfo, returning the rows as a list for a Callable-based caller. The statement comes from
 * the caller and is released only in finalize, when the loader is garbage collected. call itself
 * does not release it, so it can run more than once on the same statement.
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ScheduleLoader implements Callable<List<SectionInfo>> {

	final androidx.room.RoomSQLiteQuery statement;

	final HindiLawDao_Impl dao;

	public ScheduleLoader(HindiLawDao_Impl dao, androidx.room.RoomSQLiteQuery statement) {
		this.dao = dao;
		this.statement = statement;
	}

	@Override
	public void finalize() {
		statement.release();
	}

	@Override
	public List<SectionInfo> call() {

		// false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
		// signal. The finally block closes the cursor even if mapping throws.
		Cursor _cursor = DBUtil.query(dao.db, statement, false, null);
		try {
			// Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
			// throws IllegalArgumentException if the query's result lacks any of these eight
			// columns.
			int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
			int _cursorIndexOfSecNo = CursorUtil.getColumnIndexOrThrow(_cursor, "secNo");
			int _cursorIndexOfOffence = CursorUtil.getColumnIndexOrThrow(_cursor, "offence");
			int _cursorIndexOfPunishment = CursorUtil.getColumnIndexOrThrow(_cursor, "punishment");
			int _cursorIndexOfCognizableTest = CursorUtil.getColumnIndexOrThrow(_cursor, "cognizableTest");
			int _cursorIndexOfBailableTest = CursorUtil.getColumnIndexOrThrow(_cursor, "bailableTest");
			int _cursorIndexOfCourtType = CursorUtil.getColumnIndexOrThrow(_cursor, "courtType");
			int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
			// The list is sized to the row count so it need not grow. An empty result gives an
			// empty list, not null.
			List<SectionInfo> _result = new ArrayList<SectionInfo>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				SectionInfo _item = new SectionInfo();
				_item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
				// Each text column is checked for NULL first, so a missing value stays null on the
				// item instead of being read with getString.
				if (_cursor.isNull(_cursorIndexOfSecNo)) {
					_item.setSecNo(null);
				}
				else {
					_item.setSecNo(_cursor.getString(_cursorIndexOfSecNo));
				}
				if (_cursor.isNull(_cursorIndexOfOffence)) {
					_item.setOffence(null);
				}
				else {
					_item.setOffence(_cursor.getString(_cursorIndexOfOffence));
				}
				if (_cursor.isNull(_cursorIndexOfPunishment)) {
					_item.setPunishment(null);
				}
				else {
					_item.setPunishment(_cursor.getString(_cursorIndexOfPunishment));
				}
				if (_cursor.isNull(_cursorIndexOfCognizableTest)) {
					_item.setCognizableTest(null);
				}
				else {
					_item.setCognizableTest(_cursor.getString(_cursorIndexOfCognizableTest));
				}
				if (_cursor.isNull(_cursorIndexOfBailableTest)) {
					_item.setBailableTest(null);
				}
				else {
					_item.setBailableTest(_cursor.getString(_cursorIndexOfBailableTest));
				}
				if (_cursor.isNull(_cursorIndexOfCourtType)) {
					_item.setCourtType(null);
				}
				else {
					_item.setCourtType(_cursor.getString(_cursorIndexOfCourtType));
				}
				if (_cursor.isNull(_cursorIndexOfChapNo)) {
					_item.setChapNo(null);
				}
				else {
					_item.setChapNo(_cursor.getString(_cursorIndexOfChapNo));
				}
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
		}
	}
}
