/*
 * Keeps the scene images and view sizes in static fields shared across the game, and fills the
 * images from bundled resources on demand.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class GameResources {
   public static Image skyImage = null;
   public static Image lineImage = null;
   public static Image houseImage = null;
   public static Image snowImage = null;
   public static int viewWidth = 240;
   public static int viewHeight = 90;
   public static int roofY = 71;
   public static int groundY = 70;
   public static Image[] digitImages = null;
   public static void loadImages() {

      System.out.println("init Res");
      try {
         // Each image loads only while its field is null, so a repeat call reloads just the ones
         // still missing.
         if(lineImage == null) { lineImage = Image.createImage("/graphics/line.png"); }
         if(skyImage == null) { skyImage = Image.createImage("/graphics/sky.png"); }
         if(houseImage == null) { houseImage = Image.createImage("/graphics/house.png"); }
         if(snowImage == null) { snowImage = Image.createImage("/graphics/snow.png"); }
         if(TitleMenu.background == null) { TitleMenu.background = Image.createImage("/menu.png"); }
         if(digitImages == null) {
            // Digit images come from /0.png to /3.png, one per slot.
            digitImages = new Image[4];
            for(int i = 0; i < digitImages.length; ++i)
               digitImages[i] = Image.createImage("/" + i + ".png");
         }
      } catch (Exception e) {
         // A failure skips every remaining load in the block and is only logged.
         System.out.println("Error load res");
      }
   }
}
