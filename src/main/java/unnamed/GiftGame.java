/*
 * Runs the gift-throwing game screen as a singleton whose state is all static. Santa passes over
 * four recycling chimneys, and each key press throws a gift. A gift that reaches a chimney top
 * scores a point; one that leaves the screen costs one of five lives. initGame must run first,
 * since it builds every sprite and loads the images. updateLogic moves everything, runs hit tests
 * and ends the round at 56 points or zero lives; drawBody paints the same objects plus the score
 * and lives display.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GiftGame extends GameScreen {
	/**
	 * Frame counter read by animations that act every Nth frame. It wraps at 10000.
	 */
	public static int sharedFrameCount;
	private static GiftGame instance;
	private static Chimney[] chimneys;
	/**
	 * Spacing of the chimney start positions: 120, 360, 600 and 840 with the default 240.
	 */
	public static int laneWidth=240;
	public static SantaSprite santa;
	private static MovingSprite[] gifts;
	private static int topY;
	private static int offsetX;
	private static  SnowflakeSprite[] fallingItems ;

	private static boolean gameOver=false;
	private static FallingDrop[] drops;
	/**
	 * Gift speed and hit radius, indexed by chimney type 0..3.
	 */
	private static int[] giftSpeeds = new int[] { 5, 4, 6, 4 };
	private static int[] hitRadii = new int[] { 8, 9, 10, 9 };
	private static int hitRadius = 10;
	/**
	 * One range per slot of targets; pickTargets puts one throw number from each range into its
	 * slot.
	 */
	private static int[][] slotRanges = new int[][] { { 10, 18 }, { 20, 28 }, { 30, 38 },
			{ 40, 48 }, { 50, 58 } };
	/**
	 * Per chimney type, the mouthX range that earns the bonus on a picked throw.
	 */
	private static int[][] targetRanges = new int[][] { { 168, 185 }, { 174, 197 }, { 162, 179 },
			{ 184, 207 } };
	private static int[] targets = new int[5];
	private static int throwCount = 0;
	private static int lives = 5;
	public static int score;
	private static int chimneyType;

	public static boolean showingScore;

	public static boolean won;
	/**
	 * init sprites and images of Gift game
	 */
	public static void initGame() {
		
		// Wide screens move Santa down to y 105; narrower ones instead shift the target-range
		// check by 32.
		if (GameFlow.screenWidth > 176) {
			topY = 105;
		} else {
			offsetX = 32;
		}
		if (gifts == null) {
			gifts = new MovingSprite[5];
		}		
		if (drops == null) {
				drops = new FallingDrop[2];
				drops[0] = new FallingDrop(GameFlow.screenWidth / 3, GameFlow.screenHeight + 10, GameFlow.screenHeight / 6);
				drops[1] = new FallingDrop(GameFlow.screenWidth * 2 / 3, GameFlow.screenHeight + 80, GameFlow.screenHeight / 6);			
		}
		
		if (chimneys == null) {			
			chimneys = new Chimney[4];
			for (int i = 0; i < chimneys.length; i++) {
				chimneys[i] = new Chimney(laneWidth / 2 + i * laneWidth,
						GameFlow.screenHeight - 3, i);
			}
			// Only the last chimney uses the fast wrap limits in Chimney.step.
			chimneys[3].fast = true;
		}
		
		if (santa == null) {
			santa = new SantaSprite(GameFlow.screenWidth / 2 - 88, topY + 5);
		}
		Emotion.loadImages();
		
		  if(fallingItems == null)
		     {
	              fallingItems=new SnowflakeSprite[20];
		     }  		
		  // Snowflakes are rebuilt on every call. They start at y -10 and x 10, 22, 34 and so on,
		  // with a random third argument of 16..25, image 1 or 2 and a last argument of 0 or 1.
		  Random rnd=new Random();
		  for (int i = 0; i < fallingItems.length; i++) {
			  rnd.setSeed(System.currentTimeMillis()+i*5);
			  int img = Math.abs(rnd.nextInt()%2)+1;
			  fallingItems[i]=new SnowflakeSprite(10+i*12, -10, Math.abs(rnd.nextInt()%10)+16, 2,img,i*10,Math.abs(rnd.nextInt()%2));
		  }
		
		 try{
			if(MovingSprite.image==null)
		    	 MovingSprite.image = Image.createImage("/gift.png");
		}catch(Exception e ){System.out.println("Error load img gift in Gift");}
		Chimney.loadImages();
	}
	

	 public static void renderContent(Graphics g)
	 {	                  
	        for (int i = 0; i < fallingItems.length; i++) 
	        {
	            if(fallingItems[i] != null)
	                fallingItems[i].paint(g);
	        }
	 }
	 
	 public static void updateItems() {
	        for (int i = 0; i < fallingItems.length; i++) {
	            if(fallingItems[i] != null)
	                fallingItems[i].update();
	        }
	    }
	/**
	 * main draw in drawBody method
	 */
	protected final void drawBody(Graphics g) {
		// The draw order sets the layering, back to front: background, chimneys, Santa, gifts, the
		// end animation, the score and lives, then snow.
		Background.draw(g);
		if (chimneys != null) {
			for (int i = 0; i < chimneys.length; i++) {
				int x, comp;
				x = chimneys[i].x - chimneys[i].offset;
				comp = Chimney.spacings[chimneys[i].index];
				// Skips chimneys whose screen x lies more than their spacing value beyond either
				// screen edge.
				if (x - comp > GameFlow.screenWidth || x + comp < 0) {
					continue;
				}
				chimneys[i].draw(g);
			}
		}
		santa.paint(g);
		for (int i = 0; i < gifts.length; i++) {
			if (gifts[i] != null) {
				gifts[i].draw(g);
			}
		}
		
		if(gameOver)
		{
			Emotion.draw(g);
			// Drops are drawn only while Emotion.index is 0 or 1. A win starts the animation at 0
			// and a loss at 2.
			if(Emotion.index <=1){
				for (int i = 0; i < drops.length; i++) {
					drops[i].draw(g);
				}
			}
		}		
		g.drawImage(MovingSprite.image, GameFlow.screenWidth -2, 2, Graphics.TOP | Graphics.RIGHT);
		TextLayout.smallFont.drawString(g, score + " x ", GameFlow.screenWidth -15, 3, 2);
		// One gift icon per remaining life, 13 px apart, leftward from the right edge.
		for (int i = 0; i < lives; i++) {
			g.drawImage(MovingSprite.image, GameFlow.screenWidth - 2 - i * 13, 20, Graphics.TOP | Graphics.RIGHT);
		}		
		if (showingScore) {
			TextLayout.bigFont.drawString(g, "+ " + score, PopText.x, PopText.y, Graphics.HCENTER);
		}
		
		renderContent(g);
		
	}

	/**
	 * Returns {chimney type, array slot} for the chimney whose top is ahead of santa.x minus 20
	 * and closest to it within 280. If none qualifies, both stay 0.
	 */
	private static int[] nearestChimney()

	{
		// Distance is measured from 20 px left of Santa. For example, santa.x 100 and a top at x
		// 90 give 10, so that chimney still counts.
		int min = 280;
		int[] nearest = new int[2];
		for (int i = 0; i < chimneys.length; i++) {
			int[] top = chimneys[i].getTopPoint();
			if (top[0] > 0) {
				int distance = top[0] - santa.x + 20;
				if (distance < min && distance > 0) {
					min = distance;

					nearest[0] = chimneys[i].index;
					nearest[1] = i;
				}
			}
		}
		return nearest;
	}


	protected final void updateLogic() {
		Background.update();
		sharedFrameCount = (sharedFrameCount + 1) % 10000;
		if (chimneys != null) {
			for (int i = 0; i < chimneys.length; i++) {
				chimneys[i].step();
			}
		}
		santa.update();
		for (int i = 0; i < gifts.length; i++) {
			if (gifts[i] != null) {
				gifts[i].step();
				// A gift still above the screen bottom is hit-tested; one that has passed it is
				// removed and may cost a life.
				if (gifts[i].y < GameFlow.screenHeight) {
					for (int j = 0; j < chimneys.length; j++) {
						// The hit test uses Manhattan distance between the two anchors against the
						// radius set at throw time. For example, dx 4 and dy 5 give 9, a hit for
						// radius 10.
						if (abs(gifts[i].getAnchor()[0] - chimneys[j].getAnchor()[0])
								+ abs(gifts[i].getAnchor()[1] - chimneys[j].getAnchor()[1]) < hitRadius) {
							gifts[i] = null;
							// Once the round is over, hits still remove gifts but no longer score.
							if (!gameOver) {
								score++;
								PopText.x = chimneys[j].getAnchor()[0];
								PopText.y = chimneys[j].getAnchor()[1];
								PopText.speed = 0;
								showingScore = true;
								// Reaching 56 ends the round as a win, but only while won is
								// false. StartGameAction sets won to true.
								if (score >= 56 && !won) {
									gameOver = true;
									Emotion.index = 0;
									setEndText();
									GameFlow.setState(2);
								}
							}
							break;
						}
					}
				} else {
					gifts[i] = null;
					// The fifth miss ends the round with end animation 2 and state 3.
					if (lives > 0 && !gameOver) {
						lives--;
						if (lives <= 0) {
							gameOver = true;
							Emotion.index = 2;
							setEndText();
							GameFlow.setState(3);
						}
					}
				}
			}
		}
		
		if(gameOver)
		{
			Emotion.nextFrame();
			if(Emotion.index <= 1){
				for (int i = 0; i < drops.length; i++) {
					drops[i].step();
				}
			}
		}
		// Pop text starts at speed 0 and speeds up by 1 each frame. It rises 1+2+3+4+5+5 = 20 px
		// over six frames, then hides.
		if (showingScore) {
			if (PopText.speed > -5) {
				PopText.speed = PopText.speed - 1;
			} else {
				showingScore = false;
			}
			PopText.y += PopText.speed;
		}
		updateItems();
		
	}

	public final void onKeyRepeated(int key) {
	}

	/**
	 * control in onKeyPressed method
	 */
	public final void onKeyPressed(int key) {
		if (!gameOver) {
			// Every key except 17 tries to throw a gift; 17 runs the left soft key's action
			// instead.
			if (key != 17) {
				boolean full = true;
			
				// A new gift is allowed only after every gift in flight is more than 70 pixels
				// below Santa, which spaces throws apart.
				for (int i = 0; i < gifts.length; i++) {
					if (gifts[i] != null 
							&& gifts[i].y <= santa.y + 70) {
						full = false;
						break;
					}
				}
				// Takes the first free slot; with all five in use, the press does nothing.
				if(full){
					int index = 0;				
					for (index = 0; index < gifts.length; index++) {
						if (gifts[index] == null) {
							break;
						}
					}
					if (index < gifts.length) {
						// If no chimney qualifies, type 0 and slot 0 are used.
						chimneyType = nearestChimney()[0];
						int slot = nearestChimney()[1];
						hitRadius = hitRadii[chimneyType];
						// offsetX is 32 only on narrow screens, which shifts the bonus range
						// check.
						int mouthX = chimneys[slot].x - chimneys[slot].offset + Chimney.offsets[chimneys[slot].index][0] + offsetX;
						throwCount++;
						int speed = giftSpeeds[chimneyType];
						boolean lucky = false;
						for (int i = 0; i < targets.length; i++) {
							if (throwCount == targets[i]) {
								lucky = true;
								break;
							}
						}
						// a picked throw over the chimney's target range gets a bonus
						if (lucky && mouthX >= targetRanges[chimneys[slot].index][0]
								&& mouthX <= targetRanges[chimneys[slot].index][1]
										&& GameFlow.gameMode == 0) {
							speed += 1;
							hitRadius--;
						}

						// A gift starts 20 px right of and 30 px below Santa's position.
						gifts[index] = new MovingSprite(santa.x + 20,
								santa.y + 30, speed);
					}
			}
			} else {
				if (leftItem != null && leftItem.action != null) {
					leftItem.action.execute();
				}
			}
		} else {
			// After the round, key 16 or 17 restarts. The result is sent first only when won is
			// false and gameMode is 1.
			if (key == 17 || key == 16) {
				if (!won && GameFlow.gameMode == 1) {
					System.out.println("winnnnnnnnnnnnnnnnnnnn");
					SmsGameHandler.sendResult(GameFlow.challengeCode,
							new BackAction(this));
				}
				reset();
				GameFlow.restart();

			}
		}
	}

	public final void onPointerPressed(int x, int y) {
		// A tap in the bottom 20-px bar acts as key 17 on the left half and 18 on the right. A tap
		// anywhere else sends key 0, which throws.
		if (y >= GameFlow.screenHeight - 20 && y <= GameFlow.screenHeight) {
			if (x >= 0 && x <= GameFlow.screenWidth / 2) {
				onKeyPressed(17);
			}else if (x <= GameFlow.screenWidth && x >= GameFlow.screenWidth / 2 ) {
				onKeyPressed(18);
			}
		} else {
			onKeyPressed(0);
		}
	}

	public static GiftGame getInstance() {
		if (instance == null) {
			instance = new GiftGame();
		}
		return instance;
	}

	/**
	 * Draws from 10..58 and fills slots in order, so targets ends up with five ascending numbers,
	 * one in each range. A draw outside the current slot's range is discarded and redrawn.
	 */
	public static void pickTargets() {
		Random r = new Random();
		r.setSeed(System.currentTimeMillis());
		int target = Math.abs(r.nextInt() % 49) + 10;	
		int index = 0;
		for (int i = 0; i < 5;) {
			if (target <= slotRanges[index][1] && target >= slotRanges[index][0]) {
				targets[index] = target;
				i++;
				index++;
				continue;
			}
			target = Math.abs(r.nextInt() % 49) + 10;
		}
	}


	public static int abs(int a) {
		return a > 0 ? a : -a;
	}

	/**
	 * Creates the left soft key only when absent, so the end-of-round label from setEndText
	 * survives.
	 */
	public final void showMenu() {
		if (leftItem == null) {
			leftItem = new MenuItem("Tho\u00e1t", new ExitDialogCommand(this));
		}
	}

	private void setEndText() {
		if (leftItem != null) {
			leftItem.text = "k\u1ebft th\u00fac";
		}
	}

	/**
	 * Clearing leftItem makes the next showMenu call create the exit key again.
	 */
	public final void reset() {
		for (int i = 0; i < chimneys.length; i++) {
			chimneys[i].reset();
		}
		won = false;
		gameOver = false;
		Emotion.index = 0;
		score = 0;
		lives = 5;
		throwCount = 0;
		GameFlow.gameMode = 0;
		leftItem = null;
		for (int i = 0; i < gifts.length; i++) {
			if (gifts[i] != null) {
				gifts[i] = null;
			}
		}
	}

	/**
	 * Unlike getInstance, this never creates the instance, so it returns null before the first
	 * getInstance call.
	 */
	static GiftGame currentInstance() {
		return instance;
	}

}
