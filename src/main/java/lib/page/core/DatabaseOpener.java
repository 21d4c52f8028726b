/*
 * Opens a SQLite database shipped as a file and extracts it from a zip archive into the app's
 * databases folder when no extracted copy exists yet. The constructor records the file name in a
 * static field, saves the requested name to Prefs and calls verifyDatabase, which calls
 * extractDatabase if the database path is empty. hasDatabaseFile picks the archive source, either
 * the "databases" assets folder or the app's private files, and may append ".zip" to the shared
 * name that extractDatabase then opens. onCreate and onUpgrade do nothing, so the tables come only
 * from the extracted file.
 */
package lib.page.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import lib.page.core.util.CLog;

public class DatabaseOpener extends SQLiteOpenHelper {
	/**
	 * Static, so every instance shares it; each constructor overwrites it and hasDatabaseFile may
	 * append ".zip" to it.
	 */
	public static String databaseFileName; //앱과 같이 배포되는 db 파일
	public Context context;

	public DatabaseOpener(String dbName, int version) {
		
		// The helper opens the last path segment with every ".zip" removed, for example
		// "dir/bible.db.zip" becomes "bible.db".
		super(AppContextHolder.getAppContext(), new File(dbName).getName().replace(".zip", ""), null, version);
		databaseFileName = new File(dbName).getName();
		context = AppContextHolder.getAppContext();
		CLog.d("DbOpenTag", "OPEN DB!! :: " + dbName);
		// The full argument, not the stripped name, is saved.
		Prefs.putString("CURRENT_DB_NAME", dbName);
		//데이터 베이스 파일 체크
		verifyDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {}

	@Override
	public void onUpgrade(SQLiteDatabase db, int vOld, int vNew) {}

	//캐시에 데이터베이스 파일이 있는지 체크 (assets에 있으면 false)
	public boolean hasDatabaseFile() {
		String fileName;
		
		try {
			// Assets are searched first, so a match there wins over a private file of the same
			// name. Returning false sends extractDatabase to the assets.
			String[] files = context.getResources().getAssets().list("databases");
			for(String file : files) {
				if(file.equals(databaseFileName)) {
					fileName = file;
					CLog.d("DbOpenTag", "ASSET NAME :: " + fileName);
					return false;
				}
				
				if(file.equals(databaseFileName.concat(".zip"))) {
					fileName = file;
					CLog.d("DbOpenTag", "ASSET NAME :: " + fileName);
					// The name is lengthened so that extractDatabase opens the zipped asset.
					databaseFileName = databaseFileName.concat(".zip");
					return false;
				}
			}
			
			// Private files are searched only when no asset matched; returning true makes
			// extractDatabase read the archive with openFileInput.
			files = context.fileList();
			for(String file : files) {
				if(file.equals(databaseFileName)) {
					fileName = file;
					CLog.d("DbOpenTag", "CACHE NAME :: " + fileName);
					return true;
				}
				// A downloaded bible is kept zipped under its download name, as a zipped asset is.
				if(file.equals(databaseFileName.concat(".zip"))) {
					databaseFileName = databaseFileName.concat(".zip");
					return true;
				}
			}
			
		} catch (Exception e) {
			// A failure while listing falls through to false, so extraction then tries the assets.
			e.printStackTrace();
		}
		
		return false;
	}

	public final void verifyDatabase() {
		CLog.w("dataBaseCheck : " + databaseFileName);

		boolean dbExist = true;
		File dbFile = null;
		try {
			// ".zip" is stripped so that the check looks for the extracted database, not the
			// archive name.
			dbFile = new File(context.getDatabasePath(databaseFileName.replace(".zip", "")).getCanonicalPath());
			CLog.d("DbPathTag", "dbFile     :    " + dbFile);
		} catch (IOException e) {
			e.printStackTrace();
		}

		dbExist = dbFile.exists();

		if(!dbExist){
			extractDatabase();
		}
	}

	public final void extractDatabase() {
		File partFile = null;
		try {
			// The parent of a database path is the databases folder, which is created before
			// entries are written into it.
			File extractFolder = (new File(context.getDatabasePath(databaseFileName).getCanonicalPath())).getParentFile();
			CLog.d("DbPathTag", "folder   :    " + extractFolder);
			if(!(extractFolder).exists()) {
				extractFolder.mkdir();
			}
			ZipInputStream zipStream;
			
			//캐시에 있을경우
			if(hasDatabaseFile()) 
				zipStream = new ZipInputStream(context.openFileInput(databaseFileName));
			
			//assets에 있을경우
			else 
				zipStream = new ZipInputStream(context.getAssets().open("databases/" + databaseFileName));

			// Every archive entry is written into the databases folder under its own entry name.
			// To stop verifyDatabase extracting again next time, the archive must contain a file
			// with the stripped database name.
			byte[] buffer = new byte[2048];
			ZipEntry e;
			while((e = zipStream.getNextEntry()) != null) {
				partFile = context.getDatabasePath(e.getName());
				BufferedOutputStream bufStream = new BufferedOutputStream(new FileOutputStream(context.getDatabasePath(e.getName()).getCanonicalPath()), 2048);
				CLog.d("DbOpenTag", "UNZIP :: " + e.getName());
				int length = 0;
				while((length = zipStream.read(buffer, 0, 2048)) != -1) {
					bufStream.write(buffer, 0, length);
				}
				zipStream.closeEntry();
				bufStream.flush();
				bufStream.close();
				// Clearing the file reference after each finished entry means the catch block
				// deletes only a file that is half written.
				partFile = null;
			}
			zipStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Deleting the partial file leaves the path empty, so the next verifyDatabase extracts
			// again.
			if(partFile != null) {
				partFile.delete();
			}
		}
	}

	//데이터베이스 다시 추출
	public void reextractDatabase() {extractDatabase();}
}
