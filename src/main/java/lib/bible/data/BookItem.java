/*
 * Represents one verse row: its text, chapter, verse number, book position, and an embedded Book
 * for the book it belongs to. When built from a Cursor, the same row also feeds the nested Book,
 * so the query must return both verse and book columns together. fromCursor also remembers each
 * instance it builds in the static latest. Parcelling writes the scalar fields first and the
 * nested Book last. getDisplayName hands title, chapter and verse to BibleApp.formatVerseTitle.
 */
package lib.bible.data;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import lib.page.core.BibleApp;
import lib.page.core.util.CLog;

public class BookItem implements Parcelable {

    public final String columnId = "id";
    public final String columnTitle = "title";
    public final String columnChapter = "chapter";
    public final String columnVerse = "verse";
    public final String columnContents = "contents";
    public final String columnBookPos = "book_pos";

    public int id;
    public String title;
    public int chapter;
    public int verse;
    public String contents;
    public int bookPos;
    public Book book;

    /**
     * Last BookItem built through fromCursor, shared process-wide and replaced on every call.
     * Using a constructor directly leaves it unchanged.
     */
    public static BookItem latest = null;

    public static BookItem fromCursor(Cursor cursor) {
        BookItem book = new BookItem(cursor);
        latest = book;
        return book;
    }

    public static final Creator<BookItem> CREATOR = new Creator<BookItem>() {
        @Override
        public BookItem createFromParcel(final Parcel source) {
            return new BookItem(source);
        }

        @Override
        public BookItem[] newArray(final int size) {
            return new BookItem[size];
        }
    };

    public  BookItem( int mId, String mBookTitle, int mChapter, int mVerse, String mContent, int mBookPos, Book mBookInfo) {
        this.id = mId;
        this.title = mBookTitle;
        this.chapter = mChapter;
        this.verse = mVerse;
        this.contents = mContent;
        this.bookPos = mBookPos;
        book = mBookInfo;
    }

    /**
     * Besides the six verse columns, the same row must also hold every column Book reads: book_id,
     * pos, category, title, abb, total_chapter and total_verse. Because title is read by both,
     * title and book.title always get the same value.
     */
    public BookItem(Cursor cursor) {
        id            = cursor.getInt(cursor.getColumnIndex(columnId));
        title         = cursor.getString(cursor.getColumnIndex(columnTitle));
        chapter       = cursor.getInt(cursor.getColumnIndex(columnChapter));
        verse         = cursor.getInt(cursor.getColumnIndex(columnVerse));
        contents      = cursor.getString(cursor.getColumnIndex(columnContents));
        bookPos       = cursor.getInt(cursor.getColumnIndex(columnBookPos));

        CLog.d("hmmmmldus", "mId  " + id + "  mBookTitle  " + title + "   mChapter  " + chapter + "   mVerse  " + verse + "   mContent  " + contents );
        // the book is read from the same cursor row
        book          = new Book(cursor);
    }


    public Book getBook(){
        return book;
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

    public String getContents() {
        return contents;
    }

    public int getId() {
        return id;
    }

    public int getBookPos() {
        return bookPos;
    }

    public int getVerse() { return verse; }

    /**
     * The verse reference shown to the user, e.g. "Genesis 1:3" (without the chapter when the
     * Quran is the primary bible), as formatted by BibleApp.formatVerseTitle.
     */
    public String getDisplayName() {
        // A null title is passed on as an empty string, so formatVerseTitle never receives null.
        return BibleApp.INSTANCE.formatVerseTitle(title != null ? title : "", chapter, verse);
    }

    public final void readFromParcel(final Parcel in) {
        id = in.readInt();
        title = in.readString();
        chapter = in.readInt();
        verse = in.readInt();
        contents = in.readString();
        bookPos = in.readInt();
        // readValue pairs with writeValue in writeToParcel. It restores the nested Book through
        // Book's CREATOR, or returns null if null was written. The class loader lets the Book
        // class be resolved while unparcelling.
        book = (Book)in.readValue(Book.class.getClassLoader());
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(chapter);
        dest.writeInt(verse);
        dest.writeString(contents);
        dest.writeInt(bookPos);
        dest.writeValue(book);
    }

    public BookItem(final Parcel in) {
        readFromParcel(in);
    }
}
