/*
 * Drives MainActivity in Robolectric against its real database and board. start builds the
 * activity, drawnBoard makes the board lay out and draw so its tile rectangles exist, and spell
 * drags a touch over a word's tiles. Each test then checks what MySQLiteHelper stored, what the
 * views show, and which toasts, sounds and vibrations happened. As the tests use them, level 1 has
 * the words cat and act with star word cat and bonus word at, level 2 has four words, and level 6
 * has dog and god.
 */
package com.pririlin.gameofwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built on the same application context as the activity, so both open the same database file.
     */
    private final MySQLiteHelper db = new MySQLiteHelper(context);
    /** The sound of every media player created, in order. */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void tellTheHostAboutTheMedia() {
        // Each MediaPlayer data source is logged in order and given a 100 ms duration with no
        // preparation delay, so the shadow player accepts every sound the app loads.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
    }

    private DataSource sound(int rawId) {
        // Creating a player here logs the resource's DataSource, which is then popped off again.
        // The caller gets a value to compare with what the app played, and played keeps its size.
        MediaPlayer.create(context, rawId);
        return played.remove(played.size() - 1);
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Lets the board draw itself as the framework would, so that it knows where its tiles are. */
    private static DrawingSurface drawnBoard(MainActivity activity) {
        // Idling lets the posted layout give the board a size before it is drawn into a bitmap of
        // that size.
        shadowOf(Looper.getMainLooper()).idle();
        DrawingSurface board = (DrawingSurface) ((MySquareFrame) activity.findViewById(R.id.frameBoard)).getChildAt(0);
        // Drawing fills rectImage, which spell needs to aim at the tiles.
        board.draw(new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888)));
        return board;
    }

    /** Drags a finger from tile to tile over the letters of the word and lifts it. */
    private static void spell(MainActivity activity, String word) {
        DrawingSurface board = drawnBoard(activity);
        long time = SystemClock.uptimeMillis();
        List<String> letters = Arrays.asList(board.strArrAlphabets);
        // Each letter of the word must be on the board, because indexOf otherwise returns -1 and
        // the array lookup throws. A repeated letter always maps to its first tile.
        Rect first = board.rectImage[letters.indexOf(word.substring(0, 1))];
        // The touch goes down just inside the first tile's corner. A move then visits the centre
        // of each letter's tile, the first one included, and the lift ends the word.
        board.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, first.left + 1, first.top + 1, 0));
        for (char letter : word.toCharArray()) {
            Rect tile = board.rectImage[letters.indexOf(String.valueOf(letter))];
            board.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, tile.centerX(), tile.centerY(), 0));
        }
        board.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, first.left + 1, first.top + 1, 0));
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> shownWords(MainActivity activity) {
        LinearLayout words = activity.findViewById(R.id.llWords);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < words.getChildCount(); i++) {
            shown.add(((TextView) words.getChildAt(i)).getText().toString());
        }
        return shown;
    }

    @Test
    public void startShowsTheFirstLevelAndOpensTheIntroOnce() {
        MainActivity activity = start();
        // The first start launches the intro. Level 1 shows zero totals, two three-letter blank
        // words and three tiles.
        assertEquals(IntroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Level 1", text(activity, R.id.tvLevel));
        assertEquals("Coins: 0", text(activity, R.id.tvCoins));
        assertEquals("Bonus words: 0", text(activity, R.id.tvBonusTotal));
        assertEquals(Arrays.asList("_ _ _", "_ _ _"), shownWords(activity));
        assertEquals(3, drawnBoard(activity).strArrAlphabets.length);

        // The flag stored by the first start keeps a second activity from opening the intro.
        assertNull(shadowOf(start()).getNextStartedActivity());
    }

    @Test
    public void aLevelWordIsStoredShownAndHeard() throws Exception {
        MainActivity activity = start();
        spell(activity, "act");
        // "act" is a level word but not the star word. It is stored and revealed in the second
        // slot, and four sounds play, with the tile sound first and the word sound last. The
        // device vibrates for 20 ms, and no coins are recorded.
        assertEquals("act", db.getSolvedWords(1));
        assertEquals(Arrays.asList("_ _ _", "act"), shownWords(activity));
        assertEquals(sound(R.raw.wordcomplete), played.get(played.size() - 1));
        assertEquals(sound(R.raw.alphabetpressed), played.get(0));
        assertEquals(4, played.size());
        assertEquals(20, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals(0, db.getTransaction().size());
    }

    @Test
    public void soundEffectsOffPlayNothing() throws Exception {
        context.getSharedPreferences(Utility.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putBoolean(Utility.PREF_OTHER_SOUND, false).commit();
        MainActivity activity = start();
        spell(activity, "act");
        assertEquals("act", db.getSolvedWords(1));
        // With sound effects stored as off, the word still counts, but no player is ever created.
        assertTrue(played.isEmpty());
    }

    @Test
    public void aWordNotInTheLevelChangesNothing() throws Exception {
        MainActivity activity = start();
        spell(activity, "tc");
        // A word in neither list leaves every stored list, total and blank as it was.
        assertEquals("", db.getSolvedWords(1));
        assertEquals("", db.getSolvedBonusWords(1));
        assertEquals(0, db.getTransaction().size());
        assertEquals(0, db.getCoinsTotal());
        assertEquals(Arrays.asList("_ _ _", "_ _ _"), shownWords(activity));
    }

    @Test
    public void aStarWordPaysItsLength() throws Exception {
        MainActivity activity = start();
        spell(activity, "cat");
        // The star word pays 3 coins, one per letter, and is logged as one transaction with points
        // "3".
        assertEquals(3, db.getCoinsTotal());
        assertEquals("Coins: 3", text(activity, R.id.tvCoins));
        assertEquals(1, db.getTransaction().size());
        assertEquals("3", db.getTransaction().get(0).getPoints());
    }

    @Test
    public void theLastWordPaysTheLevelMarksItSolvedAndLoadsTheNext() throws Exception {
        MainActivity activity = start();
        spell(activity, "cat");
        spell(activity, "act");
        levelinfo first = db.getAlllevelinfo().get(0);
        assertEquals("1", first.getSolved());
        // Completing the level pays its level points plus its star word points on top of the 3
        // from "cat". The second transaction records the level points under "Level 1", and level 2
        // then loads with four tiles and four blank words.
        int levelPoints = Integer.parseInt(first.getLevelPoints()) + Integer.parseInt(first.getStarWordPoints());
        assertEquals(3 + levelPoints, db.getCoinsTotal());
        assertEquals(first.getLevelPoints(), db.getTransaction().get(1).getPoints());
        assertEquals("Level 1", db.getTransaction().get(1).getDescription());
        assertEquals("Level 2", text(activity, R.id.tvLevel));
        assertEquals(4, drawnBoard(activity).strArrAlphabets.length);
        assertEquals(Arrays.asList("_ _ _ _", "_ _ _ _", "_ _ _ _", "_ _ _"), shownWords(activity));
    }

    @Test
    public void afterTheLastLevelPlayStartsAgainAtLevelOne() throws Exception {
        for (int level = 1; level <= 5; level++) {
            // Levels 1 to 5 are marked solved so the activity opens at level 6.
            db.updateLevelStatus(level, true);
        }
        MainActivity activity = start();
        assertEquals("Level 6", text(activity, R.id.tvLevel));
        spell(activity, "dog");
        spell(activity, "god");
        // Solving the last level resets all levels, so play returns to level 1 and the database no
        // longer reports every level solved.
        assertEquals("Level 1", text(activity, R.id.tvLevel));
        assertFalse(db.AllLevelsSolved());
        assertEquals(1, db.getUnsolvedLevel().getSrNo());
    }

    @Test
    public void aBonusWordIsStoredCountedAndShownOnce() throws Exception {
        MainActivity activity = start();
        spell(activity, "at");
        // A bonus word shows a toast, plays its sound and is stored for level 1. It raises the
        // count to 1, shows the bonus image and adds one transaction, while coins stay at 0.
        assertEquals("Bonus Word Found : at", ShadowToast.getTextOfLatestToast());
        assertEquals(sound(R.raw.bonuswordfound), played.get(played.size() - 1));
        assertEquals("at", db.getSolvedBonusWords(1));
        assertEquals(1, db.getBonusTotal());
        assertEquals("Bonus words: 1", text(activity, R.id.tvBonusTotal));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgBonus).getVisibility());
        assertEquals(1, db.getTransaction().size());

        // Spelling the same bonus word again changes no count, list, transaction or coin total.
        spell(activity, "at");
        assertEquals(1, db.getBonusTotal());
        assertEquals("at", db.getSolvedBonusWords(1));
        assertEquals(1, db.getTransaction().size());
        assertEquals(0, db.getCoinsTotal());
    }

    @Test
    public void reopeningShowsTheSolvedWordsWhichDoNotScoreAgain() throws Exception {
        spell(start(), "cat");
        MainActivity reopened = start();
        // Solved words are read back on a new start and revealed in place. Spelling one again pays
        // nothing and stores no second copy.
        assertEquals(Arrays.asList("cat", "_ _ _"), shownWords(reopened));
        spell(reopened, "cat");
        assertEquals(3, db.getCoinsTotal());
        assertEquals(1, db.getTransaction().size());
        assertEquals("cat", db.getSolvedWords(1));
    }

    @Test
    public void everyBoardPlacesItsTilesApartInsideTheView() {
        MainActivity activity = start();
        String[] letters = {"a", "b", "c", "d", "e", "f", "g"};
        // For 2 to 7 tiles on a 271-pixel square, each tile must have width, lie inside the view
        // and overlap no earlier tile. Comparing only j below i checks each pair once.
        for (int count = 2; count <= 7; count++) {
            // The solved, bonus and star lists are null here, and the board must accept that.
            DrawingSurface board = new DrawingSurface(activity, Arrays.copyOf(letters, count), new String[]{"ab"},
                    null, null, null, 0, 0, "1");
            board.layout(0, 0, 271, 271);
            board.draw(new Canvas(Bitmap.createBitmap(271, 271, Bitmap.Config.ARGB_8888)));
            for (int i = 0; i < count; i++) {
                Rect tile = board.rectImage[i];
                assertTrue(count + ": " + tile, tile.width() > 0 && new Rect(0, 0, 271, 271).contains(tile));
                for (int j = 0; j < i; j++) {
                    assertFalse(count + ": " + tile, Rect.intersects(tile, board.rectImage[j]));
                }
            }
        }
    }

    @Test
    public void aBoardWithoutWordsStillTakesBonusWords() throws Exception {
        MainActivity activity = start();
        // With a null word list and one bonus word, the board still takes "at" as a bonus. It is
        // made the frame's only child so spell finds it.
        DrawingSurface board = new DrawingSurface(activity, new String[]{"a", "t"}, null, null,
                new String[]{"at"}, null, 0, 0, "1");
        MySquareFrame frame = activity.findViewById(R.id.frameBoard);
        frame.removeAllViews();
        frame.addView(board);
        spell(activity, "at");
        assertEquals("Bonus Word Found : at", ShadowToast.getTextOfLatestToast());
        assertEquals("at", db.getSolvedBonusWords(1));
    }

    @Test
    public void aLetterWithoutArtLeavesAnEmptyBoardThatTakesDrags() throws Exception {
        MainActivity activity = start();
        DrawingSurface board = new DrawingSurface(activity, new String[]{"a", "1"}, new String[]{"a1"}, null,
                null, null, 0, 0, "1");
        board.layout(0, 0, 271, 271);
        board.draw(new Canvas(Bitmap.createBitmap(271, 271, Bitmap.Config.ARGB_8888)));
        long time = SystemClock.uptimeMillis();
        // Each touch at (60, 60) must be consumed even though the board shows no tiles, and no
        // word gets stored.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            assertTrue(board.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 60, 60, 0)));
        }
        assertEquals("", db.getSolvedWords(1));
    }
}
