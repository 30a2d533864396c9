/*
 * A custom Android view for a word game board: it draws one letter tile per entry of
 * strArrAlphabets, using a fixed layout for each tile count from two to seven, and lets the player
 * trace across tiles with a finger. The constructor loads each tile image by the name "ic_" plus
 * its letter, sets up two stroke paints and drops previously solved words from the pending list.
 * onDraw places the tiles in the order given by iRandomArray and records their bounds in
 * rectImage. onTouchEvent uses those bounds to push each newly crossed letter onto strCrossword
 * and, when the finger lifts, UpdateTopList checks the joined letters against the solved, star,
 * level and bonus lists, stores transactions and reports to the MyCallback the hosting context
 * must implement. Sounds go through one MediaPlayer field, which stop releases before each new
 * sound.
 */
package com.pririlin.gameofwords;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

/**
 * Hit testing in onTouchEvent reads rectImage, which only onDraw fills, so the view has to be
 * drawn before traced letters are recognised.
 */
public class DrawingSurface extends View {

	/**
	 * White, half-transparent, round-capped stroke 17 pixels wide, drawn over the trace first.
	 */
	private Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Replaced in the constructor by a plain Paint with a white-to-blue gradient, and drawn over
	 * the trace after brush.
	 */
	private Paint brushsmall = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * The finger trace: started on ACTION_DOWN, extended on each ACTION_MOVE and emptied on
	 * ACTION_UP.
	 */
	private Path path = new Path();
    /**
     * Letters crossed in the current gesture, in crossing order; getString joins them into the
     * candidate word, and the stack is cleared when the finger lifts.
     */
    Stack<String> strCrossword = new Stack<>();
    /**
     * One letter name per tile; index i here matches index i in mCustomImage, bImgClick and
     * rectImage.
     */
    String[] strArrAlphabets;
	/**
	 * Tile images, loaded from drawable resources named "ic_" plus the letter.
	 */
	private Drawable[] mCustomImage;
	/**
	 * bImgClick[i] is true while tile i can still be picked in the current gesture, so each tile
	 * adds its letter at most once per trace.
	 */
	boolean[] bImgClick;
	Context mctx;
	/**
	 * Screen bounds of each tile as last drawn, indexed by tile rather than by layout slot.
	 */
	Rect[] rectImage;
    SoundPoolPlayer sound;
	/**
	 * Previously solved words, split from the comma-separated string passed to the constructor;
	 * null when that string is null or empty.
	 */
	String strSolvedWords[];

	/**
	 * Bonus words not yet found; null when no bonus words were supplied, in which case no bonus
	 * check happens.
	 */
	List<String> strBonusWords;
	/**
	 * Tile count; it selects which fixed layout onDraw uses.
	 */
	int iArrLength=0;
	/**
	 * Drawing order of the tiles: layout slot k shows tile iRandomArray.get(k), so entries must be
	 * valid tile indices.
	 */
	List<Integer> iRandomArray;
	/**
	 * Player for the sound now playing, or null when none is held.
	 */
	MediaPlayer mp;
    /**
     * Level words still to be found; entries are removed as they are solved.
     */
    List<String> strArrgetWords;
	/**
	 * Star words not yet found; null when none were supplied.
	 */
	List<String> strArrgetStarWords;
    /**
     * ilevelpoints is the word count of the level, or ILevelPoints when no words are given;
     * iStarWordPoints is added to it when the level's points are awarded.
     */
    int ilevelpoints=0, iStarWordPoints=0;
	/**
	 * Level number as text; it is parsed with Long.valueOf for database queries and embedded in
	 * transaction text.
	 */
	String strLevel="";
	/**
	 * The hosting context itself, cast to this interface in the constructor.
	 */
	MyCallback myCallback;
    String strPosition;
	// Implemented by the hosting context
	public static interface MyCallback {
		/**
		 * Called at the start of every UpdateTopList, before the solved words are read from the
		 * database.
		 */
		public void chkForSolvedWords();
        /**
         * Receives the bonus word total as read from the database.
         */
        public void RefreshBonusWord(long iTotalBonusWords);
        /**
         * Asked only when a traced word is already solved; the answer is passed on as
         * bIsAllSolved.
         */
        public Boolean isLevelComplete();
		/**
		 * A true answer awards the level points even if other level words remain pending.
		 */
		public Boolean isWordComplete(String strWord);
		/**
		 * Called with each level word the first time it is traced in this view.
		 */
		public void updateSolvedWord(String word);
		/**
		 * Receives either a star word's length or the level points plus the star points.
		 */
		public void updateHotCount(int count);
		/**
		 * Receives one more than the stored bonus total when a new bonus word is found.
		 */
		public void updateBonusWordTotal(long bonusCount);
		public String[] getWords();
		/**
		 * Called with each newly found bonus word.
		 */
		public void updateBonusWord(String str);
		void showToast(String message);
		/**
		 * Called last, after a new bonus word has been recorded and the totals refreshed.
		 */
		void showBonusGraphics();

		/**
		 * bIsWordSolved is false only for words restored in the constructor; UpdateTopList always
		 * passes true.
		 */
		void updateMyText(String str, Boolean bIsAllSolved, Boolean bIsWordSolved);

	}
	
	/**
	 * strArrAlphabets gives one letter per tile, words the level words, s the comma-joined solved
	 * words, strTemp the bonus words and strStarWords the star words; ILevelPoints is used only
	 * when words is null or empty. Any exception during setup is caught below, leaving a board
	 * with no tiles.
	 */
	public DrawingSurface(Context context, String[] strArrAlphabets, String[] words,
						  String s, String[] strTemp, String[] strStarWords,
                          int ILevelPoints, int istarPoints, String strlevel) {
       super(context);
   try
   {
	   mctx=context;
	   // Throws ClassCastException if the context does not implement MyCallback; the catch block
	   // then leaves the board empty.
	   myCallback=(MyCallback)context;
	   this.strArrAlphabets=strArrAlphabets;
	   if (strTemp != null && strTemp.length>0)
	   {
           // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
           // remove calls on it would throw UnsupportedOperationException.
           strBonusWords=new ArrayList<String>(Arrays.asList(strTemp));

	   }
       if (!(s == null || s.isEmpty()))
	   {
		   // For example "CAT,ACT" gives {"CAT", "ACT"}; parts are not trimmed, so spaces stay
		   // part of a word.
		   this.strSolvedWords = s.split(",");
	   }

	   if (words!=null && words.length>0)
	   {
		   // Points equal the number of words: a five-word level gives 5, whatever ILevelPoints
		   // holds.
		   ilevelpoints=words.length;
	   }
       else
	   {
		   ilevelpoints=ILevelPoints;
	   }

	   iStarWordPoints=istarPoints;
	   strLevel=strlevel;


	   // Copied so solved words can be removed; no words give an empty list.
	   strArrgetWords = words == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(words));

	   if (strStarWords!=null && strStarWords.length>0)
	   {
		   // Copied so found star words can be removed.
		   strArrgetStarWords= new ArrayList<String>(Arrays.asList(strStarWords));
	   }

	   // Three arrays sized to the tile count that share tile indices.
	   mCustomImage = new Drawable[strArrAlphabets.length];
	   bImgClick=new boolean[strArrAlphabets.length];
	   rectImage = new Rect[strArrAlphabets.length];
       brush.setDither(true);

       brush.setColor(Color.WHITE);

       brush.setStyle(Paint.Style.STROKE);

       brush.setStrokeJoin(Paint.Join.ROUND);

       brush.setStrokeCap(Paint.Cap.ROUND);

       brush.setStrokeWidth(17);
       // Both gradient colours are white, so the stroke colour is uniform; the alpha of 128 set
       // next makes it about half transparent.
       brush.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.WHITE, Color.WHITE,
               Shader.TileMode.MIRROR));
        brush.setAlpha(128);
       // A second paint, brushsmall, in blue with the same width; both are drawn over the path in onDraw

       //This Paint painting the fill portion of the stroke with blue 

       brushsmall = new Paint();

       brushsmall.setColor(Color.BLUE);

       brushsmall.setAntiAlias(true);

       brushsmall.setStrokeWidth(17);

       brushsmall.setStrokeJoin(Paint.Join.ROUND);

       brushsmall.setStrokeCap(Paint.Cap.ROUND);

       // A vertical gradient from white to blue, mirrored beyond its end points.
       brushsmall.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.WHITE, Color.BLUE,

               Shader.TileMode.MIRROR));

       //Just set its style to STROKE same as the brush above (for path not brush)

       brushsmall.setStyle(Paint.Style.STROKE);

	   // For a letter "a" the lookup is drawable "ic_a"; a name with no resource yields id 0, and
	   // getDrawable then throws, which ends setup in the catch block.
	   for(int i=0;i<this.strArrAlphabets.length;i++)
	   {
		   mCustomImage[i] = context.getResources().getDrawable(context.getResources().getIdentifier(
				   "ic_" + this.strArrAlphabets[i] , "drawable", context.getPackageName()));
		   // Every tile starts out pickable.
		   bImgClick[i]=true;
	   }

	   iArrLength=mCustomImage.length;
	   // Fixes the on-screen order of the tiles for the life of this view.
	   iRandomArray=Utility.getRandomArray(iArrLength);

	   if (strSolvedWords!=null)
	   {
		   if(strSolvedWords.length>0 && !strSolvedWords.equals(""))
		   {
			   for(int i=0;i<strSolvedWords.length;i++)
			   {
				   // remove drops one matching entry and ignores words that are not pending; the
				   // host is told with both flags false, so the word is shown without counting as
				   // newly solved.
				   strArrgetWords.remove(strSolvedWords[i]);

				   myCallback.updateMyText(strSolvedWords[i], false, false);
			   }
		   }
	   }

	   // setWillNotDraw(false) as this will call onDraw() method of the child
       // views for any drawing if otherwise specified
       setWillNotDraw(false);
   }
   catch(Exception ex)
   {
	   // The failure message is shown to the player and logged.
	   Toast.makeText(context,ex.getMessage(),Toast.LENGTH_SHORT).show();
	   Log.d("tmp",ex.getMessage());
	   // A board that could not be set up draws no tiles and takes no letters.
	   mCustomImage = new Drawable[0];
	   rectImage = new Rect[0];
   }

}
	/**
	 * Wraps d in a LayerDrawable whose draw rotates the canvas by angle degrees; save and restore
	 * keep the rotation from affecting whatever is drawn afterwards.
	 */
	private Drawable getRotateDrawable(final Drawable d, final float angle) {
	    final Drawable[] arD = { d };
	    return new LayerDrawable(arD) {
	        @Override
	        public void draw(final Canvas c) {
	            c.save();
	            // The pivot is half of d's bounds width and height, measured from the canvas
	            // origin.
	            c.rotate(angle, d.getBounds().width() / 2, d.getBounds().height() / 2);
	            super.draw(c);
	            c.restore();
	        }
	    };
	}

	/**
	 * Same as the Drawable version, but wraps a Bitmap and pivots on half of the bitmap's own
	 * width and height.
	 */
	Drawable getRotateDrawable(final Bitmap b, final float angle) {
	    final BitmapDrawable drawable = new BitmapDrawable(getResources(), b) {
	        @Override
	        public void draw(final Canvas canvas) {
	            canvas.save();
	            canvas.rotate(angle, b.getWidth() / 2, b.getHeight() / 2);
	            super.draw(canvas);
	            canvas.restore();
	        }
	    };
	    return drawable;
	}
    /**
     * Tiles are drawn first with the layout chosen by iArrLength, then their bounds are recorded,
     * and the trace is drawn last so it lies on top of the tiles.
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
    /*Called by the view system when the view is about to be rendered. Gives the View the chance to render its child Views (if any). So this 
    method should be overriden to draw your own custom graphics in your custom View. No need to override this method if you only need to 
    modify already present graphics, such as button background -> use a StateListDrawable in that case.*/

        // call super.onDraw() which is view to draw the childs too
        super.onDraw(canvas);


        // Positions below are fractions of the width and height of the canvas clip bounds.
        Rect bounds = canvas.getClipBounds();

		int width=(bounds.right-bounds.left);
		int height=(bounds.bottom-bounds.top);
	  // A quarter of each side, using long division truncated before it becomes float: width 801
	  // gives 200, not 200.25.
	  float x =width/4L, y = height/4L;

		int index=0;


		// Two tiles side by side at mid height; with width 800, height 600 and 100-pixel tiles,
		// the left one spans x 200 to 300 and the right one x 550 to 650, both at y 250.
		if(iArrLength==2) // when two images are present on the board
		{

			x =(width/4L)+(x/2L)-mCustomImage[iRandomArray.get(index)].getIntrinsicWidth();
			y =(height/2)-mCustomImage[iRandomArray.get(index)].getIntrinsicHeight()/2;

			// set the bounds of the image
			mCustomImage[iRandomArray.get(index)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index)].getIntrinsicHeight());
			mCustomImage[iRandomArray.get(index)].draw(canvas);

			x =(width-(width/4L)-(width/4L)/2.0F +mCustomImage[iRandomArray.get(index+1)].getIntrinsicWidth()/2);
			y=(height/2)-mCustomImage[iRandomArray.get(index+1)].getIntrinsicHeight()/2;
			//Right
			mCustomImage[iRandomArray.get(index+1)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index+1)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index+1)].getIntrinsicHeight());
			mCustomImage[iRandomArray.get(index+1)].draw(canvas);
		}
		else if(iArrLength==3)// when 3 images are present on the board
		{
			// one image on top, two at the bottom
			x =(width/2)-mCustomImage[iRandomArray.get(index)].getIntrinsicWidth()/2;
			// With 800 by 600 and 100-pixel tiles, the top tile sits at (350, 100), the bottom
			// left one at (150, 400) and the bottom right one at (550, 400), as top-left corners.
			y=(height/4L)-mCustomImage[iRandomArray.get(index)].getIntrinsicHeight()/2;

			mCustomImage[iRandomArray.get(index)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index)].getIntrinsicHeight());
			mCustomImage[iRandomArray.get(index)].draw(canvas);

			//Bottom left
			x =(width/4L)-mCustomImage[iRandomArray.get(index+1)].getIntrinsicWidth()/2;
			y=(height-(height/4L))-mCustomImage[iRandomArray.get(index+1)].getIntrinsicHeight()/2;
			mCustomImage[iRandomArray.get(index+1)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index+1)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index+1)].getIntrinsicHeight());
			mCustomImage[iRandomArray.get(index+1)].draw(canvas);

			//Bottom right
			x=(width-(width/4L))-mCustomImage[iRandomArray.get(index+2)].getIntrinsicWidth()/2;
			y=(height-(height/4L))-mCustomImage[iRandomArray.get(index+2)].getIntrinsicHeight()/2;
			mCustomImage[iRandomArray.get(index+2)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index+2)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index+2)].getIntrinsicHeight());
			mCustomImage[iRandomArray.get(index+2)].draw(canvas);
		}
		else if(iArrLength==4)// when 4 images are present on the board
		{


			// for Top left corner
			x =(width/4L)-mCustomImage[iRandomArray.get(index)].getIntrinsicWidth()/2;
			// Four tiles centred on the quarter points: with 800 by 600 and 100-pixel tiles, their
			// corners are (150, 100), (550, 100), (150, 400) and (550, 400).
			y=(height/4L)-mCustomImage[iRandomArray.get(index)].getIntrinsicHeight()/2;
			mCustomImage[iRandomArray.get(index)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index)].getIntrinsicHeight());
			mCustomImage[iRandomArray.get(index)].draw(canvas);

			//top right
			x=(width-(width/4L))-mCustomImage[iRandomArray.get(index+1)].getIntrinsicWidth()/2;
			y=(height/4L)-mCustomImage[iRandomArray.get(index+1)].getIntrinsicHeight()/2;
			mCustomImage[iRandomArray.get(index+1)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index+1)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index+1)].getIntrinsicHeight());
			mCustomImage[iRandomArray.get(index+1)].draw(canvas);


			//bottom left
			x =(width/4L)-mCustomImage[iRandomArray.get(index+2)].getIntrinsicWidth()/2;
			y=(height-(height/4L))-mCustomImage[iRandomArray.get(index+2)].getIntrinsicHeight()/2;
			mCustomImage[iRandomArray.get(index+2)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index+2)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index+2)].getIntrinsicHeight());
			mCustomImage[iRandomArray.get(index+2)].draw(canvas);

			//bottom Right
			x=(width-(width/4L))-mCustomImage[iRandomArray.get(index+3)].getIntrinsicWidth()/2;
			y=(height-(height/4L))-mCustomImage[iRandomArray.get(index+3)].getIntrinsicHeight()/2;
			mCustomImage[iRandomArray.get(index+3)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index+3)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index+3)].getIntrinsicHeight());
			mCustomImage[iRandomArray.get(index+3)].draw(canvas);


		}
		else if(iArrLength==5)//when 5 images are present on the board
		{
			// Five tiles: one centred at one-eighth of the height, two in a second row and two
			// near the bottom at width/2 minus and plus width/8.
			x =(width/2)-mCustomImage[iRandomArray.get(index)].getIntrinsicWidth()/2;
			y=(height/4L)/2.0F-mCustomImage[iRandomArray.get(index)].getIntrinsicHeight()/2;
			mCustomImage[iRandomArray.get(index)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index)].getIntrinsicHeight());
			mCustomImage[iRandomArray.get(index)].draw(canvas);


			//Top Left
			x =(width/4L)-mCustomImage[iRandomArray.get(index+1)].getIntrinsicWidth()/2;
			// This row's y comes from the width: width 800 gives 400 - 100, minus half the tile
			// height.
			y=(width/2)-(width/4L)/2.0F-mCustomImage[iRandomArray.get(index+1)].getIntrinsicHeight()/2;
			mCustomImage[iRandomArray.get(index+1)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index+1)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index+1)].getIntrinsicHeight());
			mCustomImage[iRandomArray.get(index+1)].draw(canvas);

			//Top right
			x =(width-(width/4L)/2.0F-mCustomImage[iRandomArray.get(index+2)].getIntrinsicWidth());
			y=(width/2)-(width/4L)/2.0F-mCustomImage[iRandomArray.get(index+2)].getIntrinsicHeight()/2;
			mCustomImage[iRandomArray.get(index+2)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index+2)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index+2)].getIntrinsicHeight());
			mCustomImage[iRandomArray.get(index+2)].draw(canvas);

			//Bottom Left
			x =(width/2)-(width/4L)/2.0F-mCustomImage[iRandomArray.get(index+3)].getIntrinsicWidth()/2;
			y=(height-(height/4L)/2.0F)-mCustomImage[iRandomArray.get(index+3)].getIntrinsicHeight()/2;
			mCustomImage[iRandomArray.get(index+3)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index+3)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index+3)].getIntrinsicHeight());
			mCustomImage[iRandomArray.get(index+3)].draw(canvas);

			//Bottom Right
			x =(width/2)+(width/4L)/2.0F-mCustomImage[iRandomArray.get(index+4)].getIntrinsicWidth()/2;
			y=(height-(height/4L)/2.0F)-mCustomImage[iRandomArray.get(index+4)].getIntrinsicHeight()/2;
			mCustomImage[iRandomArray.get(index+4)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index+4)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index+4)].getIntrinsicHeight());
			mCustomImage[iRandomArray.get(index+4)].draw(canvas);

		}
        else if(iArrLength==6)//when 6 images are present on the board
        {
            // Six tiles: pairs at width/2 minus and plus width/8 along the top and bottom, and one
            // at each side at mid height; with 800 by 600 and 100-pixel tiles the corners are
            // (250, 25), (450, 25), (50, 250), (650, 250), (250, 475) and (450, 475).
            x =((width/2)-(width/4L)/2.0F)-mCustomImage[iRandomArray.get(index)].getIntrinsicWidth()/2;
            y=(height/4L)/2.0F-mCustomImage[iRandomArray.get(index)].getIntrinsicHeight()/2;
            mCustomImage[iRandomArray.get(index)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index)].getIntrinsicHeight());
            mCustomImage[iRandomArray.get(index)].draw(canvas);

			//Top right
            x =((width/2)+(width/4L)/2.0F)-mCustomImage[iRandomArray.get(index+1)].getIntrinsicWidth()/2;
            y=(height/4L)/2.0F-mCustomImage[iRandomArray.get(index+1)].getIntrinsicHeight()/2;
            mCustomImage[iRandomArray.get(index+1)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index+1)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index+1)].getIntrinsicHeight());
            mCustomImage[iRandomArray.get(index+1)].draw(canvas);

            // Left Middle

            x =((width/4L)/2.0F)-mCustomImage[iRandomArray.get(index+2)].getIntrinsicWidth()/2;
            y=(height/2)-mCustomImage[iRandomArray.get(index+2)].getIntrinsicHeight()/2;
            mCustomImage[iRandomArray.get(index+2)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index+2)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index+2)].getIntrinsicHeight());
            mCustomImage[iRandomArray.get(index+2)].draw(canvas);

            //Right Middle
            x =(width-(width/4L)/2.0F)-mCustomImage[iRandomArray.get(index+3)].getIntrinsicWidth()/2;
            y=(height/2)-mCustomImage[iRandomArray.get(index+3)].getIntrinsicHeight()/2;
            mCustomImage[iRandomArray.get(index+3)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index+3)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index+3)].getIntrinsicHeight());
            mCustomImage[iRandomArray.get(index+3)].draw(canvas);

            //Bottom Left

            x =((width/2)-(width/4L)/2.0F)-mCustomImage[iRandomArray.get(index+4)].getIntrinsicWidth()/2;
            y=(height-(height/4L)/2.0F)-mCustomImage[iRandomArray.get(index+4)].getIntrinsicHeight()/2;
            mCustomImage[iRandomArray.get(index+4)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index+4)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index+4)].getIntrinsicHeight());
            mCustomImage[iRandomArray.get(index+4)].draw(canvas);

            //Bottom Right
            x =((width/2)+(width/4L)/2.0F)-mCustomImage[iRandomArray.get(index+5)].getIntrinsicWidth()/2;
            y=(height-(height/4L)/2.0F)-mCustomImage[iRandomArray.get(index+5)].getIntrinsicHeight()/2;
            mCustomImage[iRandomArray.get(index+5)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index+5)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index+5)].getIntrinsicHeight());
            mCustomImage[iRandomArray.get(index+5)].draw(canvas);

        }
		else if(iArrLength==7)//when 7 images are present on the board
		{
			// Seven tiles: the five-tile layout plus a third row whose y is width/2 + width/8; the
			// right-hand tiles of rows two and three end one-eighth of the width from the right.
			x =(width/2)-mCustomImage[iRandomArray.get(index)].getIntrinsicWidth()/2;
			y=(height/4L)/2.0F-mCustomImage[iRandomArray.get(index)].getIntrinsicHeight()/2;
			mCustomImage[iRandomArray.get(index)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index)].getIntrinsicHeight());
			mCustomImage[iRandomArray.get(index)].draw(canvas);


			//Top Left
			x =(width/4L)-mCustomImage[iRandomArray.get(index+1)].getIntrinsicWidth()/2;
			y=(width/2)-(width/4L)/2.0F-mCustomImage[iRandomArray.get(index+1)].getIntrinsicHeight()/2;
			mCustomImage[iRandomArray.get(index+1)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index+1)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index+1)].getIntrinsicHeight());
			mCustomImage[iRandomArray.get(index+1)].draw(canvas);

			//Top right
			x =(width-(width/4L)/2.0F-mCustomImage[iRandomArray.get(index+2)].getIntrinsicWidth());
			y=(width/2)-(width/4L)/2.0F-mCustomImage[iRandomArray.get(index+2)].getIntrinsicHeight()/2;
			mCustomImage[iRandomArray.get(index+2)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index+2)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index+2)].getIntrinsicHeight());
			mCustomImage[iRandomArray.get(index+2)].draw(canvas);


			// Left Middle

			x =(width/4L)-mCustomImage[iRandomArray.get(index+3)].getIntrinsicWidth()/2;
			// For width 800 and a 100-pixel tile this row's y is 400 + 100 - 50 = 450.
			y=(width/2)+(width/4L)/2.0F-mCustomImage[iRandomArray.get(index+3)].getIntrinsicHeight()/2;
			mCustomImage[iRandomArray.get(index+3)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index+3)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index+3)].getIntrinsicHeight());
			mCustomImage[iRandomArray.get(index+3)].draw(canvas);

			//Right Middle

			x =(width-(width/4L)/2.0F)-mCustomImage[iRandomArray.get(index+4)].getIntrinsicWidth();
			y=(width/2)+(width/4L)/2.0F-mCustomImage[iRandomArray.get(index+4)].getIntrinsicHeight()/2;
			mCustomImage[iRandomArray.get(index+4)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index+4)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index+4)].getIntrinsicHeight());
			mCustomImage[iRandomArray.get(index+4)].draw(canvas);

			//Bottom Left

			x =(width/2)-(width/4L)/2.0F-mCustomImage[iRandomArray.get(index+5)].getIntrinsicWidth()/2;
			y=(height-(height/4L)/2.0F)-mCustomImage[iRandomArray.get(index+5)].getIntrinsicHeight()/2;
			mCustomImage[iRandomArray.get(index+5)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index+5)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index+5)].getIntrinsicHeight());
			mCustomImage[iRandomArray.get(index+5)].draw(canvas);

			//Bottom Right
			x =(width/2)+(width/4L)/2.0F-mCustomImage[iRandomArray.get(index+6)].getIntrinsicWidth()/2;
			y=(height-(height/4L)/2.0F)-mCustomImage[iRandomArray.get(index+6)].getIntrinsicHeight()/2;
			mCustomImage[iRandomArray.get(index+6)].setBounds((int)x,(int)y,(int)x+mCustomImage[iRandomArray.get(index+6)].getIntrinsicWidth(), (int)y+mCustomImage[iRandomArray.get(index+6)].getIntrinsicHeight());
			mCustomImage[iRandomArray.get(index+6)].draw(canvas);

		}
		// remember where every image was drawn for hit testing in onTouchEvent
		for(int i=0;i<mCustomImage.length;i++)
		{
			// Index i is the tile index, so rectImage[i] lines up with strArrAlphabets[i]
			// whichever slot the tile occupied; a tile that was never placed has empty bounds,
			// which contain no point.
			rectImage[i] = mCustomImage[i].getBounds();
		}
	    // Both paints are 17 pixels wide, so the blue gradient stroke drawn second covers the
	    // white one drawn first.
	    canvas.drawPath(path, brush);

        canvas.drawPath(path, brushsmall);

	}

	/**
	 * Returning true for handled actions keeps later MOVE and UP events of the gesture coming to
	 * this view; any other action returns false without a redraw.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		float x = event.getX();

		float y = event.getY();
		
        // Multi-touch pointer actions carry index bits in getAction, so they match no case and
        // fall to default.
        switch (event.getAction())
        {

        case MotionEvent.ACTION_DOWN:
        	path.moveTo(x, y);

            break;

        case MotionEvent.ACTION_MOVE:
        	// Each move tests every tile; one crossed while still pickable adds its letter once,
        	// so tracing C, A, T and back over A still gives C, A, T.
        	int i=0;
			while(i<rectImage.length)
			{
				if(bImgClick[i] && rectImage[i].contains((int)event.getX(), (int)event.getY())) {
					bImgClick[i] = false;
					updateStack(strArrAlphabets[i]);
					// Sound and vibration mark each newly picked tile.
					playAudio("alphabetpressed");
					Utility.vibtrate(mctx);
				}
				i++;
			}

        	// The trace line is extended on every move, whether or not a tile was hit.
        	path.lineTo(x, y);

        	break;

        case MotionEvent.ACTION_UP:

			// Both calls empty the path, so the next gesture starts a fresh trace.
			path.reset();
			path.rewind();

			// A word is checked only if at least one tile was crossed; a tap with no movement
			// checks nothing.
			if (!strCrossword.isEmpty())
				UpdateTopList();
			// All tiles become pickable again for the next gesture.
			for(i=0;i<strArrAlphabets.length;i++)
				bImgClick[i]=true;

            if (!strCrossword.isEmpty())
            strCrossword.clear();
        	break;

        default:

            // Unhandled actions are not consumed and no repaint is scheduled.
            return false;

        }

        // Schedules a repaint.

        invalidate();

        return true;

    }

    /**
     * Joins the stack from the first pushed to the last pushed, so C, A, T gives "CAT"; an empty
     * stack gives "".
     */
    public String getString(Stack<String> stack )
    {
        String str="";
        for (int i=0;i<stack.size();i++)
        {
            // Stack.get(0) is the bottom of the stack, the first letter crossed.
            str=str + stack.get(i);
        }
        return str;
    }

	/**
	 * Pushes on top, so the order of letters follows the order of the trace.
	 */
	public void updateStack(String str)
	{
        strCrossword.push(str);
	}

	/**
	 * Reads the found bonus words of this level as one string, which the caller splits on commas;
	 * returns null if strLevel is not a number or the lookup throws.
	 */
	public String getSolvedBonusWords()
	{
		String str=null;
		try
		{
			MySQLiteHelper db = new MySQLiteHelper(mctx);
			// Long.valueOf throws NumberFormatException for non-numeric level text; the exception
			// is swallowed and null is returned.
			str=db.getSolvedBonusWords(Long.valueOf(strLevel));

		}
        catch (Exception ex)
        {

        }

		return str;
	}

	/**
	 * Same as getSolvedBonusWords but for the level's solved words; null on any exception.
	 */
	public String getSolvedWords()
	{
		String str=null;
		try
		{
			MySQLiteHelper db = new MySQLiteHelper(mctx);
			str=db.getSolvedWords(Long.valueOf(strLevel));

		}
		catch (Exception ex)
		{

		}

		return str;
    }

	/**
	 * Checks the traced word in a fixed order: stored solved words, then star words, then pending
	 * level words, and only if it is not a pending level word, the bonus words.
	 */
	public void UpdateTopList()
	{


		// The candidate word, letters in crossing order.
		String strPossibleWord=getString(strCrossword);
		// The host is called first so it can act before the stored solved words are read below.
		myCallback.chkForSolvedWords();
		Boolean isWordCorrect=false,isAllSolved=false,isAlreadySolved=false;
		// Last 2 flags passed, is for bAllWordsSolved, bWordSolved
		String strWords=getSolvedWords();
		if (strWords!=null)
		{
			// Each stored word equal to the candidate marks a repeat and is reported as solved;
			// every stored word is also removed from the pending list, so it cannot be counted
			// again below.
			for (String s : strWords.split(","))
			{
				if (s.equals(strPossibleWord))
				{
					isAllSolved=myCallback.isLevelComplete();
					myCallback.updateMyText(strPossibleWord, isAllSolved, true);
					isAlreadySolved=true;
				}
				strArrgetWords.remove(s);
			}
		}

		// When checking chk for star words

		if (strArrgetStarWords!=null && !strArrgetStarWords.isEmpty())
		{

			// A star word counts only once: it is removed when found and skipped when the trace
			// repeats an already solved word.
			if (strArrgetStarWords.contains(strPossibleWord) && !isAlreadySolved)
			{
				strArrgetStarWords.remove(strPossibleWord);
				// The transaction quantity is the word length, so a four-letter star word records
				// "4".
				InsertTransaction(Utility.getCurrentDate(), String.valueOf(strPossibleWord.length()), "Level "+strLevel);
				myCallback.updateHotCount(strPossibleWord.length());
			}

		}

		// A pending level word: sound, host update, then removal from the list.
		if (strArrgetWords.contains(strPossibleWord))
		{
			playAudio("wordcomplete");
			myCallback.updateSolvedWord(strPossibleWord);

			strArrgetWords.remove(strPossibleWord);
			// Points are awarded when no level words remain or the host reports completion; with
			// five words and 3 star points this passes 8 to updateHotCount.
			if( strArrgetWords.isEmpty() || myCallback.isWordComplete(strPossibleWord))
			{
				isWordCorrect=true;
                InsertTransaction(Utility.getCurrentDate(), String.valueOf(ilevelpoints), "Level "+strLevel);
                myCallback.updateHotCount(ilevelpoints+iStarWordPoints);
			}
			// isWordCorrect, true only when points were just awarded, is passed as bIsAllSolved.
			myCallback.updateMyText(strPossibleWord, isWordCorrect, true);
		}
		else
			{

			// Reached only when the word is not pending; already found bonus words are first
			// dropped from strBonusWords, replaying the bonus sound and refreshing the total if
			// the trace repeats one.
			String strBonusWord=getSolvedBonusWords();
			if (strBonusWord!=null && strBonusWords!=null)
			{
				for (String s : strBonusWord.split(","))
				{
					if (s.equals(strPossibleWord))
					{
						playAudio("bonuswordfound");
						myCallback.RefreshBonusWord(getBonusWordsTotal());
					}
					strBonusWords.remove(s);
				}
			}
			// A bonus word not yet found: it is recorded with quantity 0, reported to the host and
			// the totals are updated.
			if (strBonusWords!=null && strBonusWords.contains(strPossibleWord)) // When Bonus Word found
			{
				playAudio("bonuswordfound");

				Toast.makeText(mctx, "Bonus Word Found : " + strPossibleWord, Toast.LENGTH_SHORT).show();

				InsertTransaction(Utility.getCurrentDate(),String.valueOf(0), "Level "+strLevel+" Bonus Word Found :" + strPossibleWord);
				myCallback.updateBonusWord(strPossibleWord);

				// The host gets one more than the stored total, then RefreshBonusWord receives a
				// fresh read of the total.
				long totalcount=getBonusWordsTotal();
				totalcount=totalcount +1;
				myCallback.updateBonusWordTotal(totalcount);
				myCallback.RefreshBonusWord(getBonusWordsTotal());
				myCallback.showBonusGraphics();
			}

		}

    }

	/**
	 * Total found bonus words from the database; 0 if the lookup throws.
	 */
	private long getBonusWordsTotal()
	{
		long count=0;
		try
		{
			MySQLiteHelper db = new MySQLiteHelper(mctx);
			count=db.getBonusTotal();

		}
		catch (Exception ex)
		{

		}
		return count;

	}
    /**
     * Writes one row through MySQLiteHelper; any exception is swallowed and nothing is returned.
     */
    private void InsertTransaction(String strDate,String strQty,String strText)
    {
        try
        {
            MySQLiteHelper db = new MySQLiteHelper(mctx);
            db.InsertTransaction(strDate,strQty,strText);

        }
        catch (Exception ex)
        {

        }
    }


    // method to play audio

    public void playAudio(String strPlayAudio)
    {
		// Play only if sound effects are enabled in the settings
		Boolean bIsSoundOn=Utility.IsOtherSoundON(mctx);

		// Sounds play only when the other-sounds setting is on.
		if (bIsSoundOn) {
			// The resource is found by name in res/raw, so "wordcomplete" must exist as a raw
			// resource.
			int iSound = mctx.getResources().getIdentifier(strPlayAudio, "raw", mctx.getPackageName());

			// Release the previous player before creating a new one
			stop();

			// MediaPlayer.create prepares the player, so start can follow without a separate
			// prepare call.
			mp = MediaPlayer.create(mctx, iSound);

			// Setting on completion listener

			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// stop releases the field player once playback ends and sets it to null.
					stop();
				}
			});

			// perform start operation which will start playing
			mp.start();
		}

    }

    /**
     * Releases and clears the current player; calling it when mp is already null does nothing.
     */
    public void stop() {

        // check if mp is not equal to null

        if (mp != null) {

            // Realease mp resources

            mp.release();

            // instantiate mp to null

            mp = null;

        }

    }

}
