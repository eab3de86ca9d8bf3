/*
 * Builds the whole export in memory as one string. For each table in TABLES, in order, it runs
 * SELECT * and writes every row's non-null columns as elements named after the column. The cursor
 * is closed even when reading fails. Any runtime error from the database is rethrown as an
 * IOException, so a caller handles a failed export in one place.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

/**
 * Writes the golf tables as XML in the form RestoreUtility reads:
 * table elements named by attribute, one row element per record, one element per non-null column.
 */
public final class DatabaseXmlExporter
{
	/**
	 * Same order in which DatabaseHelper creates the tables; a table added to the schema is
	 * exported only once it is listed here.
	 */
	private static final String[] TABLES = { "course", "coursehole", "coursetee", "teehole", "courseholefeature",
		"club", "round", "roundhole", "roundholeshot", "roundplayer", "roundplayerscore" };

	private final SQLiteDatabase db;

	public DatabaseXmlExporter(SQLiteDatabase db)
	{
		this.db = db;
	}

	public final String exportXml() throws IOException
	{
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<export-database>\n");
		try
		{
			for (String table : TABLES)
			{
				xml.append("<table name=\"").append(table).append("\">\n");
				Cursor c = this.db.rawQuery("SELECT * FROM " + table, null);
				try
				{
					while (c.moveToNext())
					{
						xml.append("<row>");
						for (int i = 0; i < c.getColumnCount(); i++)
						{
							if (!c.isNull(i))
							{
								String col = c.getColumnName(i);
								xml.append('<').append(col).append('>').append(escape(c.getString(i))).append("</").append(col).append('>');
							}
						}
						xml.append("</row>\n");
					}
				}
				finally
				{
					c.close();
				}
				xml.append("</table>\n");
			}
		}
		catch (RuntimeException e)
		{
			throw new IOException("export failed: " + e.getMessage(), e);
		}
		return xml.append("</export-database>\n").toString();
	}

	private static String escape(String value)
	{
		// Values are read with getString, so numbers come out in SQLite's text form. '&' is
		// replaced first so that the '&' of the entities added afterwards isn't escaped a second
		// time.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
