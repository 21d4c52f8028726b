/*
 * Holds one book's metadata (id, ordering position, category, title, abbreviation, and chapter and
 * verse totals). A Book can be built from explicit values, from the current row of a database
 * Cursor, or from a Parcel. The column-name fields tie the Cursor constructor to the query's
 * column labels. fromCursor also stores each instance it builds in the shared static latest.
 * writeToParcel and readFromParcel must keep the same field order, because a Parcel is read back
 * strictly in the sequence it was written.
 */
package lib.bible.data;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import lib.page.core.util.CLog;

public class Book implements Parcelable {

    /**
     * Column labels that the Cursor constructor looks up by name. Each must match a column in the
     * query result, so renaming one here means renaming it in the query too.
     */
    public final String columnBookId = "book_id";
    public final String columnPos     = "pos";
    public final String columnCategory = "category";
    public final String columnTitle    = "title";
    public final String columnAbb      = "abb";
    public final String columnTotalChapter = "total_chapter";
    public final String columnTotalVerse   = "total_verse";

    public int bookId;
    public int order;
    public String category;
    public String title;
    public String abbreviation;
    public int totalChapter;
    public int totalVerse;

    /**
     * Most recent Book produced by fromCursor. It is shared by all callers and overwritten on each
     * call; calling a constructor directly never updates it.
     */
    public static Book latest = null;

    public static Book fromCursor(Cursor cursor) {
        Book book = new Book(cursor);
        latest = book;
        return book;
    }

    public static final Creator<Book> CREATOR = new Creator<Book>() {
        @Override
        public Book createFromParcel(final Parcel source) {
            return new Book(source);
        }

        @Override
        public Book[] newArray(final int size) {
            return new Book[size];
        }
    };

    public Book(int bookId, int order, String category, String title, String abbreviation, int totalChapter, int totalVerse) {
        this.bookId = bookId;
        this.order = order;
        this.category = category;
        this.title = title;
        this.abbreviation = abbreviation;
        this.totalChapter = totalChapter;
        this.totalVerse = totalVerse;
    }

    /**
     * Reads the row the cursor currently points at, so the caller must move the cursor onto a row
     * first. The row must contain every column named above; order is filled from the pos column.
     */
    public Book( Cursor cursor) {
        bookId    = cursor.getInt(cursor.getColumnIndex(columnBookId));
        order     = cursor.getInt(cursor.getColumnIndex(columnPos));
        category  = cursor.getString(cursor.getColumnIndex(columnCategory));
        title     = cursor.getString(cursor.getColumnIndex(columnTitle));
        abbreviation= cursor.getString(cursor.getColumnIndex(columnAbb));
        totalChapter=cursor.getInt(cursor.getColumnIndex(columnTotalChapter));
        totalVerse = cursor.getInt(cursor.getColumnIndex(columnTotalVerse));

        CLog.d("JDI", "mId :   " + bookId + "   mCateogory :  " + category + "  : mContent  " + title);
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public int getTotalChapter(){
        return totalChapter;
    }

    public String getTitle(){
        return title;
    }

    public int getTotalVerse() {
        return totalVerse;
    }

    public int getOrder() {
        return order;
    }

    /**
     * @return the book id
     */
    public int getBookId(){
        return bookId;
    }


    /**
     * Reads in exactly the order writeToParcel writes: bookId, order (ints), then category, title,
     * abbreviation (strings), then totalChapter, totalVerse (ints). Reordering either side shifts
     * every later field onto the wrong value.
     */
    public final void readFromParcel(final Parcel in) {
        bookId = in.readInt();
        order = in.readInt();
        category = in.readString();
        title = in.readString();
        abbreviation = in.readString();
        totalChapter = in.readInt();
        totalVerse = in.readInt();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(bookId);
        dest.writeInt(order);
        dest.writeString(category);
        dest.writeString(title);
        dest.writeString(abbreviation);
        dest.writeInt(totalChapter);
        dest.writeInt(totalVerse);
    }

    public Book(final Parcel in) {
        readFromParcel(in);
    }
}
