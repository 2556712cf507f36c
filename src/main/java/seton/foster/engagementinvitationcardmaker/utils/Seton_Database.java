/*
 * Keeps a fixed list of engagement invitation texts in a local SQLite database and hands them out
 * by category. The constructor opens the database for writing right away, which on a first run
 * makes SQLiteOpenHelper call onCreate to build the single table and fill it with the stock texts;
 * later runs reuse the existing file. The open handle is kept in mDB and every lookup through
 * getByCat goes through it, so an instance must be constructed before any query. The texts exist
 * only as literal inserts in onCreate, and every row is filed under the 'Funny' category.
 */
package seton.foster.engagementinvitationcardmaker.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Seton_Database extends SQLiteOpenHelper {

    /**
     * File name of the database on the device. The helper creates the file under this name on
     * first open and finds it by this name afterwards, so changing it starts a fresh, newly seeded
     * database while the old file stays where it was.
     */
    private static String DB_NAME = "HindiStatusDB";
    /**
     * Schema version handed to SQLiteOpenHelper. Raising it makes the helper call onUpgrade, not
     * onCreate, on devices that already have the file, so the seed inserts in onCreate would not
     * run again there.
     */
    private static int VERSION = 1;
    /**
     * Writable handle opened once in the constructor and reused by getByCat for the life of the
     * instance.
     */
    private SQLiteDatabase mDB;
    /**
     * The only table in the database; onCreate creates and fills it, and getByCat reads it.
     */
    private static final String DB_TABLE = "dbtable";
    /**
     * Row id column, declared integer primary key autoincrement, so each insert gets the next
     * higher id starting at 1; getByCat sorts on it so texts come back in the order onCreate
     * inserted them.
     */
    public static final String KEY_DB_ID = "_id";
    public static final String KEY_DB_CATEGORY = "category";
    /**
     * Column holding the invitation text; it is the only column getByCat returns.
     */
    public static final String KEY_DB_QUOTE = "quote";
    public static final String name = "name";


    /**
     * Passing null as the cursor factory keeps the default cursors. Because getWritableDatabase
     * runs here, the first instance on a fresh install builds the table and performs every insert
     * on the calling thread before the constructor returns, and a failure to open or create the
     * database shows up as an exception from this constructor rather than at query time.
     */
    public Seton_Database(Context context) {
        super(context, DB_NAME, null, VERSION);
        mDB = getWritableDatabase();
    }

    /**
     * Called by SQLiteOpenHelper only when the database file has no schema yet, and run inside the
     * helper's transaction: if any statement below throws, neither the table nor any rows are
     * kept, the version stays unset, and the next open calls this method again from the start.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Table with an auto-numbered id and two free-text columns. There is no unique constraint,
        // so the same text inserted twice is stored as two rows with different ids, as happens
        // with several of the texts below.
        String sqlTable = "create table " + DB_TABLE
                + " ( " + KEY_DB_ID + " integer primary key autoincrement , "
                + KEY_DB_CATEGORY + " text , "
                + KEY_DB_QUOTE + " text"
                + ") ";

        db.execSQL(sqlTable);

        // Each seed row is a literal SQL statement built from the same prefix. The text sits
        // inside single quotes, so a straight apostrophe inside it would end the literal unless
        // doubled (''); the texts here spell words like Lets and weve without one, while the curly
        // ’ used in some later texts is an ordinary character to SQLite. This first row gets _id 1
        // and is the first text getByCat("Funny") returns.
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','We request the pleasure of your company at our engagement party.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','Mr. and Mrs. request the pleasure of your company at their daughters engagement party.!') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','We would be pleased to have  you join us for a party announcing our engagement.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','Introducing the future Mr. and Mrs. Please join us for an engagement party.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','You are cordially invited to attend an Engagement Party.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','Spring is here Wedding bells are near… Please join us to celebrate the engagement of his & her. ') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','Lets celebrate the soon-to-be husband and wife.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','his & her will soon have a wedding Down the aisle is where they are heading Before they become husband and wife Lets celebrate their start of a new life!') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','After all the planning, the big day will be here But first lets celebrate with drinks and good cheer.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','Join us as we celebrate The Engagement of our two Favorite Lovebirds his & her.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','Love is here to stay... lets celebrate by dancing the night away! Join us for an Engagement Party.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','We are requesting the honor of your presence at our engagement party. ') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','We are pleased to invite you at our childs engagement party. Please join us for the grand celebration on at.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','Our little girl is now all grown up and about to set out on a new journey. We invite you to celebrate her engagement with the love of her life. ') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','It is going to be the most special moment of my sisters life. Please join us to make her engagement celebration special.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','Love is there to bind us togetherand, we wish the time stays like that forever! We are getting engaged. Do us the honor by coming to the function on (date) evening.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','The young couple is about to turn a new chapter of life and they seek your blessings. Please be at the engagement party to do the honors to the new couple.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','A marriage is in order and we invite you to share in the joy at the engagement party.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny',' We are organizing a dinner to celebrate the engagement of our son. Please do us the honor by being our guest.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','You are cordially invited at the engagement party of his and her.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','They are getting engaged. Lets come together to celebrate and wish them a very happy and prosperous married life.') ";
        db.execSQL(sqlTable);

        // The id sequence carries on from the rows above: this is the 22nd insert, so it gets _id
        // 22. Its text repeats the fourth row's, so getByCat("Funny") returns that text twice, at
        // positions 4 and 22.
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','Introducing the future Mr. and Mrs. Please join us for an engagement party.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','Take a dive and come celebrate the engagement of his & her.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','Of all the fish in the big, blue sea,I chose him, and he chose me!Join us party.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','Theres an engagement party planned and you’re invited to show, but shhh…don’t tell the happy couple because they don’t know.Join us in celebrating his and her on.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','Love is the best thing that happened to me.It came to be when she has found me.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','The most precious moment weve been all waiting for It’s official!her and her Are getting engaged!') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','Life is happier when shared.Please come as we shout it out!We are engaged and we’ll be married soon!') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','Love is there to blind us together and,we wish the time stay like that forever! were getting engaged! Do us the honor by coming to our enagagement party.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','He popped the question and she said yes! so were having party Will you please be our guest?') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','Once in awhile,right in the middle of an ordinary life, love give us a fairy tale. ') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','Our past has made memories well hold onto forever, now our future is our newest endeavor.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','We request the pleasure of your company at a party announcing our enagagement.') ";
        db.execSQL(sqlTable);
        // Repeats the text of the 15th insert; stored as _id 34, so both copies appear in query
        // results in id order.
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','It is going to be the most special moment of my sisters life. Please join us to make her engagement celebration special.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','He asked, and she said yes; the wedding bells are set to ring. Lets celebrate the moment as the couple is getting engaged.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','The young couple is about to turn a new chapter of life and they seek your blessings. Please be at the engagement party to do the honors to the new couple.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','They are getting engaged. Lets come together to celebrate and wish them a very happy and prosperous married life.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','I am going to take stepIn practical lifeIn which I need much prayersCome on my engagement to say me best of luck.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','On my engagement I want Beautiful wishes and prayers so I am calling you on that day.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','Hardships always come in ways But face with firmness those hardships We can find our ways so don’t worry And join me in my beutiful success of life.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','Engagement of mine is decided In start of new yearSo come on and join me.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','You always desire a party For my side so today I am calling For my engagement big party, come and join me') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','I just want love in my life So for that sake I find And today my engagement heartly say please come.  ') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','I was in search of my partnerAnd my search is finally complete nowSo on day after tomorrow my engagement isSo join me on this moment.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','Many years has passed in past With out love of any manNow I got manFor my future.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','I always pray for allToday nee prayer For my beautiful future My engagement is here.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','One man need to go on For practical life so  my time is here Join me and give me prayers.') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','Yohoo, I got himNow he is mine officiallyMy engagement time is this Ready my dress is now invitations time So please all of you come to me for this') ";
        db.execSQL(sqlTable);
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','We are all a little weird. Strange and alittle bit of life. And when we find someone whose weirdness is compatible with ours,we join with them and falling surprisingly  mutually satisfactory and we call love true love please come and enjoy my engagement celebration.') ";
        db.execSQL(sqlTable);

        // Last seed insert, the 50th row, so a fresh database holds ids 1 to 50, all under
        // 'Funny'. Because onCreate runs only once per database file, texts added or changed in
        // this method reach only installs that create the database anew.
        sqlTable = "insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) "
                + " values ( 'Funny','All applications from your lips are soft, I say,and now you are the sweetest of all we are going togethere come and enjoy celebration of our engagement.') ";
        db.execSQL(sqlTable);


    }

    /**
     * Returns a cursor over the quote column of every row whose category equals cat exactly,
     * sorted by _id ascending. The comparison uses SQLite's default binary collation, so it is
     * case-sensitive: getByCat("Funny") yields all fifty texts starting with row 1, while "funny"
     * or any other category yields an empty cursor. The caller owns the returned cursor and has to
     * close it.
     */
    public Cursor getByCat(String cat) {

        // cat is passed as a bound selection argument, so quotes inside it cannot change the SQL.
        // String.valueOf turns a null cat into the text "null", giving an empty cursor rather than
        // a null bind value. The cursor's only column is quote, at index 0; _id is used for
        // sorting but not returned.
        return mDB.query(DB_TABLE, new String[]{KEY_DB_QUOTE}, KEY_DB_CATEGORY + " = ?", new String[]{String.valueOf(cat)}, null, null, KEY_DB_ID + " asc ");
    }

    /**
     * Left empty, so after VERSION is raised above 1, existing databases are marked with the new
     * version while their table and rows stay exactly as they were.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


}
