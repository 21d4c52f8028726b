/*
 * Holds a saved reading position: book id and position, title, chapter, verse, a content id and a
 * progress value. A BookPos is read from a Cursor row or restored from a Parcel. fromCursor also
 * stores each instance it builds in the static latest. convertText is a static pass-through to
 * BookFilter.convert and uses no instance state.
 */
package lib.bible.data;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import lib.page.core.BookFilter;

public class BookPos implements Parcelable {

	public final String columnId = "_id";
    public final String columnBookId = "book_id";
	public final String columnBookPos   = "book_pos";
	public final String columnTitle    = "title";
	public final String columnChapter     = "chapter";
	public final String columnVerse     = "verse";
	public final String columnContentId = "content_id";
    public final String columnProgress = "progress";

	/**
	 * id and bookId have no getters; callers read them through these public fields directly.
	 */
	public int id;
	public int bookId;
	public int bookPos;
	public String title;
	public int chapter;
	public int verse;
    public int contentId;
    public int progress;

    /**
     * Shared across callers and overwritten by each fromCursor call; constructing a BookPos
     * directly does not touch it.
     */
    public static BookPos latest = null;
    public static BookPos fromCursor(Cursor cursor) {
    	BookPos mBook = new BookPos(cursor);
    	latest = mBook;
    	return mBook;
    }

	public static final Creator<BookPos> CREATOR = new Creator<BookPos>() {
		@Override
		public BookPos createFromParcel(final Parcel source) {
			return new BookPos(source);
		}

        @Override
		public BookPos[] newArray(final int size) {
			return new BookPos[size];
		}
	};
	
	/**
	 * Reads the row the cursor is positioned on. That row must contain all eight columns named
	 * above, including _id.
	 */
	public BookPos( Cursor cursor) {
		this.id = cursor.getInt(cursor.getColumnIndex(columnId));
		this.bookId = cursor.getInt(cursor.getColumnIndex(columnBookId));
		this.bookPos = cursor.getInt(cursor.getColumnIndex(columnBookPos));
		this.title = cursor.getString(cursor.getColumnIndex(columnTitle));
		this.chapter = cursor.getInt(cursor.getColumnIndex(columnChapter));
		this.verse = cursor.getInt(cursor.getColumnIndex(columnVerse));
        this.contentId = cursor.getInt(cursor.getColumnIndex(columnContentId));
        this.progress = cursor.getInt(cursor.getColumnIndex(columnProgress));
	}
	
	public int getBookPos() {
		return bookPos;
    }

	public String getTitle() {
		return title;
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	public int getChapter() {
		return chapter;
	}
	
	public int getContentId() {
		return contentId;
	}
	
	public int getProgress() {
		return progress;
	}

	public int getVerse() {
		return verse; 

	}
	
	public static String convertText(String inputText) {
		return BookFilter.convert(inputText);
	}
	
	/**
	 * Order must match writeToParcel exactly: id, bookId, bookPos, title, chapter, verse,
	 * contentId, progress. Otherwise each later field is filled from another field's data.
	 */
	public final void readFromParcel(final Parcel in) {
		id = in.readInt();
        bookId = in.readInt();
		bookPos = in.readInt();
		title = in.readString();
		chapter = in.readInt();
		verse = in.readInt();
		contentId = in.readInt();
		progress = in.readInt();
    }

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeInt(id);
		dest.writeInt(bookId);
		dest.writeInt(bookPos);
        dest.writeString(title);
		dest.writeInt(chapter);
		dest.writeInt(verse);
		dest.writeInt(contentId);
        dest.writeInt(progress);
	}

	public BookPos(final Parcel in) {
		readFromParcel(in);
	}
}
